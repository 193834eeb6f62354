/*
 * Encrypts and decrypts text with AES under a 16-character key, turning ciphertext into Base64
 * text and back through Base64Codec. Each call checks the key and builds its own key spec and
 * Cipher, so calls share no state. decrypt reverses encrypt only when both use the same key.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * AES 解密
     *
     * @param src AES 加密后的字符串
     * @param key 解密密钥
     * @return 解密后的字符串
     */
    fun decrypt(src: String, key: String?): String {
        return try {
            requireNotNull(key) { "Key为空null" }
            // toByteArray() uses UTF-8, so only 16 ASCII characters give the 16-byte AES-128 key;
            // other characters give more bytes and init throws.
            require(key.length == 16) { "Key长度不是16位" }
            val raw = key.toByteArray()
            val sp = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, sp)
            //先用base64解密
            val encrypted = Base64Codec.decode(src)
            try {
                val original = cipher.doFinal(encrypted)
                // String(ByteArray) decodes as UTF-8, matching the charset encrypt uses.
                return String(original)
            } catch (ex: Exception) {
                println(ex.toString())
                // The error is printed and then rethrown, so a wrong key or bad padding still
                // reaches the caller.
                throw ex
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    /**
     * 密钥和待加密的字符串加密
     *
     * @param src 待加密的字符串
     * @param key 密钥
     * @return 加密后的字符串
     */
    fun encrypt(src: String, key: String?): String {
        requireNotNull(key) { "Key为空null" }
        require(key.length == 16) { "Key长度不是16位" }
        val raw = key.toByteArray()
        val sp = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        //"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, sp)
        val encrypted = cipher.doFinal(src.toByteArray(charset("utf-8")))
        //加密后使用BASE64做转码
        return Base64Codec.encode(encrypted)
    }
}
