/*
 * Shows the card image and the right-side image for one VIP level. newInstance puts the level into
 * the arguments bundle, and onCreate copies it into the level field. initView then maps that field
 * to drawables.
 */
package com.norteria.mod_vip.ui.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.norteria.mod_vip.R
import com.norteria.mod_vip.databinding.FragmentVipLevelBinding

class VipLevelFragment: BaseMvvmFragment<FragmentVipLevelBinding, BaseViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(level:Int): VipLevelFragment {
            val fragment = VipLevelFragment()
            val bundle = Bundle()
            // The key "level" must match the one read in onCreate. Arguments survive when the
            // fragment is re-created, but the field does not.
            bundle.putInt("level", level)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Defaults to 1, which stays in place when there are no arguments or no "level" entry.
     */
    var level:Int=1
    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): FragmentVipLevelBinding = FragmentVipLevelBinding.inflate(inflater, container, false)

    override fun initView(bundle: Bundle?) {

        // Level 1 uses the v1 card and the v1 right image, and level 2 uses the v2 pair. Levels 3
        // to 5 use the v1 card with the v2 right image. Any other value sets nothing, so the
        // images stay unchanged.
        when (level) {
            1 -> {
                mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v1_card_bg)
                mBinding.ivRight.setImageResource(R.drawable.vip_level_v1_right)
            }
            2 -> {
                mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v2_card_bg)
                mBinding.ivRight.setImageResource(R.drawable.vip_level_v2_right)
            }
            3 -> {
                mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v1_card_bg)
                mBinding.ivRight.setImageResource(R.drawable.vip_level_v2_right)
            }
            4 -> {
                mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v1_card_bg)
                mBinding.ivRight.setImageResource(R.drawable.vip_level_v2_right)
            }
            5 -> {
                mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v1_card_bg)
                mBinding.ivRight.setImageResource(R.drawable.vip_level_v2_right)
            }
        }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun initResponseListener() = super.initResponseListener()

    override fun getLayout(): Int = R.layout.fragment_vip_level
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            // getInt falls back to 1 when the key is missing, which matches the field default.
            level =it.getInt("level", 1)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
