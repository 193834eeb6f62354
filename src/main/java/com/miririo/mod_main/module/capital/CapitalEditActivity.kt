/*
 * Builds a form for creating an account that shows either a balance field or credit fields (total
 * limit, remaining limit, billing day and repayment day), depending on the selected icon's type,
 * where type 2 means credit. initParams reads the starting icon and type label from the intent,
 * and onRestoreState then fills the header and shapes the form through updateFormForType. Tapping
 * the icon loads the icon groups through the view model and caches them in iconParents, and
 * picking an icon switches the type and reshapes the form. Saving validates the visible fields,
 * converts amounts to cents, calls addAccount and closes the screen when the save result arrives.
 */
package com.miririo.mod_main.module.capital

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_main.bean.AccountIconParentItem
import com.miririo.mod_main.databinding.ActivityCapitalEditBinding
import com.miririo.mod_main.module.dialog.CapitalCalendarChoiceDialog
import com.miririo.mod_main.module.dialog.CapitalIconChoiceDialog
import image.ImageLoader
import dialog.DialogHelper

@Route(path = "/home/CapitalEditActivity")
class CapitalEditActivity : BaseViewMvvmActivity<ActivityCapitalEditBinding, CapitalEditViewModel>() {

    var iconBean: AccountIconBean? = null
    /**
     * Day of month from 1 to 31, or 0 while no day is picked; updateFormForType resets it to 0 for
     * non-credit types, so those accounts submit 0.
     */
    private var billDay = 0
    private var repayDay = 0
    var iconParents: ArrayList<AccountIconParentItem> = arrayListOf()
    var accountTypeName: String = ""
    // 2 表示信用账户
    private var accountTypeCode: Int = 1
    private fun refreshHeader() {
        mBinding.tvCapitalType.text = accountTypeName
        iconBean?.let { ImageLoader.load(mBinding.ivIconMain, it.image_url, 0, 0) }
    }

