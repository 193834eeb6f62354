package account

import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_base.http.RetrofitUtils
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account and login actions. The phone number goes through Encryptor; login answers the user
 * with the token later requests carry (UserRequestParams).
 */
interface UserApi {

    /** A guest account for this device, before any login. */
    @POST("/?s=V2.User.CreateAccount")
    suspend fun createAccount(@Body map: HashMap<String, Any>): BaseResult<UserPO>

    @POST("/?s=V2.User.SendSms")
    suspend fun sendSmsCode(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST("/?s=V2.User.Login")
    suspend fun login(@Body map: HashMap<String, Any>): BaseResult<UserPO>

    @POST("/?s=V2.User.OneKeyLogin")
    suspend fun oneKeyLogin(@Body map: HashMap<String, Any>): BaseResult<UserPO>

    companion object {
        private val service: UserApi by lazy { RetrofitUtils.getServiceCoroutine(UserApi::class.java) }

        fun getInstance(): UserApi = service
    }
}
