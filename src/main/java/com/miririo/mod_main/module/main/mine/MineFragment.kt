/*
 * Drives a profile page: it renders the user's avatar, VIP level images, nickname and unread badge
 * from viewModel.userProfile, and wires each entry on the page to a click code report, a route, or
 * the login dialog when the user is not logged in. Profile loads are started from onResume2,
 * pull-to-refresh, and three EventBus handlers; each load ends in the userProfile observer, which
 * also stops a running refresh. mineInfo is the only state shared across callbacks: the qqGroup
 * observer fills it and the add-group click reads it. Login flows start in showLoginDialog or
 * PermissionRequestAction, and both call into AuthLoginHelper.
 */
package com.miririo.mod_main.module.main.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.dispatch.AdDispatcher
import me.AuthLoginHelper
import app.accessibility.KeyHolder
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FragmentMineBinding
import com.miririo.mod_main.module.login.LoginDialog
import app.items.ItemRegistry
import dialog.DialogHelper
import event.LoginEvent
import event.UpdateEvent
import image.ImageLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.listener.AdRewardListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import oaid.OaidProvider as c_2
import event.EventBus
import event.RefreshEvent
import app.route.RouteNavigator
import app.util.ScreenUtils
import android.widget.TextView
import app.user.session.UserSessionManager
import app.util.AppInfo
import app.util.ChannelUtils

