/*
 * Helpers for deleting a directory tree, summing the bytes under a path, formatting a byte count
 * as text, and checking whether a path is an existing file or directory. deleteDirectory and
 * getFolderSize both walk the tree by calling themselves on each child.
 */
package com.miririo.lib_core.ktx

import androidx.annotation.Keep
import java.io.File
import java.math.BigDecimal

/**
 * Returns false without deleting anything when the receiver is an existing regular file. It
 * returns true when listFiles() gives null (a null, missing or non-directory path). Otherwise it
 * deletes each child depth-first and stops at the first failed delete, so a partial delete can
 * still return false.
 */
fun File?.deleteDirectory(deleteSelf: Boolean): Boolean {
    if (isExistingFile()) {
        return false
    }
    val files = this?.listFiles()
    if (files == null) {
        return true
    }
    if (files.isEmpty()) {
        return if (!deleteSelf) true else this?.delete() == true
    }

    // Entries that are neither a file nor a directory are skipped and do not affect the result.
    for (i in files) {
        if (i.isFile) {
            if (!i.delete()) {
                return false
            }
        } else if (i.isDirectory) {
            if (!i.deleteDirectory(true)) {
                return false
            }
        }
    }

    return if (!deleteSelf) true else this?.delete() == true
}

/**
 * Divides by 1024 at each step and keeps two decimals, rounding half up. For example, 1536.0 gives
 * kiloByte 1.5 and the result "1.50KB". Any value under 1024 returns "0K".
 */
fun formatSize(size: Double): String {
    val kiloByte = size / 1024
    if (kiloByte < 1) {
        return "0K"
    }
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        val result = BigDecimal(java.lang.Double.toString(kiloByte))
        return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val result = BigDecimal(java.lang.Double.toString(megaByte))
        return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
    }
    val teraBytes = gigaByte / 1024
    return if (teraBytes < 1) {
        val result = BigDecimal(java.lang.Double.toString(gigaByte))
        "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
    } else {
        // Unlike the smaller units, this BigDecimal is built from the exact binary value of the
        // double, not from its decimal string.
        val result = BigDecimal(teraBytes)
        "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
    }
}

/**
 * Adds up length() for every regular file under the path. A missing path is not a file and lists
 * as null, so it counts as 0.
 */
fun File?.getFolderSize(): Long {
    if (this == null) {
        return 0
    }
    if (isFile) {
        return length()
    }
    var size: Long = 0
    val fileList = listFiles()
    if (!fileList.isNullOrEmpty()) {
        fileList.forEach {
            size += it.getFolderSize()
        }
    }
    return size
}

fun File?.isExistingDirectory(): Boolean {
    return this != null && exists() && isDirectory
}

fun File?.isExistingFile(): Boolean {
    return this != null && exists() && isFile
}

/**
 * Returns true for null, for a missing path and for a directory.
 */
@Keep
fun File?.isNotFile(): Boolean {
    return !isExistingFile()
}
