/*
 * Exposes a goWhere(index, bookId) method to WebView JavaScript through @JavascriptInterface.
 */
package web

import android.webkit.JavascriptInterface

/**
 * ✅ JS 通信的核心桥接类
 */
class JsBridge() {
    @JavascriptInterface
    fun goWhere(
        index: Int,
        bookId: String
    ) {
    }
}
