/*
 * Holds one shared feedback request code constant, 1026.
 */
package feedback.permission

object FeedbackRequestCodes {
    const val REQUEST_CODE_FEEDBACK  = 1026

}
