/*
 * Queries the device media store for images (JPEG, PNG, GIF, WebP) or videos, newest first, and
 * groups the rows into folders for a picker. loadAllImage registers loader callbacks under an id
 * equal to the type. onCreateLoader builds the matching query, and onLoadFinished walks the cursor
 * on the IO dispatcher. That walk fills one "all" folder plus one folder per parent directory,
 * runs each folder through fillFolderInfo and the list through sortFolders, then hands the result
 * to loadComplete on the main thread. An empty cursor or any exception during the walk hands back
 * null.
 */
package com.torvinor.imagepicker

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.ui.util2.TimeFormat
import com.torvinor.imagepicker.model.MedialFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.picker.model.MedialFolder
import java.io.File
import java.util.Collections

class LocalMediaLoader(private val activity: FragmentActivity,private var type: Int = TYPE_IMAGE) {
    private  val tag = "LocalMediaLoader"
    companion object {
        /**
         * Index 2 must stay DATE_ADDED because the sort order reads IMAGE_PROJECTION[2].
         */
        private val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED
        )
        /**
         * Index 2 must stay DATE_ADDED because the sort order reads VIDEO_PROJECTION[2].
         */
        private val VIDEO_PROJECTION = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
        )
        /**
         * Each value is also used as the loader id, so it picks the branch in onCreateLoader and
         * the URI base in onLoadFinished.
         */
        val TYPE_ALL = 0
        val TYPE_IMAGE = 1
        val TYPE_VIDEO = 2
    }

    fun loadAllImage(loadComplete: (List<MedialFolder>?) -> Unit) {
        // LoaderManager keeps loaders per id, so a second call with the same type reuses the
        // existing loader instead of building a new query.
        val loadId = type
        LoaderManager.getInstance(activity).initLoader(loadId,null,object : LoaderManager.LoaderCallbacks<Cursor>{
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
               val cursorLoader = when(id){
                    TYPE_IMAGE->{
                        CursorLoader(
                            activity,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            IMAGE_PROJECTION,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            arrayOf("image/jpeg", "image/png", "image/gif","image/webp"),
                            IMAGE_PROJECTION[2] + " DESC"
                        )
                    }

                   TYPE_VIDEO->{
                       CursorLoader(
                           activity,
                           MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                           VIDEO_PROJECTION,
                           null,
                           null,
                           VIDEO_PROJECTION[2] + " DESC"
                       )
                   }

                    else->{
                        null
                    }
                }
                return cursorLoader as Loader<Cursor>
            }

            override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                MainScope().launch(Dispatchers.IO) {
                    try {
                        // A null, closed or empty cursor skips the scan, and loadComplete then
                        // gets null.
                        if (data != null && !data.isClosed && data.moveToFirst()) {
                            val allFolder = MedialFolder(activity.getString(R.string.all_image))

                            val folderList = HashMap<String, MedialFolder>()
                            // The column constants come from the shared media columns, so the same
                            // names also resolve on a video cursor.
                            do {
                                val path =
                                    data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA))

                                val id: Int =
                                    data.getInt(data.getColumnIndex(MediaStore.Images.Media._ID))

                                val name =
                                    data.getString(data.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                                val size: Int =
                                    data.getInt(data.getColumnIndex(MediaStore.Images.Media.SIZE))
                                // DATE_ADDED is stored in seconds, and this converts it to
                                // milliseconds: 1,700,000,000 becomes 1,700,000,000,000.
                                val createTime: Long = data.getLong(
                                    data.getColumnIndex(
                                        MediaStore.Images.Media.DATE_ADDED
                                    )
                                ) * 1000
                                // The row id is appended to the collection URI, giving a content
                                // URI for this single item under the video or image collection.
                                val uri = Uri.withAppendedPath(
                                    if (loader.id == TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    else Uri.parse("content://media/external/images/media"),
                                    "" + id
                                )

                                Log.d(tag, "path = $path")

                                Log.d(tag, "name = $name")
                                Log.d(tag, "size = $size")
                                Log.d(tag, "createTime = " + TimeFormat.formatTime(createTime))
                                Log.d(tag, "id = $id")
                                Log.d(tag, "uri = $uri")


                                val file = File(path)
                                // In a do-while, continue jumps to the loop condition, so rows
                                // whose file no longer exists are skipped without stopping the
                                // scan.
                                if (!file.exists()) continue;

                                val medialFile =
                                    MedialFile(path, uri, name, size, createTime)

                                // The file joins the "all" folder before the parent checks, so it
                                // is counted there even if its directory is later skipped.
                                allFolder.images.add(medialFile)
                                val parent = file.parentFile ?: continue;
                                if (!parent.exists()) continue;

                                val parentPath = parent.absolutePath
                                val parentName = parent.name
                                Log.d(tag, "parentName = $parentName")
                                Log.d(tag, "parentPath = $parentPath")
                                // Folders are keyed by absolute path, so two directories with the
                                // same name in different places stay separate.
                                var folder = folderList.get(parentPath)
                                if (folder == null) {
                                    folder = MedialFolder(parentName, parentPath)
                                    folderList[parentPath] = folder
                                }
                                folder.images.add(medialFile)

                            } while (!data.isClosed && data.moveToNext())
                            val folders = ArrayList<MedialFolder>()

                            // If no row passed the existence check, the "all" folder is empty,
                            // fillFolderInfo throws on get(0), and the catch block passes null.
                            folders.add(fillFolderInfo(allFolder))
                            for (folderEntry in folderList) {
                                folders.add(fillFolderInfo(folderEntry.value))
                            }
                            sortFolders(folders)
                            withContext(Dispatchers.Main) {
                                loadComplete.invoke(folders)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                loadComplete.invoke(null)
                            }
                        }

                    }catch (e: Exception){
                        withContext(Dispatchers.Main){
                            loadComplete.invoke(null)
                        }
                    }
                }

            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
            }

        })
    }


    /**
     * Reverses the newest-first list into oldest-first order, then takes the cover image and the
     * count from it. For example, dates 30, 20, 10 become 10, 20, 30, so the item dated 10 becomes
     * the cover.
     */
    private fun fillFolderInfo(folder: MedialFolder):MedialFolder{
        Collections.reverse(folder.images)
        folder.apply {
            this.firstImagePath = images.get(0).path
            this.firstImageUri = images.get(0).uri
            this.imageNum = images.size
        }
        return folder
    }

    private fun sortFolders(folders:MutableList<MedialFolder>){
        Collections.sort(folders,{obj1: MedialFolder, obj2: MedialFolder ->
               compareFolders(obj1, obj2)
        })
    }

    // The "all images" folder always sorts first, the rest by image count, largest first
    private fun compareFolders(obj1:MedialFolder,obj2:MedialFolder):Int{
         if(obj1.name.equals(activity.getString(R.string.all_image))){
            return -1
        }
        // A negative result puts obj1 first, so a folder with 5 images sorts ahead of one with 3,
        // and equal counts keep their relative order because the sort is stable.
        return if (obj1.imageNum == obj2.imageNum) 0 else if (obj1.imageNum < obj2.imageNum) 1 else -1
    }
}
