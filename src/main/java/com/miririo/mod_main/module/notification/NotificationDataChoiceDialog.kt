/*
 * Shows a full-screen dialog that lists NotificationDataBean entries and highlights the type
 * currently stored for slot 1 or slot 2, depending on choiceMode. The caller sets dataList,
 * choiceMode and onItemChosen before the view is created, because initRecyclerView reads them in
 * onViewCreated. Tapping a row saves that row's type to the user settings for the chosen slot,
 * invokes the callback and dismisses. Tapping the background container also dismisses.
 */
package com.miririo.mod_main.module.notification

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.session.UserSessionManager
import com.miririo.mod_main.bean.NotificationDataBean
import com.miririo.mod_main.databinding.DialogNotificationDataChoiceBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//数据源选择dialog
class NotificationDataChoiceDialog : DialogFragment() {

    private lateinit var mBinding: DialogNotificationDataChoiceBinding

    var onItemChosen: ((NotificationDataBean)-> Unit)? = null

    var dataList:ArrayList<NotificationDataBean> = arrayListOf()
    /**
     * A value of 1 selects notification slot 1. Any other value selects slot 2, both when reading
     * the preselected type and when saving the choice.
     */
    var choiceMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogNotificationDataChoiceBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists only once the fragment is shown as a dialog. Calling setLayout after
        // super.onStart replaces the style's default window size with full screen.
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        val flContainer = mBinding.rootCopy
        // 600毫秒内忽略重复点击
        var isSingleClick = false
        // The captured flag stops a second tap within 600 ms from calling dismiss again while the
        // first dismissal is still in progress.
        flContainer.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    fun initRecyclerView() {
        val adapter = NotificationDataChoiceAdapter()
        // 根据选择模式取当前已选的类型
        val selectedType = if (choiceMode == 1)
            UserSessionManager.getUserSettings().getNotificationData1Type()
        else UserSessionManager.getUserSettings().getNotificationData2Type()
        // The stored type is handed to the adapter before the list, so the rows are filled in
        // already knowing which entry to mark.
        adapter.selectedType = selectedType
        adapter.setList(dataList)
        mBinding.rvList.adapter = adapter
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        adapter.setOnItemClickListener{
            _,_,position ->
            val itemData = adapter.getItem(position)
            // The setting is saved before the callback runs, so a callback that reads the settings
            // sees the new type.
            if (choiceMode == 1){
                UserSessionManager.getUserSettings().setNotificationData1Type(itemData.getType())
            }else{
                UserSessionManager.getUserSettings().setNotificationData2Type(itemData.getType())
            }
            // The callback runs before dismissal, while the fragment is still attached.
            onItemChosen?.invoke(itemData)
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
