/*
 * Backs the plan screen with a view model that sends budget, plan and login requests and publishes
 * the results through three LiveData fields. Each method hands a request block, a result block and
 * a fallback block to launchOnlyResult, along with flags for the loading dialog and error display.
 * Any successful change to a plan (add, edit, delete or money update) reloads the whole list
 * through getPlanList instead of patching local data, and a budget edit reloads through getBudget.
 * Login follows a separate path: it saves the returned user and announces the change on the
 * EventBus.
 */
package com.miririo.mod_main.module.main.plan

import android.os.Build
import api.ApiClient
import app.share.UmengHelper
import app.user.session.UserSessionManager
import app.util.RequestParams
import app.util.ToastUtils
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.base.BaseClickViewModel
import com.miririo.mod_main.bean.BudgetRemoteBean
import com.miririo.mod_main.bean.PlanItemBean
import device.DeviceUtils as ApiService
import event.EventBus
import event.LoginEvent
import http.user.UserRequestParams
import event.RefreshEvent
import account.UserApi

class PlanViewModel : BaseClickViewModel() {

    /**
     * Both clients are created lazily on first use; planApi serves every budget and plan call,
     * while userApi serves only oneKeyLogin.
     */
    private val planApi by lazy { ApiClient.getInstance() }
    private val userApi by lazy { UserApi.getInstance() }

    /**
     * Filled only by getBudget, which editBudgetRemote also calls after a successful edit.
     */
    val budgetLiveData = BusMutableLiveData<BudgetRemoteBean>()
    /**
     * This and completedPlansLiveData are always posted together by getPlanList, from one response
     * or as a pair of empty lists.
     */
    val ongoingPlansLiveData = BusMutableLiveData<List<PlanItemBean>>()
    val completedPlansLiveData = BusMutableLiveData<List<PlanItemBean>>()

    /**
     * Sends the new amount and then re-reads the budget, so observers see the stored value, not
     * the value passed in; no dialog or error is shown.
     */
    fun editBudgetRemote(money: Long) {
        launchOnlyResult({
            val params: HashMap<String, Any> = HashMap()
            params["money"] = money
            planApi.editBudget(
                UserRequestParams.addUserParams(
                    params
                )
            )
        }, {
            getBudget()
        }, {

        }, isShowDialog = false, isShowError = false)
    }


    fun getBudget() {
        launchOnlyResult({
            val params: HashMap<String, Any> = HashMap()

            planApi.getBudget(
                UserRequestParams.addUserParams(
                    params
                )
            )
        }, {
            budgetLiveData.postValue(it)
        }, {

        }, isShowDialog = false, isShowError = false)
    }


    /**
     * Splits one response into its ongoing_list and completed_list fields so the two LiveData
     * fields stay in step.
     */
    fun getPlanList() {
        launchOnlyResult({
            val params: HashMap<String, Any> = HashMap()

            planApi.listPlans(
                UserRequestParams.addUserParams(
                    params
                )
            )
        }, {
            ongoingPlansLiveData.postValue(it.ongoing_list)
            completedPlansLiveData.postValue(it.completed_list)
        }, {
            // The fallback block posts empty lists, so observers get an empty state instead of
            // keeping stale plans.
            ongoingPlansLiveData.postValue(emptyList())
            completedPlansLiveData.postValue(emptyList())
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * Shows the dialog and any error, then reloads the list on success so the deleted plan drops
     * out.
     */
    fun planDeleteRemote(id: Int) {
        launchOnlyResult({
            val params: HashMap<String, Any> = HashMap()
            params["id"] = id

            planApi.deletePlan(
                UserRequestParams.addUserParams(
                    params
                )
            )
        }, {
            getPlanList()
        }, {

        }, isShowDialog = true, isShowError = true)
    }

    fun setPlanRemote(planItemBean: PlanItemBean) {
        // An id of 0 marks a plan not yet stored: it goes to addPlan without an id. For example,
        // id 5 goes to editPlan with id=5 plus the same four fields.
        if (planItemBean.id == 0) {
            launchOnlyResult({
                val params: HashMap<String, Any> = HashMap()
                params["plan_money"] = planItemBean.plan_money
                params["save_money"] = planItemBean.save_money
                params["title"] = planItemBean.title
                params["position"] = planItemBean.position
                planApi.addPlan(
                    UserRequestParams.addUserParams(
                        params
                    )
                )
            }, {
                getPlanList()
            }, {

            }, isShowDialog = true, isShowError = true)
        } else {
            launchOnlyResult({
                val params: HashMap<String, Any> = HashMap()
                params["id"] = planItemBean.id
                params["plan_money"] = planItemBean.plan_money
                params["save_money"] = planItemBean.save_money
                params["title"] = planItemBean.title
                params["position"] = planItemBean.position
                planApi.editPlan(
                    UserRequestParams.addUserParams(
                        params
                    )
                )
            }, {
                getPlanList()
            }, {

            }, isShowDialog = true, isShowError = true)
        }
    }

    /**
     * Builds the login request from the token plus device and network details read from the
     * application instance.
     */
    fun oneKeyLogin(token: String) {
        launchOnlyResult({
            val params: HashMap<String, Any> = java.util.HashMap()
            params["accessToken"] = token
            params["oaid"] = UserSessionManager.getUserSettings().getOaid()
            params["android_id"] = getAndroidId(BaseApplication.getInstance())
            val umengId = UmengHelper.getUmid(BaseApplication.getInstance())
            // umeng_id is only put in the map when the lookup returns non-null, because the map
            // holds non-null Any values.
            umengId?.let { params["umeng_id"] = it }
            params["mac"] = getMacAddress()
            params["ua"] = getUserAgent()
            params["network"] = getNetworkType(BaseApplication.getInstance())
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = ApiService.getIMEI(BaseApplication.getInstance())
            // Login parameters go through RequestParams.buildParams, unlike the plan and budget
            // calls, which use UserRequestParams.addUserParams.
            userApi.login(
                RequestParams.buildParams(
                    params
                )
            )
        }, {
            // The user is saved and the logout flag cleared before LoginEvent and RefreshEvent are
            // posted, so the session is already stored when those posts are made.
            UserSessionManager.saveUser(it)
            ToastUtils.showToast("登录成功")
            UserSessionManager.getUserSettings().setLogoutFlag(false)
            EventBus.post(LoginEvent(true))
            EventBus.post(RefreshEvent(1))
        }, {

        }, isShowDialog = true, isShowError = true)
    }

    /**
     * Sends the plan id and amount, then reloads the full list, since the response result is not
     * used directly.
     */
    fun updatePlanMoneyRemote(money: Long, planId: Int) {
        launchOnlyResult({
            val params: HashMap<String, Any> = HashMap()
            params["id"] = planId
            params["money"] = money
            planApi.updatePlanMoney(
                UserRequestParams.addUserParams(
                    params
                )
            )
        }, {
            getPlanList()
        }, {

        }, isShowDialog = true, isShowError = true)
    }
}
