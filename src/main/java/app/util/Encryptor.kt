/*
 * Appends six random decimal digits to the content and passes the string's bytes to
 * ByteEncoder.encode, so the encoder's input differs on each call.
 */
package app.util

import java.util.Random

object Encryptor {
    fun encrypt(content:String ):String{
        val random = Random()
        var st = ""

        // The range 0..5 is inclusive, so it runs six times.
        for (i in 0..5){
            st += random.nextInt(10).toString()
        }

        val string = "$content$st"
        val bytes = string.toByteArray()
        return ByteEncoder.encode(bytes)
    }
}
