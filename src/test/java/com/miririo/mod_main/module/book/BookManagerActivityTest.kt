package com.miririo.mod_main.module.book

import android.app.Activity
import android.view.View
import api.ApiClient
import app.route.RouteNavigator
import appserver.l
import appserver.s
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The book manager screen, adding and editing books, and the cover store, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BookManagerActivityTest {
    @After
    fun logOut() = TestSession.logOut()

    /** A user whose level the test sets on the server; the app learns it at the next login. Home caches the books. */
    private fun login(mobile: String, level: Int): TestSession {
        TestSession(mobile).let { it.server.setUserLevel(it.user.user_id, level) }
        return TestSession(mobile).also {
            BookListCache.cache(runBlocking { ApiClient.getInstance().listBooks(UserRequestParams.addUserParams(hashMapOf())).ok().items })
        }
    }

    private fun openManager(): BookManagerActivity {
        RouteNavigator.navigate("/home/BookManagerActivity")
        return TestSession.started(BookManagerActivity::class.java).also { m -> waitUntil("the main book") { m.cards().isNotEmpty() } }
    }

    private fun BookManagerActivity.cards() = (mBinding.bookTree.adapter as BookManagerMainAdapter).data
    private fun BookManagerActivity.level2() = cards().mapNotNull { it.levelPair?.left?.book }

    /** Opens the editor from the card of the second-level book. */
    private fun BookManagerActivity.editFirstLevel2(): AddBookActivity {
        val rv = mBinding.bookTree
        waitUntil("the card") { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llItem1).performClick()
        ShadowLooper.idleMainLooper()
        return TestSession.started(AddBookActivity::class.java)
    }

    @Test
    fun levelFiveUserAddsASecondLevelBookWithAStoreCoverRenamesAndDeletesIt() {
        val session = login("13911000001", 5)
        val manager = openManager()
        manager.mBinding.addBookText.performClick()
        ShadowLooper.idleMainLooper()
        val add = TestSession.started(AddBookActivity::class.java)
        add.mBinding.bookNameInput.setText("旅行")

        // The cover comes from the store (its first entry is the custom picture).
        add.mBinding.coverImage.performClick()
        ShadowLooper.idleMainLooper()
        val forStore = shadowOf(add).nextStartedActivityForResult
        val store = Robolectric.buildActivity(BookImageStoreActivity::class.java, forStore.intent).setup().get()
        val covers = store.mBinding.commonListBinding.list
        waitUntil("the covers") { covers.findViewHolderForAdapterPosition(1) != null }
        covers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val cover = session.server.store.all("cover").first()
        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
        shadowOf(add).receiveResult(forStore.intent, Activity.RESULT_OK, shadowOf(store).resultIntent)
        ShadowLooper.idleMainLooper()

        add.mBinding.createBookText.performClick()
        waitUntil("the saved book") { add.isFinishing }
        val id = session.server.store.live("book", session.user.user_id).single { it.l("level") == 2L }.l("id")
        fun book() = session.server.store.all("book").single { it.l("id") == id }
        assertEquals(listOf("旅行", session.bookId, cover.s("image")), listOf(book().s("name"), book().l("pid"), book().s("image_url")))
        // The manager reloads and shows the book with its cover.
        waitUntil("the new card") { manager.level2().isNotEmpty() }
        assertEquals(listOf("旅行" to cover.s("image")), manager.level2().map { it.name to it.imageUrl })

        waitUntil("the refreshed cache") { BookListCache.getAllBookItems().any { it.name == "旅行" } }
        val edit = manager.editFirstLevel2()
        waitUntil("the name") { edit.mBinding.bookNameInput.text.toString() == "旅行" }
        edit.mBinding.bookNameInput.setText("出差")
        ShadowLooper.idleMainLooper()
        edit.mBinding.createBookText.performClick()
        waitUntil("the renamed book") { book().s("name") == "出差" }
        waitUntil("the renamed card") { manager.level2().map { it.name } == listOf("出差") }

        waitUntil("the refreshed cache") { BookListCache.getAllBookItems().any { it.name == "出差" } }
        val delete = manager.editFirstLevel2()
        waitUntil("the delete button") { delete.mBinding.deleteIcon.visibility == View.VISIBLE }
        delete.mBinding.deleteIcon.performClick()
        ShadowLooper.idleMainLooper()
        val confirm = delete.supportFragmentManager.findFragmentByTag("delete_confirm_dialog") as CommonDialog
        confirm.requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        waitUntil("the deleted book") { book().l("deleted") == 1L }
        waitUntil("the card gone") { manager.level2().isEmpty() }
    }

    @Test
    fun levelOneUserIsToldToUpgradeInsteadOfAdding() {
        login("13911000002", 1)
        val manager = openManager()
        manager.mBinding.addBookText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("添加多账本仅限V5会员专享，快去升级吧~", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNull(next?.component?.className?.takeIf { it == AddBookActivity::class.java.name })
    }
}
