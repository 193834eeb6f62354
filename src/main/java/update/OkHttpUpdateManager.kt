/*
 * Bridges the update interface to another request builder: each override starts a request for url,
 * adding params for the two request methods, and forwards its completion to the given callback,
 * with errors as message text and results as a string or a file at path/fileName.
 */
package update

import okhttp3.Call
import okhttp3.Request
import java.io.File

class OkHttpUpdateManager : pk.b {
    override fun asyncGet(url: String, params: MutableMap<String, String>, callBack: pk.b.a_2) {
        (fl.b.d().h(url) as gl.a_2).b(params).d().e(object : hl.d_2() {
            override fun d(call: Call?, exception: Exception?, id: Int) {
                // Only the message is relayed, so onError receives null when the exception or its
                // message is null.
                callBack.onError(exception?.message)
            }

            override fun e(response: String?, id: Int) {
                callBack.onResponse(response)
            }
        })
    }

    override fun asyncPost(url: String, params: MutableMap<String, String>, callBack: pk.b.a_2) {
        (fl.b.k().h(url) as gl.g_2).b(params).d().e(object : hl.d_2() {
            override fun d(call: Call?, exception: Exception?, id: Int) {
                callBack.onError(exception?.message)
            }

            override fun e(response: String?, id: Int) {
                callBack.onResponse(response)
            }
        })
    }

    override fun download(url: String, path: String, fileName: String, callback: pk.b.b_2) {
        fl.b.d().h(url).d().e(object : hl.c_2(path, fileName) {
            override fun c(request: Request?, id: Int) {
                // The superclass override runs before callback.c(), so whatever it does comes
                // before the notification.
                super.c(request, id)
                callback.c()
            }

            override fun a(progress: Float, total: Long, id: Int) {
                // Progress and total pass through unchanged; the request id is dropped, as in
                // every override here.
                callback.a(progress, total)
            }

            override fun d(call: Call?, exception: Exception?, id: Int) {
                callback.onError(exception?.message)
            }

            override fun e(file: File?, id: Int) {
                callback.b(file)
            }
        })
    }
}
