/*
 * Serializable user profile: nickname, avatar string and integer VIP type, all mutable.
 */
package app.vip

import java.io.Serializable

class UserBean(
        var nickname: String,
        var avatar: String,
        var vip_type: Int) : Serializable
