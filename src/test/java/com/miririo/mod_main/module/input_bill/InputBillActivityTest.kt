package com.miririo.mod_main.module.input_bill

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputBillActivityTest {

    /** The document picker's side: names the picked file, as a file manager does. */
    class Picker : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val alipayCsv = """
        支付宝交易记录明细查询
        交易时间,交易分类,交易对方,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,备注
        2024-03-05 12:30:00,餐饮美食,面馆,午饭,支出,12.50,余额,交易成功,T001,
        2024-03-06 09:00:00,转账红包,张三,红包,收入,100.00,余额,交易成功,T002,
        2024-03-07 10:00:00,餐饮美食,咖啡店,咖啡,支出,20.00,余额,交易成功,T003,
        2024-03-07 11:00:00,投资理财,余额宝,转入,不计收支,50.00,余额,交易成功,T004,
        2024-03-08 11:00:00,餐饮美食,奶茶店,奶茶,支出,15.00,余额,交易关闭,T005,
    """.trimIndent()

    @After
    fun logOut() = TestSession.logOut()

    /** Opens the import screen, picks the Alipay source and hands it the named file from the picker. */
    private fun pick(name: String, content: String): InputBillActivity {
        Robolectric.buildContentProvider(Picker::class.java).create("picker.test")
        val activity = Robolectric.buildActivity(InputBillActivity::class.java).setup().get()
        val sources = activity.mBinding.rvBillSource
        waitUntil("the sources") { (sources.adapter?.itemCount ?: 0) > 0 }
        val position = (sources.adapter as BillSourceAdapter).data.indexOfFirst { it.title == "支付宝" }
        row(sources, position).performClick()
        activity.mBinding.flAddFile.performClick()
        val picking = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picking.intent.action)
        val uri = Uri.parse("content://picker.test/$name")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { content.byteInputStream() }
        shadowOf(activity).receiveResult(picking.intent, Activity.RESULT_OK, Intent().setData(uri))
        return activity
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun exportIsPreviewedImportedListedInTheHistoryAndItsRecordDeleted() {
        val session = TestSession("13900001301")
        val uid = session.user.user_id
        val activity = pick("alipay.csv", alipayCsv)
        waitUntil("the upload") { activity.mBinding.flViewResult.isEnabled }

        activity.mBinding.flViewResult.performClick()
        val opening = shadowOf(activity).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(InputBillPreviewActivity::class.java, opening.intent).setup().get()
        waitUntil("the totals") { preview.mBinding.tvPayCount.text.toString() == "共支出2笔" }
        assertEquals("共收入1笔", preview.mBinding.tvIncomeCount.text.toString())
        assertEquals("￥32.50", preview.mBinding.tvPayAmount.text.toString())
        assertEquals("￥100.00", preview.mBinding.tvIncomeAmount.text.toString())

        preview.mBinding.flImport.performClick()
        waitUntil("the import") { preview.isFinishing }
        shadowOf(activity).receiveResult(opening.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(activity.isFinishing)
        val imported = session.server.store.all("bill").filter { it.l("uid") == uid && it.l("pending") == 0L && it.l("log_id") > 0 }
        assertEquals(listOf(1250L, 2000L, 10000L), imported.map { it.l("money") }.sorted())

        val history = Robolectric.buildActivity(InputBillRecordActivity::class.java).setup().get()
        val list = history.mBinding.commonList.list
        val records = list.adapter as InputRecordAdapter
        waitUntil("the history") { records.data.size == 1 }
        val record = row(list, 0)
        assertEquals("alipay.csv", record.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
        assertTrue(record.findViewById<android.widget.TextView>(R.id.tvTime).text.endsWith("已完成"))

        record.findViewById<View>(R.id.fl_delete).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the deletion") { records.data.isEmpty() }
        assertTrue(session.server.store.all("import_log").filter { it.l("uid") == uid }.all { it.l("deleted") == 1L })
        assertEquals(3, session.server.store.all("bill").count { it.l("uid") == uid && it.l("pending") == 0L && it.l("deleted") == 0L })
    }

    @Test
    fun filesTheParserCannotReadAreRefused() {
        val session = TestSession("13900001302")
        pick("notes.txt", alipayCsv)
        assertEquals("请选择 Excel 或 CSV 文件", ShadowToast.getTextOfLatestToast())

        val activity = pick("random.csv", "名称,数量\n苹果,3\n")
        waitUntil("the refusal") { activity.mBinding.tvAnalysisStatus.text.toString() == "没有识别到账单" }
        assertFalse(activity.mBinding.flViewResult.isEnabled)
        assertTrue(session.server.store.all("import_log").none { it.l("uid") == session.user.user_id })
    }
}
