/*
 * Supplies the token and the environment-change flag that AuthInterceptor checks on every request.
 */
package app.net

/**
 * Token 提供者抽象。
 */
interface TokenProvider {
    fun getToken(): String
    fun getIsEnvironmentChanged():Boolean
}
