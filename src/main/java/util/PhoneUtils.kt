package util

/** Checks on phone numbers the user types. */
object PhoneUtils {
    /** A mainland China mobile number: 11 digits, starting with 13 to 19. */
    fun isPhoneNumber(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
