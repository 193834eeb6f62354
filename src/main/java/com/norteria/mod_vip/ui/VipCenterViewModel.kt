/*
 * Backs a VIP membership screen. Each public method sends one ApiService request and publishes the
 * result to its matching MutableLiveData, which the UI observes. There are two patterns. The score
 * calls give a request block and a success callback to the inherited launchOnlyResult. The price,
 * renewal, payment, order-status and profile calls start their own coroutine in viewModelScope and
 * send failures to the inherited showMsg. Every request starts from a fresh HashMap of
 * call-specific keys, passed through UserRequestParams.addUserParams. The methods share only the
 * lazily created api and the LiveData fields.
 */
package com.norteria.mod_vip.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.vip.AlipayBean
import app.vip.OrderStatusBean
import app.vip.ProductInfo
import app.vip.RulesBean
import app.vip.SingleProductInfo
import app.vip.TaskBean
import app.vip.UserVipBean
import app.vip.WechatPayWrapperBean
import bean.PersonalInfoBean
import com.miririo.mod_base.base.mvvm.BaseViewModel
import http.ApiService
import http.user.UserRequestParams
import kotlinx.coroutines.launch

class VipCenterViewModel : BaseViewModel() {

    /**
     * Created on the first request, then reused by every method for the life of the ViewModel.
     */
    private val api: ApiService by lazy {
        ApiService.create()
    }

    val vipPriceData = MutableLiveData<ProductInfo>()
    val userInfoData = MutableLiveData<PersonalInfoBean>()
    val alipayResultData = MutableLiveData<AlipayBean>()
    val wechatPayResultData = MutableLiveData<WechatPayWrapperBean>()
    val orderStatusData = MutableLiveData<OrderStatusBean>()
    val vipRenewResultData = MutableLiveData<SingleProductInfo>()
    val scoreRulesData = MutableLiveData<RulesBean>()
    /**
     * Typed Any because adScore's success callback stores the response value unchanged.
     */
    val adScoreResultData = MutableLiveData<Any>()
    val scoreTaskListData = MutableLiveData<ArrayList<TaskBean>>()
    val infoScoreData = MutableLiveData<UserVipBean>()

    /**
     * Written only by getVipPrice, and only on success, so it keeps the last successful call's
     * argument.
     */
    val needShowDialogData = MutableLiveData<Boolean>()

    /**
     * Sends no keys of its own, only what addUserParams adds to an empty map. The error lambda is
     * empty, so failure handling rests on launchOnlyResult with isShowError = true.
     */
    fun adScore() {
        launchOnlyResult(
            block = {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                api.adScore(addUserParams)
            },
            success = {
                adScoreResultData.value = it
            },
            error = { },
            isShowDialog = false,
            isShowError = true,
        )
    }

    fun alipay(paytype: Int, vipResource: Int) {
        // Assigning .value inside this coroutine depends on viewModelScope dispatching on the main
        // thread, since LiveData's setValue throws on any other thread.
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any> = HashMap()
                map["paytype"] = paytype
                map["vip_source"] = vipResource
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.alipay(addUserParams)
                if (result.isSuccess()) {
                    // If the server reports success but data is null, the !! throws. The catch
                    // below turns that into a showMsg update, and alipayResultData keeps its old
                    // value.
                    alipayResultData.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                // Network and parsing exceptions from api.alipay also land here. If e.message is
                // null, showMsg receives null.
                showMsg.value = e.message
            }
        }
    }

    fun getInfoScore() {
        launchOnlyResult(
            block = {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                api.infoScore(addUserParams)
            },
            success = {
                infoScoreData.value = it
            },
            error = {  },
            isShowDialog = false,
            isShowError = true,
        )
    }

    fun getPersonalInfo() {
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.personalInfo(addUserParams)
                if (result.isSuccess()) {
                    // Only the user part of the response is published, not the whole data object.
                    userInfoData.value = result.data.user
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    fun getScoreRulesV5() {
        // This is the only call here that passes isShowError = false.
        launchOnlyResult(
            block = {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                api.scoreRules(addUserParams)
            },
            success = {
                scoreRulesData.value = it
            },
            error = { },
            isShowDialog = false,
            isShowError = false,
        )
    }

    fun getScoreTask() {
        launchOnlyResult(
            block = {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                api.scoreTask(addUserParams)
            },
            success = {
                scoreTaskListData.value = it.items
            },
            error = { },
            isShowDialog = false,
            isShowError = true,
        )
    }

    fun getVipPrice(isNeedShowDialog: Boolean) {
        viewModelScope.launch {
            // The finally block below posts false after success, a server failure, an exception,
            // or cancellation of the coroutine.
            showLoading.postValue(true)
            try {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.vipPrice(addUserParams)
                if (result.isSuccess()) {
                    // Set before vipPriceData so that a vipPriceData observer, notified
                    // synchronously by setValue, already reads this response's flag. On failure
                    // the flag is left untouched.
                    needShowDialogData.value = isNeedShowDialog
                    vipPriceData.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun getVipRenew() {
        viewModelScope.launch {
            // Uses the same loading bracket as getVipPrice, so the false is posted whichever way
            // the request ends.
            showLoading.postValue(true)
            try {
                val map: HashMap<String, Any> = HashMap()
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.vipRenew(addUserParams)
                if (result.isSuccess()) {
                    vipRenewResultData.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun queryOrderStatus(goodsId: String) {
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any> = HashMap()
                // The only caller-supplied value in this request. For example,
                // queryOrderStatus("42") sends goods_id = "42" plus whatever addUserParams adds.
                map["goods_id"] = goodsId
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.queryOrderStatus(addUserParams)
                if (result.isSuccess()) {
                    orderStatusData.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    fun wechatPay(paytype: Int, vipResource: Int) {
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any> = HashMap()
                // Uses the same two keys as alipay, with vipResource sent under vip_source. Only
                // the endpoint and the LiveData that receives the result differ.
                map["paytype"] = paytype
                map["vip_source"] = vipResource
                val addUserParams = UserRequestParams.addUserParams(map)
                val result = api.wechatPay(addUserParams)
                if (result.isSuccess()) {
                    wechatPayResultData.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }
}
