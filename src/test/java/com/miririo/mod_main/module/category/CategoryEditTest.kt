package com.miririo.mod_main.module.category

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.route.RouteNavigator
import appserver.l
import appserver.s
import com.chad.library.adapter.base.BaseQuickAdapter
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.bill.edit.BillPayFragment
import com.miririo.mod_main.module.bill.edit.openEditor
import com.miririo.mod_main.module.bill.edit.payPage
import com.miririo.mod_main.module.category.fragment.CategoryEditAdapter
import com.miririo.mod_main.module.category.fragment.CategoryEditFragment
import com.miririo.mod_main.module.dialog.CategoryEditDialog
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Category management (CategoryEditActivity and its dialogs, CategoryMoveActivity) against the
 * replacement server, as a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryEditTest {
    private lateinit var session: TestSession
    private val server get() = session.server
    private val user get() = session.user

    /** Runs the main looper, 50 ms of its clock a step, until [done] holds (requests run on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Before
    fun logIn() {
        session = TestSession("139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))
        // Home fills the category caches from BillCategory.CateList when the app starts.
        for (type in 1..2) runBlocking {
            CategoryListCache.cache(type, ApiClient.getInstance().listCategories(UserRequestParams.addUserParams(hashMapOf("type" to type))).ok().items)
        }
    }

    @After
    fun logOut() = TestSession.logOut()

    private fun openScreen(): CategoryEditActivity {
        RouteNavigator.navigate("/home/CategoryEditActivity")
        return TestSession.started(CategoryEditActivity::class.java)
    }

    private fun CategoryEditActivity.page(index: Int): CategoryEditFragment {
        waitFor { supportFragmentManager.findFragmentByTag("f$index") != null }
        return supportFragmentManager.findFragmentByTag("f$index") as CategoryEditFragment
    }

    private val CategoryEditFragment.shown get() = (mBinding.rvList.adapter as CategoryEditAdapter).data.map { it.name }

    private fun serverNames(type: Int) = session.categories(type).map { it.second }

    /** The expense categories that the bill editor's grid offers. */
    private fun editorGrid() = (openEditor().payPage().mBinding.rvList.adapter as BaseQuickAdapter<*, *>).data.map { (it as CategoryListBean).name }

    @Test
    fun listShowsTheServersCategoriesOfEachType() {
        val screen = openScreen()
        val pay = screen.page(0)
        val income = screen.page(1)
        waitFor { pay.shown.isNotEmpty() }
        assertEquals(serverNames(2), pay.shown)
        // The income page loads when it is turned to.
        screen.mBinding.viewPager.currentItem = 1
        waitFor { income.shown.isNotEmpty() }
        assertEquals(serverNames(1), income.shown)
    }

    private inline fun <reified T : Fragment> Fragment.dialog(tag: String = T::class.java.simpleName): T {
        waitFor { childFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** Opens the first icon group of the add dialog and taps its [index]th icon. */
    private fun CategoryAddDialog.pickIcon(index: Int) {
        val groups = view(R.id.rv_list) as RecyclerView
        waitFor { groups.childCount > 0 }
        groups.getChildAt(0).findViewById<View>(R.id.ll_title).performClick()
        val icons = { groups.getChildAt(0).findViewById<RecyclerView>(R.id.rv_child) }
        waitFor { icons().isShown && icons().childCount > index }
        icons().getChildAt(index).performClick()
    }

    @Test
    fun addedCategoryWithItsIconIsStoredAndListed() {
        val pay = openScreen().page(0)
        pay.view(R.id.fl_add).performClick()
        val add = pay.dialog<CategoryAddDialog>()
        add.pickIcon(2)
        (add.view(R.id.et_name) as EditText).setText("宠物")
        add.view(R.id.tv_confirm).performClick()

        waitFor { "宠物" in pay.shown }
        val stored = server.store.live("category", user.user_id).single { it.s("name") == "宠物" }
        assertEquals(2L, stored.l("type"))
        val icon = server.store.all("icon").filter { it.l("type") == 2L }[2]
        assertEquals(icon.l("id"), stored.l("icon_id"))
        assertEquals(serverNames(2), pay.shown)
        assertTrue("宠物" in editorGrid())
    }

    /** Taps the "more" button of the row named [name]. */
    private fun CategoryEditFragment.openRow(name: String): CategoryEditDialog {
        val row = shown.indexOf(name)
        waitFor { mBinding.rvList.findViewHolderForAdapterPosition(row) != null }
        mBinding.rvList.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivMore).performClick()
        return dialog()
    }

    @Test
    fun renamingAndDeletingChangeTheServer() {
        val pay = openScreen().page(0)
        waitFor { pay.shown.isNotEmpty() }

        pay.openRow("交通").view(R.id.tv_edit).performClick()
        val rename = pay.dialog<CategoryAddDialog>()
        val name = rename.view(R.id.et_name) as EditText
        waitFor { name.text.toString() == "交通" }
        name.setText("出行")
        rename.view(R.id.tv_confirm).performClick()
        waitFor { "出行" in pay.shown }
        assertEquals(serverNames(2), pay.shown)
        assertTrue("出行" in editorGrid() && "交通" !in editorGrid())

        session.bill(2, session.categories(2).single { it.second == "出行" }.first, 500, "2026-12-01T10:00", "打车")
        pay.openRow("出行").view(R.id.tv_delete).performClick()
        val confirm = pay.dialog<CommonDialog>("deleteDialog")
        confirm.view(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        waitFor { "出行" !in pay.shown }
        assertEquals(serverNames(2), pay.shown)
        assertTrue(server.store.all("category").single { it.s("name") == "出行" && it.l("uid") == user.user_id }.l("deleted") == 1L)
        assertTrue("出行" !in editorGrid())
        // Its bills go with it.
        assertEquals(emptyList<Long>(), billCategories())
    }

    @Test
    fun draggedOrderIsStoredAndKeptOnReopening() {
        val screen = openScreen()
        val pay = screen.page(0)
        waitFor { pay.shown.isNotEmpty() }
        val before = pay.shown
        // A long-press drag of the first row onto the third, as ItemTouchHelper reports it.
        val rv = pay.mBinding.rvList
        val drag = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(drag) as ItemTouchHelper.Callback
        val first = rv.findViewHolderForAdapterPosition(0)!!
        callback.onMove(rv, first, rv.findViewHolderForAdapterPosition(1)!!)
        callback.onMove(rv, first, rv.findViewHolderForAdapterPosition(2)!!)
        callback.clearView(rv, first)
        val moved = listOf(before[1], before[2], before[0]) + before.drop(3)
        waitFor { serverNames(2) == moved }

        screen.finish()
        val again = openScreen().page(0)
        waitFor { again.shown.isNotEmpty() }
        assertEquals(moved, again.shown)
    }

    private fun billCategories() = server.store.live("bill", user.user_id).map { it.l("cate_id") }

    @Test
    fun movingACategorysBillsMovesThemOnTheServer() {
        val edit = openScreen()
        val pay = edit.page(0)
        waitFor { pay.shown.isNotEmpty() }
        val (food, shopping) = CategoryListCache.get(2)!!.let { it[0] to it[1] }
        repeat(2) { session.bill(2, food.id, 1250, "2024-03-05T12:00") }

        pay.openRow(food.name).view(R.id.tv_move_bill).performClick()
        waitFor { shadowOf(edit).peekNextStartedActivity() != null }
        val intent = shadowOf(edit).nextStartedActivity
        val move = Robolectric.buildActivity(CategoryMoveActivity::class.java, intent).setup().get()
        waitFor { move.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val grid = (move.supportFragmentManager.findFragmentByTag("f0") as BillPayFragment).mBinding.rvList
        // The category itself is not offered as a target.
        waitFor { grid.adapter!!.itemCount > 0 }
        val targets = (grid.adapter as BaseQuickAdapter<*, *>).data.map { (it as CategoryListBean).id }
        assertEquals(CategoryListCache.get(2)!!.map { it.id } - food.id, targets)

        // Confirming before a target is chosen asks for one and sends nothing.
        move.mBinding.flConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择目标分类" }
        assertEquals(listOf(food.id, food.id), billCategories())

        waitFor { grid.findViewHolderForAdapterPosition(targets.indexOf(shopping.id)) != null }
        grid.findViewHolderForAdapterPosition(targets.indexOf(shopping.id))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        move.mBinding.flConfirm.performClick()
        waitFor { move.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(move).resultCode)
        assertEquals(listOf(shopping.id, shopping.id), billCategories())
    }

    @Test
    fun emptyNameOrNoIconIsRefusedWithoutARequest() {
        val pay = openScreen().page(0)
        waitFor { pay.shown.isNotEmpty() }
        pay.view(R.id.fl_add).performClick()
        val add = pay.dialog<CategoryAddDialog>()
        val confirm = add.view(R.id.tv_confirm)
        confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入分类名称" }
        // A name without an icon (after the button's 600 ms lock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        (add.view(R.id.et_name) as EditText).setText("宠物")
        confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择图标" }
        assertTrue(add.isResumed)
        add.view(R.id.tv_cancel).performClick()

        // Renaming to a blank name is refused the same way.
        pay.openRow("餐饮").view(R.id.tv_edit).performClick()
        val rename = pay.dialog<CategoryAddDialog>()
        val name = rename.view(R.id.et_name) as EditText
        waitFor { name.text.toString() == "餐饮" }
        name.setText("  ")
        rename.view(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入分类名称" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(serverNames(2), pay.shown)
        assertTrue("餐饮" in pay.shown && "宠物" !in pay.shown)
    }
}
