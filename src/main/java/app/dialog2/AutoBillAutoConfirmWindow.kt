/*
 * Shows a transaction record that was recognized automatically, with its amount, time and matched
 * category, and saves it as a bill without further input. bindAnalysisResult stores the record and
 * fills the views, then asks CategoryMatcher for a category; its callback reveals the result views
 * and calls submitBill. submitBill checks the member level and passes the record's values to
 * saveBill. saveBill posts the bill, lowers the free count, posts a RefreshEvent and keeps billId
 * for the detail button, then closes the dialog after 2 seconds whether or not the save worked.
 * bindView must run first, because binding stays null until then and every view update through
 * binding?. does nothing.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.accessibility.TransactionRecord
import app.category.CategoryMatcher
import app.date.DateUtils
import app.format.parseCents
import app.ledger.EntityFactory
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import api.ApiClient
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WindowAutoBillAutoConfirmMenuBinding
import event.EventBus
import ralvonix.ToastHelper
import http.user.UserRequestParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.RefreshEvent
import app.route.RoutePaths

class AutoBillAutoConfirmWindow(mContext: Context, onDismiss: DialogInterface.OnDismissListener) :
    TopPickerDialog(mContext, R.layout.window_auto_bill_auto_confirm_menu, onDismiss) {

    /**
     * Empty until saveBill gets a response, so the detail button does nothing before the bill
     * exists.
     */
    private var billId: String?="";
    private var binding: WindowAutoBillAutoConfirmMenuBinding? = null
    private val apiClient by lazy {
        ApiClient.getInstance()
    }

    var analysisResult: TransactionRecord? = null

    override fun bindView(view: View) {
        binding = WindowAutoBillAutoConfirmMenuBinding.bind(view)
        // 防止重复点击，600ms 内只响应一次
        var isSingleClick = false
        binding?.tvConfirm?.setOnClickListener(View.OnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                dismissDialog()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        })

        var isDetailSingleClick = false
        binding?.tvSeeDetail?.setOnClickListener(View.OnClickListener {
            MainScope().launch {
                if (isDetailSingleClick) return@launch

                // If the bill has not been saved yet, a tap only starts the 600 ms guard and
                // neither navigates nor closes the dialog.
                if (billId?.isNotEmpty() == true) {
                    val datas = Bundle()
                    datas.putString("billId", billId)
                    RouteNavigator.navigate(RoutePaths.BILL_DETAIL_ACTIVITY, datas)
                    dismissDialog()
                }
                isDetailSingleClick = true
                delay(600)
                isDetailSingleClick = false
            }

        })
    }

    fun inputRemarkMatch(
        remark: String,
        cateId: String,
        type: Int
    ) {
        // 根据备注创建分类匹配记录，已存在则覆盖
        val categoryMatch = EntityFactory.createCategoryMatch(remark, cateId, type)

        // Copying the found id makes the save overwrite the existing record instead of adding a
        // second one for the same remark and type. The empty fail block ignores errors.
        launch(
            action = {
                val exists = storage.findCategoryMatch(remark, type)
                if (exists != null) {
                    categoryMatch.id = exists.id
                }
                storage.saveCategoryMatch(categoryMatch)
            },
            fail = {

            }
        )

    }

    fun bindAnalysisResult(result: TransactionRecord) {
        analysisResult = result
        binding?.tvMoney?.text = result.money
        showDateTime(result.dateTime)
        // A type of 2 is labelled as expense and any other value as income. Both matcher outcomes
        // reach this callback, so the loading views are swapped for the result and the bill is
        // submitted as soon as a category id is known.
        matchCategory(result, if (result.type == 2) "支出" else "收入") { id ->
            binding?.llConfirmNotify?.visibility = View.VISIBLE
            binding?.llMoney?.visibility = View.VISIBLE
            binding?.llLoading?.visibility = View.GONE
            binding?.tvConfirmLoading?.visibility = View.GONE
            submitBill(id)
        }
    }

    fun isMemberLevelEnough(): Boolean {
        val user = UserSessionManager.getCurrentUser();
        // Level 4 and above passes, so level 3 returns false.
        return user.level >= 4
    }

    private fun submitBill(
        cateId: Long
    ) {

        val parseCentsToInt = analysisResult?.money?.parseCents()
        val title = analysisResult?.remark.toString().trim();
        val dateTime = analysisResult?.dateTime;

        // This check runs after the category is shown, so a user below the level sees the filled
        // dialog and the toast, but nothing is saved.
        if (!isMemberLevelEnough()) {//只有v4会员以上可以用
            ToastHelper.showSuccessToast(
                context!!,
                "自动记账只有V4及以上会员可用，快去升级吧~"
            )
            return
        }
        // A missing type falls back to 2, the expense type.
        val type = analysisResult?.type ?: 2

        saveBill(
            type,//类型:1:收入，2：支出
            cateId,//分类id
            title,//标题
            parseCentsToInt!!,//单位 分
            dateTime!!,//出账时间
            UserSessionManager.getUserPreferences().getCurrentBookId(),//账本id
            0//账户id
        )
    }

    /**
     * bill_time is read as epoch milliseconds, which matches saveBill dividing the same value by
     * 1000.
     */
    fun showDateTime(bill_time: Long) {
        binding?.tvTime?.text =
            DateUtils.formatTime(bill_time, pattern = "yyyy-MM-dd HH:mm")
    }

    /**
     * Dims the screen behind the dialog only slightly.
     */
    override fun getDimAmount(): Float {
        return 0.1f
    }


    private fun matchCategory(
        analysisResult: TransactionRecord,
        billType: String,
        onResult: (Long) -> Unit
    ) {
        // Both callbacks build the same label, "type-category-remark", and drop the remark part
        // when it is empty. For example, category X with remark "lunch" on an income record shows
        // "收入-X-lunch".
        val matcher = CategoryMatcher.obtain(analysisResult)
        matcher.resolveCategoryIds(
            { cateId, cateName ->
                val remark = analysisResult.remark
                if (remark.isNotEmpty()) {
                    binding?.tvCategory?.text = "$billType-$cateName-$remark"
                } else {
                    binding?.tvCategory?.text = "$billType-$cateName"
                }
                onResult(cateId) // 传递自动分类的 cateId
            },
            { matchedCateId, matchedCateName ->
                val remark = analysisResult.remark
                if (remark.isNotEmpty()) {
                    binding?.tvCategory?.text = "$billType-$matchedCateName-$remark"
                } else {
                    binding?.tvCategory?.text = "$billType-$matchedCateName"
                }
                onResult(matchedCateId)
            }
        )
    }

    fun saveBill(
        type: Int,
        cateId: Long,
        title: String,
        money: Long,
        billTime: Long,
        ledgerId: Long,
        accountId: Long
    ) {
        // The time is sent in seconds, so 1700000000123 ms becomes 1700000000. The free count is
        // lowered by one only after addBill returns, with no check against zero. Once billId is
        // set, the detail button can open the bill during the 2 s before the dialog closes.
        launch(
            action = {
                val params = HashMap<String, Any>()
                params["title"] = title
                params["money"] = money
                params["bill_time"] = billTime / 1000//出账时间
                params["cate_id"] = cateId
                params["type"] = type
                params["ledger_id"] = ledgerId
                params["account_id"] = accountId
                params["is_statistics"] = 1
                val response =
                    apiClient.addBill(UserRequestParams.addUserParams(params))
                //剩余记账次数减一
                var freeAddCount = UserSessionManager.getUserSettings().getFreeNum()
                UserSessionManager.getUserSettings().setFreeNum(freeAddCount - 1)
                //出账的发送成功
                EventBus.post(RefreshEvent(1))
                billId = response.data.bill_id
                binding?.root?.postDelayed({
                    dismissDialog()
                }, 2000)
            },
            fail = {
                context?.let {
                    // A failed save also closes the dialog after the same 2 s, and billId stays
                    // empty.
                    Toast.makeText(it, "记账失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
                binding?.root?.postDelayed({
                    dismissDialog()
                }, 2000)
            }
        )
    }

}