class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Latest value emitted by viewModel.qqGroup; it is null until that emission arrives, and while
     * it is null the add-group click does nothing after its login check.
     */
    var mineInfo: KeyHolder? = null


    /**
     * Passed as the navigate callback for several routes. When invoked it opens
     * AuthLoginHelper.showLogin: the first callback hands its value to viewModel.oneKeyLogin, and
     * the second opens the login dialog with type 0, passing true for needShowBack only when the
     * reported value is 1.
     */
    private class PermissionRequestAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.oneKeyLogin(it) }, { fragment.showLoginDialog(0, it == 1) })
        }
    }

    companion object {
        /**
         * Lets the nested listener classes and the dialog's retry reach showLoginDialog.
         */
        fun showLoginDialogStatic(fragment: MineFragment, state: Int, showPassword: Boolean) {
            fragment.showLoginDialog(state, showPassword)
        }
    }

    /**
     * 显示登录弹窗
     */
    fun showLoginDialog(loginType: Int, needShowBack: Boolean) {
        // Each call builds a fresh dialog, passing loginType and needShowBack to LoginDialog
        // unchanged and routing its loading callbacks to this fragment's showLoading and
        // hideLoading.
        val loginDialog = LoginDialog(loginType,needShowBack)
        loginDialog.setOnShowLoading {
            showLoading()
        }
        loginDialog.setOnHideLoading {
            hideLoading()
        }
        // On confirm the flow moves to AuthLoginHelper.startLogin. A submitted code only posts
        // RefreshEvent(1), which this fragment's onRefreshEvent ignores, while choosing another
        // login method reopens this dialog with the same two arguments.
        loginDialog.setOnConfirm {
            AuthLoginHelper.startLogin(
                requireActivity(),
                object : AuthLoginHelper.TextSubmitHandler {
                    override fun onTextSubmit(authCode: String?) {
                        EventBus.post(RefreshEvent(1))
                    }
                },
                object : AuthLoginHelper.LoginTypeHandler {
                    override fun otherLogin() {
                        showLoginDialog(loginType,needShowBack)
                    }
                }
            )
        }
        DialogHelper.showDialog(loginDialog, this)


    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Null emissions are skipped. Otherwise the nested activity must be non-null, and its
        // address is opened with user_id, versioncode and the channel as ext added by buildUrl.
        viewModel.homeActivity.observe(viewLifecycleOwner) {
            it?.let {
                val url = buildUrl(
                    it.activity!!.address,
                    UserSessionManager.getCurrentUser().user_id,
                    AppInfo.getVersionCode(),
                    ChannelUtils.getChannel(),
                )
                openUrl(requireContext(), url)
            }
        }
        // A refresh started by refreshLayout is finished here, once loadUserProfile delivers a
        // value, so the spinner keeps running until the profile arrives.
        viewModel.userProfile.observe(viewLifecycleOwner) {

            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }

            updateUserView(it)


        }
        viewModel.qqGroup.observe(viewLifecycleOwner){
            mineInfo = it

        }
    }

    /**
     * A null user resets every view to the logged-out look. Levels 1 to 5 each pick their own pair
     * of VIP images, and any other level leaves the previous images in place.
     */
    fun updateUserView(userPO: UserPO?) {
        userPO?.let {
            //显示头像
            ImageLoader.loadAvatar(mBinding.ivAvatar, it.avatar, errorRes = R.drawable.avatar_default)
            //显示会员
            when(it.level){
                1->{
                    mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v1)
                    mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v1)
                }
                2->{
                    mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v2)
                    mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v2)
                }
                3->{
                    mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v3)
                    mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v3)
                }
                4->{
                    mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v4)
                    mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v4)
                }
                5->{
                    mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v5)
                    mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v5)
                }
            }

            // This check runs after the level switch and overrides its images, so a non-null
            // profile still shows as logged out when the settings say so.
            if (UserSessionManager.getUserSettings().isLoggedOut()){
                mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v1_login)
                mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v1_login)
                mBinding.tvNickname.setText("未登录")
            }else{
                // An empty nickname falls back to the mobile number.
                if (it.nickname.length>0){
                    mBinding.tvNickname.setText(it.nickname)
                }else{
                    mBinding.tvNickname.setText(it.mobile)
                }
            }



            // The badge is hidden at 0 or below and capped in text: noread 7 shows "7", while 150
            // shows "99+".
            if (it.noread>0){
                mBinding.tvNoRead.visibility=View.VISIBLE
                var readNum = it.noread.toString()
                if (it.noread>99){
                    readNum="99+"
                }
                mBinding.tvNoRead.setText(readNum)
            }else{
                mBinding.tvNoRead.visibility=View.GONE
            }

        }?:kotlin.run {
            //显示用户昵称
            mBinding.tvNickname.setText("未登录")
            // Null profile: sets the same logged-out images as the branch above, plus the default
            // avatar and a hidden badge.
            mBinding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_v1_login)
            mBinding.ivAvatar.setImageResource(R.drawable.avatar_default)

            mBinding.tvNoRead.visibility=View.GONE
            mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_v1_login)
        }
    }

    /**
     * Every click handler below uses the same debounce: a BooleanRef captured by its lambda is
     * checked, the work is done, the flag is set, and it is cleared 600 ms later. MainScope runs
     * on the main thread and nothing suspends before the flag is set, so a second click at 300 ms
     * is dropped and one at 700 ms goes through. Each entry has its own flag. The reportHomeClick
     * codes repeat across entries: 1, 2 and 10 are each used twice.
     */
    override fun initListener() {
        var autoBillClicked = Ref.BooleanRef()
        mBinding.flAutoBill.setOnClickListener {
            MainScope().launch {
                if (autoBillClicked.element) return@launch
                viewModel.reportHomeClick(7)
                RouteNavigator.navigate(
                    "/home/AutoBillConfigActivity",
                    callback = PermissionRequestAction(this@MineFragment),
                )
                autoBillClicked.element = true
                delay(600)
                autoBillClicked.element = false
            }
        }
        var inputBillClicked = Ref.BooleanRef()
        mBinding.flInputBill.setOnClickListener {
            MainScope().launch {
                if (inputBillClicked.element) return@launch
                viewModel.reportHomeClick(6)
                RouteNavigator.navigate(
                    "/home/InputBillActivity",
                    callback = PermissionRequestAction(this@MineFragment),
                )
                inputBillClicked.element = true
                delay(600)
                inputBillClicked.element = false
            }
        }
        var activityClicked = Ref.BooleanRef()
        mBinding.flActivity.setOnClickListener {
            MainScope().launch {
                if (activityClicked.element) return@launch
                viewModel.reportHomeClick(1)
                if (UserSessionManager.isLoggedIn()) {
                    // When logged in, the activity is loaded and the homeActivity observer opens
                    // it; otherwise the login dialog opens with type 3.
                    viewModel.loadHomeActivity()

                } else {
                    showLoginDialog(3,true)
                }
                activityClicked.element = true
                delay(600)
                activityClicked.element = false
            }
        }
        var categoryClicked = Ref.BooleanRef()
        mBinding.flCategory.setOnClickListener {
            MainScope().launch {
                if (categoryClicked.element) return@launch
                viewModel.reportHomeClick(5)
                RouteNavigator.navigate(
                    "/home/CategoryEditActivity",
                    callback = PermissionRequestAction(this@MineFragment),
                )
                categoryClicked.element = true
                delay(600)
                categoryClicked.element = false
            }
        }
        var addGroupClicked = Ref.BooleanRef()
        mBinding.llAddGroup.setOnClickListener {
            MainScope().launch {
                if (addGroupClicked.element) return@launch
                viewModel.reportHomeClick(1)
                if (UserSessionManager.isLoggedIn()) {
                    // The branch depends on the first child's displayed text. Either listed label
                    // shows the info dialog, whose callback posts RefreshEvent(2) and so reloads
                    // the profile through onRefreshEvent. Any other label opens the chat link
                    // built from button_url.
                    if ((mBinding.llAddGroup.getChildAt(0) as TextView).text.toString() in listOf("复制群号", "复制群Q号")) {
                        mineInfo?.let { it ->
                            DialogHelper.showMineInfo(it,this@MineFragment) {
                                EventBus.post(RefreshEvent(2))
                            }
                        }
                    } else {
                        mineInfo?.let {
                            openQqChat(mineInfo!!.button_url)
                        }

                    }
                } else {
                    showLoginDialog(7,true)
                }
                addGroupClicked.element = true
                delay(600)
                addGroupClicked.element = false
            }
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // When logged out no request is made, so the refresh is finished here directly;
            // otherwise it finishes in the userProfile observer.
            if (!UserSessionManager.getUserSettings().isLoggedOut()) {
                viewModel.loadUserProfile()
            }else{
                updateUserView(null)
                mBinding.refreshLayout.finishRefresh()
            }

        }

        var refreshClicked = Ref.BooleanRef()
        // The nickname and the avatar below lead to the same route and use the same code 2, but
        // each keeps its own flag, so a click on one does not block the other.
        mBinding.tvNickname.setOnClickListener {
            MainScope().launch {
                if (refreshClicked.element) return@launch
                viewModel.reportHomeClick(2)
                if (UserSessionManager.isLoggedIn()) {
                    RouteNavigator.navigate(
                        "/home/UserInfoActivity",
                        callback = PermissionRequestAction(this@MineFragment)
                    )
                } else {
                    showLoginDialog(6,true)
                }
                refreshClicked.element = true
                delay(600)
                refreshClicked.element = false
            }
        }

        var headClicked = Ref.BooleanRef()
        mBinding.flAvatar.setOnClickListener {
            MainScope().launch {
                if (headClicked.element) return@launch
                viewModel.reportHomeClick(2)
                if (UserSessionManager.isLoggedIn()) {
                    RouteNavigator.navigate(
                        "/home/UserInfoActivity",
                        callback = PermissionRequestAction(this@MineFragment)
                    )
                } else {
                    showLoginDialog(6,true)
                }
                headClicked.element = true
                delay(600)
                headClicked.element = false
            }
        }

        var feedbackClicked = Ref.BooleanRef()
        // Feedback and settings report no click code and navigate whether or not the user is
        // logged in.
        mBinding.llFeedback.setOnClickListener {
            MainScope().launch {
                if (feedbackClicked.element) return@launch
                RouteNavigator.navigate(
                    "/home/FeedbackActivity", null
                )
                feedbackClicked.element = true
                delay(600)
                feedbackClicked.element = false
            }
        }

        var messageClicked = Ref.BooleanRef()
        mBinding.llMessage.setOnClickListener {
            MainScope().launch {
                if (messageClicked.element) return@launch
                // 上报 10
                viewModel.reportHomeClick(10)
                    // The message route is opened with a null bundle and the login callback,
                    // regardless of login state.
                    RouteNavigator.navigate(
                        "/home/MessageActivity", null,
                        callback = PermissionRequestAction(this@MineFragment)
                    )
                messageClicked.element = true
                delay(600)
                messageClicked.element = false
            }
        }

        var settingClicked = Ref.BooleanRef()
        mBinding.llSetting.setOnClickListener {
            MainScope().launch {
                if (settingClicked.element) return@launch
                RouteNavigator.navigate(
                    "/home/SettingActivity"
                )
                settingClicked.element = true
                delay(600)
                settingClicked.element = false
            }
        }

        var vipOpenClicked = Ref.BooleanRef()
        mBinding.ivVipOpen.setOnClickListener {
            MainScope().launch {
                if (vipOpenClicked.element) return@launch
                // Reports the same code 10 as the message entry before opening the VIP center.
                viewModel.reportHomeClick(10)
                    RouteNavigator.navigate("/vip/VipCenterActivity", null)
                vipOpenClicked.element = true
                delay(600)
                vipOpenClicked.element = false
            }
        }

        var inviteClicked = Ref.BooleanRef()
        mBinding.llInvite.setOnClickListener {
            MainScope().launch {
                if (inviteClicked.element) return@launch
                // When logged in this only shows a fixed tip; otherwise the login dialog opens
                // with type 9.
                if(UserSessionManager.isLoggedIn()){
                    TipsManager.tipsDlg(true, this@MineFragment, "敬请期待")
                }else{
                    showLoginDialog(9,true)
                }
                inviteClicked.element = true
                delay(600)
                inviteClicked.element = false
            }
        }

    }

    /**
     * Runs on each resume: the profile is reloaded when the settings are not logged out, else the
     * view is reset, and the group info is requested in both cases.
     */
    override fun onResume2() {

        if (!UserSessionManager.getUserSettings().isLoggedOut()) {
            viewModel.loadUserProfile()
        }else{
            updateUserView(null)
        }
        viewModel.loadQqGroup()
    }


    /**
     * 构建带用户参数的地址
     */
    fun buildUrl(baseUrl: String, userId: Long, versionCode: Int, ext: String?): String {
        // Existing query parameters are kept and the new ones are appended in order. For example,
        // a base with x=1, user 42, version 105 and ext "abc" gives
        // ?x=1&user_id=42&versioncode=105&ext=abc. A null ext leaves that parameter out.
        val builder = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("user_id", userId.toString())
            .appendQueryParameter("versioncode", versionCode.toString())
        if (ext != null) {
            builder.appendQueryParameter("ext", ext)
        }
        return builder.build().toString()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        // Posted when the login state changes: reloads the profile when logged in, otherwise
        // resets to the logged-out view.
        if (UserSessionManager.isLoggedIn()) {
            viewModel.loadUserProfile()
        }else{
            updateUserView(null)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: UpdateEvent) {
        // On UpdateEvent the OAID is uploaded with a second argument of 2 and the profile is
        // reloaded. If the current user's mobile is empty, the login dialog opens with type 2 and
        // no back option.
        val oaid = getOrCreateOaid()
        viewModel.uploadOaid(oaid,2)
        viewModel.loadUserProfile()
        if (UserSessionManager.getCurrentUser().mobile==""){
            showLoginDialog(2,false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // Only type 2 triggers a reload; other types are ignored here.
        if (event.type == 2){
            if (UserSessionManager.isLoggedIn()){
                viewModel.loadUserProfile()
            }else{
                updateUserView(null)
            }
        }

    }



    fun getOrCreateOaid(): String {
        // The stored value is returned when it is not empty. Otherwise c_2.getOAID is asked and
        // its result is stored, so later calls skip the lookup unless the stored result was also
        // empty.
        var oaid = UserSessionManager.getUserSettings().getOaid()
        if (oaid.isEmpty()) {
            oaid = c_2.getOAID(BaseApplication.getInstance())
            UserSessionManager.getUserSettings().setOaid(oaid)
        }
        return oaid
    }


    fun openQqChat(key: String?): Boolean {
        val intent = Intent()
        // The key is appended unescaped at the end of a fixed link. If startActivity throws, for
        // example because no app handles the scheme, the method returns false; the caller here
        // ignores the result.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))
        return try {
            startActivity(intent)
            true // 启动成功
        } catch (e: Exception) {
            false // 启动失败
        }
    }

    fun openUrl(context: Context, url: String?) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl = Uri.parse(url)
        intent.data = contentUrl

        // 检查是否有其他浏览器
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.resolveActivity(context.packageManager)
            context.startActivity(Intent.createChooser(intent, "选择浏览器"))
        } else {
            // 没有安装浏览器
            val bundle = Bundle()
            bundle.putString("url", url)
            RouteNavigator.navigate(
                "/basic_module/H5Activity", bundle
            )
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun loadBannerAd(){
        // Loads only when item 10 is visible. The ad fills flBannerAd at full screen width with
        // height 0 and a time of width / 6.4; a 1080 px screen gives 168. The container is hidden
        // when onRewardVerify fires, and the other callbacks do nothing.
        if (ItemRegistry.isVisible(10)) {
            AdDispatcher.showSplashAd(
                requireActivity(),
                mBinding.flBannerAd,
                object : AdRewardListener {
                    override fun onRewardVerify() {
                        mBinding.flBannerAd.visibility = View.GONE
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdShow() {
                    }

                    override fun onError(errorMessage: String) {
                    }
                },
                ItemRegistry.getSortOrder(11),
                showWidth = ScreenUtils.screenWidth,
                showHeight = 0,
                time = (ScreenUtils.screenWidth / 6.4f).toInt(),//(640*170)
                itemId = 10
            )
        }
    }

    override fun initConfig() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The banner is loaded from this state-restore hook; initConfig is left empty.
        loadBannerAd()
    }

}
