/*
 * Carries a user's profile as serializable fields; most are nullable with empty or zero defaults,
 * while noread and level are non-null ints defaulting to 0.
 */
package bean

import java.io.Serializable

data class PersonalInfoBean(
    val id: Long? = 0,
    val uid: Long? = 0,
    var username: String? = "",
    var nickname: String? = "",
    var avatar: String? = "",
    var mobile: String? = "",
    var email: String? = "",
    var user_type: Int? = 0,
    var vip_expires_time: Long?= 0,
    var noread:Int =0,
    var vip_icon: String? = "",
    var vip_banner: String? = "",
    var level:Int =0
) : Serializable
