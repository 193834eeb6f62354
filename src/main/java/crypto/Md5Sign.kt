/*
 * Signs text by taking the MD5 digest as hex, with "&slat=" and the salt appended when the salt is
 * not blank. verify rebuilds the input the same way as sign, so a signature matches only with the
 * same content and salt.
 */
package crypto

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Sign {

    fun verify(content: String, sign: String, slat: String = ""): Boolean {
        val src = if (slat.isBlank()) content else "$content&slat=$slat"
        val temp = md5Hex(src.toByteArray())
        // Both hex strings are compared as bytes, and md5Hex yields lowercase, so an uppercase
        // signature fails.
        return MessageDigest.isEqual(temp.toByteArray(), sign.toByteArray())
    }

    fun md5Hex(src: ByteArray): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val bs = md5.digest(src)
            val sb = StringBuilder()
            for (b in bs) {
                // Sign-extended: bytes >= 0x80 yield eight hex digits
                var s = Integer.toHexString(b.toInt())
                // A value such as 10 gives "a", which is padded to "0a".
                if (s.length == 1) {
                    s = "0$s"
                }
                sb.append(s)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    fun sign(content: String, slat: String = ""): String {
        val src = if (slat.isBlank()) content else "$content&slat=$slat"
        return md5Hex(src.toByteArray())
    }
}
