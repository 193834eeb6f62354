/*
 * Opens the system chooser for an ACTION_SEND intent that carries either plain text or a file
 * stream, depending on the MIME type.
 */
package app.ui.util2

import android.content.Context
import android.content.Intent
import com.torvinor.ui.R
import java.io.File

fun Context.shareContent(file: File? = null, shareText: String = "", shareContentType: String = "text/plain") {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = shareContentType
    // Plain text needs non-blank text and any other type needs a file; when that is missing the
    // function returns without starting anything. For files, the read grant lets the receiving app
    // open the URI that getFileUri returns.
    when (shareContentType) {
        "text/plain" -> if (shareText.isNotBlank()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        } else {
            return
        }

        else -> if (file != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, getFileUri(file))
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            return
        }
    }
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
}
