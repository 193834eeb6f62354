package app.storage

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Small text files under a folder: read as a stream, written whole through a temporary file so a
 * reader never sees half a file.
 */
object FileStore {

    /** The stream of dir/name, or null when that file does not exist. */
    fun openInputStream(dir: File, name: String): InputStream? {
        val file = File(dir, name)
        return if (file.isFile) FileInputStream(file) else null
    }

    fun writeAtomically(dir: File, name: String, content: String) {
        dir.mkdirs()
        val tmp = File(dir, "$name.tmp")
        tmp.writeText(content)
        if (!tmp.renameTo(File(dir, name))) {
            tmp.delete()
            throw java.io.IOException("cannot write $name")
        }
    }
}
