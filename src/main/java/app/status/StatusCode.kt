/*
 * A status with a code and a denied flag, plus the two negative codes that CodeUtils returns.
 */
package app.status

interface StatusCode : CodeProvider {
    override val code: Int

    val isDenied: Boolean

    companion object {
        const val CODE_FAILED = -100
        const val CODE_DENIED = -99
    }
}
