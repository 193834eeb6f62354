package app.network

/**
 * HTTP header names are case-insensitive, so changing only their case changes nothing on the wire.
 */
object NetworkHeaders {
    /** HTTP 请求头：Model 版本标识 */
    const val MODEL_VERSION_HEADER = "Model-Version"

    /** HTTP 请求头：接受的本地语言标识 */
    const val ACCEPT_LOCAL_LANGUAGE_HEADER = "Accept-Local-Language"

    /** HTTP 请求头：授权标识 */
    const val AUTHORIZATION_HEADER = "Authorization"

    /** Key：默认 Key */
    const val DEFAULT_KEY = "default"
}
