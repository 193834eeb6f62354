package app.util

import android.util.Base64

/**
 * Text form of bytes for request fields (Encryptor): Base64 without line breaks.
 */
object ByteEncoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
