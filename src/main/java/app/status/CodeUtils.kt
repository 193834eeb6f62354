/*
 * Maps a denied status to CODE_DENIED and any other status to CODE_FAILED.
 */
package app.status

object CodeUtils {
    @JvmStatic
    fun resolveCode(status: StatusCode) = when {
        status.isDenied -> StatusCode.CODE_DENIED
        else -> StatusCode.CODE_FAILED
    }
}
