/*
 * Serializable record of one image folder: name, path defaulting to "/", its media files, and the
 * first image's path and URI.
 */
package media.picker.model

import android.net.Uri
import com.torvinor.imagepicker.model.MedialFile
import java.io.Serializable

class ImageFolder(
    var name: String?,
    var path: String = "/"
) : Serializable {
    var imageNum = 0
    var images: ArrayList<MedialFile> = ArrayList()
    var firstImagePath: String? = null
    var firstImageUri: Uri? = null
}
