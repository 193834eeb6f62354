/*
 * Standard HTTP status codes, the values toStatusCode yields from BusinessErrorCodes, e.g. 403000
 * gives 403.
 */
package app.network

object HttpStatus {
    const val OK = 200
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val METHOD_NOT_ALLOWED = 405
    const val UNSUPPORTED_MEDIA_TYPE = 415
    const val INTERNAL_SERVER_ERROR = 500
    const val SERVICE_UNAVAILABLE = 503
}