    /**
     * Checks fields in display order and stops at the first failure with a toast, so at most one
     * message shows per tap.
     */
    private fun submitAccount() {
        val name = mBinding.tvCapitalName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入账户名称", Toast.LENGTH_SHORT).show()
            return
        }
        val remark = mBinding.tvRemark.text?.toString()?.trim().orEmpty()
        if (accountTypeCode == 2) {
            val totalStr = mBinding.tvTotalLimit.text?.toString()?.trim().orEmpty()
            if (totalStr.isEmpty()) {
                Toast.makeText(this, "请输入信用额度", Toast.LENGTH_SHORT).show()
                return
            }
            val remainStr = mBinding.tvRemainLimit.text?.toString()?.trim().orEmpty()
            if (remainStr.isEmpty()) {
                Toast.makeText(this, "请输入剩余额度", Toast.LENGTH_SHORT).show()
                return
            }
            // An unpicked day is 0 and fails this range check, which forces both days to be chosen
            // through the calendar dialog.
            if (billDay !in 1..31) {
                Toast.makeText(this, "请选择出账日期", Toast.LENGTH_SHORT).show()
                return
            }
            if (repayDay !in 1..31) {
                Toast.makeText(this, "请选择还款日期", Toast.LENGTH_SHORT).show()
                return
            }
            val totalCents = parseAmountToCents(totalStr)
            val remainCents = parseAmountToCents(remainStr)
            // The comparison uses parsed cents, so an unparsable remaining value becomes 0 and
            // passes this check.
            if (remainCents > totalCents) {
                Toast.makeText(this, "剩余额度不能大于信用额度", Toast.LENGTH_SHORT).show()
                return
            }
            viewModel.addAccount(
                name = name,
                remark = remark,
                balance = 0,
                creditLimit = totalCents,
                remainLimit = remainCents,
                billDay = billDay,
                repayDay = repayDay,
                iconId = iconBean!!.id,
                type = accountTypeCode
            )
        } else {
            val balanceStr = mBinding.etBalance.text?.toString()?.trim().orEmpty()
            if (balanceStr.isEmpty()) {
                Toast.makeText(this, "请输入账户余额", Toast.LENGTH_SHORT).show()
                return
            }
            // For non-credit accounts the limits are sent as 0, and both days are also 0 because
            // updateFormForType cleared them.
            viewModel.addAccount(
                name = name,
                remark = remark,
                balance = parseAmountToCents(balanceStr),
                creditLimit = 0,
                remainLimit = 0,
                billDay = billDay,
                repayDay = repayDay,
                iconId = iconBean!!.id,
                type = accountTypeCode
            )
        }
    }

    companion object {
        /** 金额字符串（元）转换为分，无法解析时返回 0 */
        fun parseAmountToCents(raw: String?): Int {
            // Blank or null input gives 0 without attempting to parse.
            if (raw.isNullOrBlank()) return 0
            return try {
                // Strips the currency sign, thousands separators and spaces, so "￥1,234.56"
                // becomes "1234.56".
                val n = raw.replace("￥", "").replace(",", "").replace(" ", "")
                // Scales yuan to cents, so "1234.56" gives 123456; digits past two decimals are
                // dropped by toInt, so "12.345" gives 1234, and any parse error falls through to
                // 0.
                java.math.BigDecimal(n).multiply(java.math.BigDecimal(100)).toInt()
            } catch (_: Exception) {
                0
            }
        }
    }

    override fun initParams() {
        intent?.extras?.let {
            // API 33 and later use the typed getSerializable overload; older versions cast the
            // result and leave the icon null on a type mismatch.
            iconBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("accountIconBean", AccountIconBean::class.java)
            } else @Suppress("DEPRECATION") {
                it.getSerializable("accountIconBean") as? AccountIconBean
            }
            accountTypeName = it.getString("accountTypeStr", "")
        }
        // Without an icon extra, the type stays at its default of 1 and the form opens as
        // non-credit.
        iconBean?.let { accountTypeCode = it.type }
    }

    override fun initViewListener() {

        mBinding.flBack.setOnClickListener { finish() }
        mBinding.ivIconMain.setOnClickListener {
            // The first tap only fetches the list; the picker then opens from the
            // accountNetLiveData observer, and later taps reuse the cached groups.
            if (iconParents.isEmpty()) {
                viewModel.getAccountIcon(true)
            } else {
                showIconChoice()
            }
        }
        mBinding.tvStartCalendar.setOnClickListener { showDatePicker(isBill = true) }
        mBinding.tvEndCalendar.setOnClickListener { showDatePicker(isBill = false) }
        mBinding.tvSave.setOnClickListener {
            submitAccount()
        }
    }

    private fun showDatePicker(isBill: Boolean) {

        // Day pickers do nothing unless the current type is credit, even though their rows may
        // still be tapped.
        if (accountTypeCode != 2) {
            return
        }
        val dialog = CapitalCalendarChoiceDialog().apply {
            dateType = if (isBill) {
                CapitalCalendarChoiceDialog.DateType.BILL_DATE
            } else {
                CapitalCalendarChoiceDialog.DateType.REPAY_DATE
            }
            // Converts the 1-based day to a 0-based list index; the value is -1 while no day has
            // been picked.
            selectedIndex = (if(isBill) billDay else repayDay) - 1
            // Stores the chosen day and writes the label text; clearing the hint keeps the
            // placeholder from showing beside the day.
            daySelectedListener = { day ->
                if (isBill) {
                    billDay = day
                    mBinding.tvStartCalendarText.text = "每月${day}日"
                    mBinding.tvStartCalendarText.hint = ""
                } else {
                    repayDay = day
                    mBinding.tvEndCalendarText.text = "每月${day}日"
                    mBinding.tvEndCalendarText.hint = ""
                }
            }
        }
        dialog.show(supportFragmentManager, if (isBill) "BillDayDialog" else "RepayDayDialog")
    }

    private fun showIconChoice() {
        val dialog = CapitalIconChoiceDialog().apply {
            parentItems = iconParents
            // Switches the type before calling updateFormForType, so the next submit and date
            // picks follow the new type.
            onIconSelected = { typeDetailName, iconBean ->
                accountTypeCode = iconBean.type
                this@CapitalEditActivity.iconBean = iconBean
                ImageLoader.load(
                    mBinding.ivIconMain, iconBean.image_url, 0, 0
                )
                mBinding.tvIconName.text = iconBean.name
                mBinding.tvCapitalType.text = typeDetailName
                updateFormForType(iconBean.type)
            }
        }
        DialogHelper.show(dialog,this)
    }

    /** 账资、信用字段展示：不存在的输入项隐藏，名称/备注始终可见 */
    private fun updateFormForType(type: Int) {
        val isCredit = type == 2

        val balanceVis = if (isCredit) View.GONE else View.VISIBLE
        mBinding.rowBalance.visibility = balanceVis

        val creditExtraVis = if (isCredit) View.VISIBLE else View.GONE
        mBinding.rowCreditLimit.visibility = creditExtraVis
        mBinding.rowRemainLimit.visibility = creditExtraVis
        mBinding.rowBillDay.visibility = creditExtraVis
        mBinding.rowRepayDay.visibility = creditExtraVis
        mBinding.viewLineCredit.visibility = creditExtraVis
        mBinding.viewRemainLimit.visibility = creditExtraVis
        mBinding.rowName.visibility = View.VISIBLE
        mBinding.rowRemark.visibility = View.VISIBLE

        // Switching to non-credit wipes the credit inputs and zeroes both days; switching to
        // credit wipes only the balance, so stale values from the other layout are never
        // submitted.
        if (!isCredit) {
            mBinding.tvTotalLimit.setText("")
            mBinding.tvRemainLimit.setText("")
            mBinding.tvStartCalendarText.setText("")
            mBinding.tvEndCalendarText.setText("")
            billDay = 0
            repayDay = 0
        } else {
            mBinding.etBalance.setText("")
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Caches the icon groups on every result; the picker opens only when the result asks for
        // it, as it does after the icon tap passes true.
        viewModel.accountNetLiveData.observe(this) { result ->
            iconParents = result.accountIconList
            if (result.needShow) {
                showIconChoice()
            }
        }
        // Any emitted value is treated as success: it shows the created toast and closes the
        // activity.
        viewModel.saveResult.observe(this) { success ->
            Toast.makeText(this, "账户创建成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "创建账户"
        refreshHeader()
        // Shapes the form from the type that initParams set from the intent.
        updateFormForType(accountTypeCode)
    }

    override fun getViewBinding(): ActivityCapitalEditBinding {
        return ActivityCapitalEditBinding.inflate(layoutInflater)
    }

    override fun onResume2() {}
}
