/*
 * Adds the Authorization header to outgoing requests, or answers some requests locally instead of
 * sending them. Each call reads the token and the environment-change flag from the TokenProvider.
 * With no token, only paths under /user, /push or /pull are stopped; others go out without the
 * header. With a token and a changed environment, every request is stopped. A stopped request gets
 * a built HTTP 200 reply whose JSON body carries code 401002, so callers must check that body
 * code, not the HTTP status.
 */
package app.net

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.network.NetworkHeaders

/**
 * 请求统一拦截
 */
class AuthInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    /**
     * Built once and reused as the content type of both local JSON replies.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Plain prefix match on the encoded path: "/pull/list" and "/userinfo" both count as
     * protected, while "/api/user" does not.
     */
    private fun isProtectedPath(url: HttpUrl): Boolean {
        val path = url.encodedPath
        return path.startsWith("/user") || path.startsWith("/push") || path.startsWith("/pull")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getToken()

        // 没有 token：仅对受保护接口拦截，其他接口直接放行
        if (token.isEmpty()) {
            if (isProtectedPath(chain.request().url)){
                return Response.Builder()
                    .message("")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body("""{"code":401002,"message":"用户已过期","serverMessage":"用户已过期，拦截请求"}""".toResponseBody(jsonMediaType))
                    .build()
            }
        } else if (tokenProvider.getIsEnvironmentChanged()){
            return Response.Builder()
                .message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .body("""{"code":401002,"message":"用户已过期","serverMessage":"环境已经发生变化，强制退出"}""".toResponseBody(jsonMediaType))
                .build()
        }

        // 统一注入 Authorization
        val newReqBuilder: Request.Builder = chain.request().newBuilder()
        // Guards the case where the token is empty but the path was not protected, so that request
        // goes out with no Authorization header.
        if (token.isNotEmpty()) {
            newReqBuilder.addHeader(NetworkHeaders.AUTHORIZATION_HEADER, token)
        }

        return chain.proceed(newReqBuilder.build())
    }
}
