/*
 * Six-digit business codes whose first three digits are an HTTP status and whose last three number
 * a case within it. toStatusCode recovers the status part, so each base code maps back to a
 * HttpStatus value.
 */
package app.network

object BusinessErrorCodes {
    // Success
    const val SUCCESS_BASE = 200000

    // Client Error
    const val CLIENT_ERROR_BASE = 400000
    const val UNAUTHORIZED_BASE = 401000
    const val UNAUTHORIZED_TOKEN_EXPIRED = 401001
    const val UNAUTHORIZED_TOKEN_INVALID = 401002
    const val UNAUTHORIZED_LOGIN_REQUIRED = 401003
    const val FORBIDDEN_BASE = 403000
    const val FORBIDDEN_ACCOUNT_LOCKED = 403001
    const val FORBIDDEN_DEVICE_BLOCKED = 403002
    const val FORBIDDEN_VIP_REQUIRED = 403003
    const val FORBIDDEN_QUOTA_EXCEEDED = 403004
    const val FORBIDDEN_SUBSCRIPTION_REQUIRED = 403003
    const val NOT_FOUND_BASE = 404000
    const val NOT_FOUND_RESOURCE = 404001
    const val METHOD_NOT_ALLOWED_BASE = 405000
    const val UNSUPPORTED_MEDIA_BASE = 415000

    // Server Error
    const val SERVER_ERROR_BASE = 500000
    const val SERVICE_UNAVAILABLE_BASE = 503000
    const val SERVICE_MAINTENANCE = 503001

    /**
     * Integer division drops the last three digits, e.g. 401002 / 1000 = 401,
     * HttpStatus.UNAUTHORIZED; 503001 gives 503.
     */
    fun toStatusCode(code: Int): Int = code / 1000
}
