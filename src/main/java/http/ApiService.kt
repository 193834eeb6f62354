package http

import app.vip.AlipayBean
import app.vip.OrderStatusBean
import app.vip.ProductInfo
import app.vip.RulesBean
import app.vip.SingleProductInfo
import app.vip.TaskBean
import app.vip.UserVipBean
import app.vip.WechatPayWrapperBean
import bean.BaseListBean
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_base.http.RetrofitUtils
import profile.UserProfileBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The VIP centre's actions: levels, score tasks, prices, orders. Bodies go through
 * UserRequestParams like the rest of the app's requests.
 */
interface ApiService {

    @POST("/?s=V2.Vip.Price")
    suspend fun vipPrice(@Body map: HashMap<String, Any>): BaseResult<ProductInfo>

    @POST("/?s=V2.Vip.Renew")
    suspend fun vipRenew(@Body map: HashMap<String, Any>): BaseResult<SingleProductInfo>

    @POST("/?s=V2.Vip.ScoreTask")
    suspend fun scoreTask(@Body map: HashMap<String, Any>): BaseResult<BaseListBean<TaskBean>>

    @POST("/?s=V2.Vip.ScoreRules")
    suspend fun scoreRules(@Body map: HashMap<String, Any>): BaseResult<RulesBean>

    @POST("/?s=V2.Vip.AdScore")
    suspend fun adScore(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST("/?s=V2.Vip.InfoScore")
    suspend fun infoScore(@Body map: HashMap<String, Any>): BaseResult<UserVipBean>

    @POST("/?s=V2.User.Profile")
    suspend fun personalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>

    @POST("/?s=V2.Pay.Alipay")
    suspend fun alipay(@Body map: HashMap<String, Any>): BaseResult<AlipayBean>

    @POST("/?s=V2.Pay.WechatPay")
    suspend fun wechatPay(@Body map: HashMap<String, Any>): BaseResult<WechatPayWrapperBean>

    @POST("/?s=V2.Pay.OrderStatus")
    suspend fun queryOrderStatus(@Body map: HashMap<String, Any>): BaseResult<OrderStatusBean>

    companion object {
        fun create(): ApiService = RetrofitUtils.getServiceCoroutine(ApiService::class.java)
    }
}
