/*
 * Holds file-name constants and directory helpers for app storage. Each directory getter builds a
 * File under filesDir or cacheDir and creates the directory with mkdirs if it is absent. Per-user
 * data lives under filesDir/user/<id>, and the database file sits inside that directory.
 * computeMd5 hashes a file's contents into lowercase hex.
 */
package app.di

import android.content.Context
import okhttp3.internal.and
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object StorageFiles {

    /** 用户核心数据库文件名 */
    const val DATABASE_FILE = "data.db"

    /** 用户基本信息文件 */
    const val USER_INFO_FILE = "user_info.json"



    /** 用户设置文件 */
    const val SETTINGS_FILE = "userSettings.json"

    /** 数据库信息文件 */
    const val DB_INFO_FILE = "db_info.json"
    /** 同步数据文件 */
    const val SYNC_FILE = "sync.json"

    /** 资源目录名 */
    const val RESOURCE_DIR = "resource"

    // ==================== 目录获取方法 ====================

    /**
     * 获取开发者资源目录 (files 目录下)
     * @param context
     * @return 开发者资源目录
     */
    fun getDeveloperDir(context: Context): File = File(context.filesDir, "developer").apply {
        // The result of mkdirs is ignored, so if creation fails the returned File still points at
        // a missing directory.
        if (!exists()) mkdirs()
    }

    /**
     * 获取上传暂存目录
     * @param context
     * @return 上传暂存目录
     */
    fun getTmpUploadDir(context: Context): File = File(context.cacheDir, "tmp_upload").apply {
        if (!exists()) mkdirs()
    }

    /**
     * 获取缓存资源目录 (可清理)
     * @param context
     * @return 开发者资源目录
     */
    fun getCacheDeveloperDir(context: Context): File = File(context.cacheDir, "developer").apply {
        if (!exists()) mkdirs()
    }

    /**
     * 获取缓存媒体文件目录 (可清理)
     * @param context
     * @return 媒体文件目录
     */
    fun getMediaDir(context: Context): File = File(context.cacheDir, "media").apply {
        if (!exists()) mkdirs()
    }

    /**
     * 获取用户专属目录
     * 是否创建目录由调用者通过 isCreated 决定
     *
     * @param userId 用户ID
     * @param isCreated 是否创建目录
     * @return 用户专属目录
     */
    fun getUserDir(context: Context,userId: Long,isCreated: Boolean=true): File {
        // A userId of -1 maps to the folder name _default. Any other id, including 0, is used as
        // its decimal value, so 42 gives user/42/.
        val dirId = if (userId == -1L) "_default" else userId
        return File(context.filesDir, "user/$dirId/").apply {
            // With isCreated set to false, the path is returned without touching the disk, so
            // callers can test whether it exists.
            if (isCreated && !exists()) {
                mkdirs()
            }
        }
    }


    /**
     * 获取数据库文件路径
     *
     * @param userId 用户ID
     * @return 数据库完整路径
     */
    fun getDatabaseFile(context: Context,userId: Long): File = File(getUserDir(context,userId), DATABASE_FILE)


    fun computeMd5(file: File): String {
        try {
            // Reads the file in 8 KB chunks, so a large file is hashed without loading all of it
            // into memory.
            val buffer = ByteArray(8192)
            val md = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                var bytesRead: Int
                // read returns -1 at end of stream. Only bytesRead bytes of each chunk go to the
                // digest, because the last chunk is usually partial.
                while ((input.read(buffer).also { bytesRead = it }) != -1) {
                    md.update(buffer, 0, bytesRead)
                }
            }

            val hashBytes = md.digest()
            val sb = StringBuilder(hashBytes.size * 2)

            for (b in hashBytes) {
                // Masking with 0xff turns the signed byte into the range 0..255, so byte -1
                // becomes 255 and is written as ff.
                val `val` = b and 0xff
                // Values below 16 get a leading zero so each byte takes exactly two hex digits.
                // For example, 10 becomes 0a, and the full result is 32 characters.
                if (`val` < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(`val`))
            }
            return sb.toString()
        } catch (e: Throwable) {
            // Any failure, such as a missing file, is rethrown as an unchecked exception with the
            // cause attached.
            throw RuntimeException("无法转md5", e)
        }
    }
}
