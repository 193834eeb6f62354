/*
 * Shows a full-width bottom dialog where the user picks one entry from a ProductInfo's price list
 * and confirms it, handing the chosen VipPriceBean to onPriceSelected and then closing. onCreate
 * sets the style, onCreateView inflates the binding, onViewCreated wires the list and buttons, and
 * onStart positions the window. The list writes selectedPrice and the confirm button reads it. The
 * selected state of ivAgreement serves as the agreement checkbox and gates confirmation.
 */
package com.norteria.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import app.util.ChannelUtils
import app.util.ToastUtils
import app.vip.ProductInfo
import app.vip.VipPriceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrotro.basicmodule.R as BasicR
import com.norteria.mod_vip.R
import com.norteria.mod_vip.databinding.DialogVipLevelPriceChoiceBinding
import com.norteria.mod_vip.ui.adapter.VipLevelPriceChoiceAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The price entries are read from vipPriceBean.price once, when the view is set up.
 */
class VipLevelPriceChoiceDialog(
    var vipPriceBean: ProductInfo
) : DialogFragment() {

    /**
     * Null until the list sets it; it stays null only if the price list itself is null.
     */
    private var selectedPrice: VipPriceBean? = null
    /**
     * Must be assigned before the user confirms; if it is null, confirm still dismisses without
     * reporting a choice.
     */
    var onPriceSelected: ((VipPriceBean) -> Unit)? = null

    private lateinit var binding: DialogVipLevelPriceChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the style applies to the dialog that gets built.
        setStyle(STYLE_NORMAL, BasicR.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet cancels it without calling onPriceSelected.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVipLevelPriceChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here, not in onCreateDialog, so they take effect once the
        // dialog is shown: bottom gravity, slide animation and full width with content height.
        val dialogWindow = dialog!!.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(BasicR.style.DialogBottomAnim)
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // 初始化价格列表
        setupPriceList()

        // 1. 支付确认按钮
        var isConfirmSingleClick = false
        // Each click launches a coroutine on the main thread. The flag is set only after the click
        // is handled, so the first click always goes through and further clicks within the next
        // 600 ms are ignored.
        binding.tvPayConfirm.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                
                // ✅ 检查协议是否勾选
                if (!binding.ivAgreement.isSelected) {
                    // The agreement check comes first, so a missing agreement is reported even
                    // when a price is selected.
                    ToastUtils.showToast("请先勾选同意会员服务协议")
                } else {
                    selectedPrice?.let {
                        onPriceSelected?.invoke(it)
                        dismissAllowingStateLoss()
                    } ?: ToastUtils.showToast("请先选择会员套餐")
                }
                
                isConfirmSingleClick = true
                delay(600)
                isConfirmSingleClick = false
            }
        }

        // 5. 根据用户vip等级设置选中背景和文字颜色
        if (UserSessionManager.getCurrentUser().level == 5) {
            binding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_v5_contain_confirm_bg)
            binding.ivTag.setImageResource(R.drawable.vip_level_uplevel_v5_tag)
            binding.tvPayConfirm.setTextColor(requireContext().resources.getColor(com.lanrotro.basicmodule.R.color.colorVipLevelV5Bg))
        } else {
            binding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            binding.ivTag.setImageResource(R.drawable.vip_level_uplevel_tag)
            binding.tvPayConfirm.setTextColor(requireContext().resources.getColor(com.lanrotro.basicmodule.R.color.colorAuxiliary))
        }

        // 根据走什么渠道，判断要不要显示协议。
        if (ChannelUtils.getChannel() == "oppo") {
            binding.llVipProtocol.setVisibility(View.VISIBLE)
        } else {
            binding.llVipProtocol.setVisibility(View.GONE)
            binding.ivAgreement.setSelected(true)
        }

        // 2. 同意协议选择按钮
        binding.ivAgreement.setOnClickListener {
            toggleProtocolChecked(it)
        }

        // 4. 会员服务协议按钮
        var isProtocolSingleClick = false
        // Opens the agreement page through the H5 route, with the same 600 ms guard against
        // repeated taps.
        binding.tvVipProtocol.setOnClickListener {
            MainScope().launch {
                if (isProtocolSingleClick) return@launch

                RouteNavigator.buildPostcard("/basic_module/H5Activity")
                    .withString("url", "https://api.vipapp.example/?s=V1.Agreement.Vip")
                    .navigation()

                isProtocolSingleClick = true
                delay(600)
                isProtocolSingleClick = false
            }
        }
    }

    private fun setupPriceList() {
        val adapter = VipLevelPriceChoiceAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context, LinearLayoutManager.HORIZONTAL, false)
        // The list scrolls horizontally, one card per price entry.
        adapter.setList(vipPriceBean.price)

        // 设置默认选中第一项
        vipPriceBean.price?.let {
            // Selects index 0 by default, so a non-null list is expected to contain at least one
            // entry.
            selectedPrice = it[0]
            adapter.setSelectedPosition(0)
            adapter.notifyDataSetChanged()
        }

        // 设置点击事件
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                baseAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Keeps selectedPrice and the adapter's highlight in step; the full refresh
                // redraws the old and new selected cards.
                selectedPrice = adapter.getItem(position)
                adapter.setSelectedPosition(position)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun toggleProtocolChecked(view: View) {
        binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
