/*
 * Serializes a value into a UTF-8 JSON request body: the adapter writes through a Gson-configured
 * JsonWriter into an in-memory okio Buffer, whose bytes become the body labelled application/json.
 */
package converter.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    private val mediaType = "application/json".toMediaType()
    private val charset = Charset.forName("UTF-8")

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // would miss characters still held by the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(mediaType)
    }
}
