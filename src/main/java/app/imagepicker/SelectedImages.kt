/*
 * Process-wide holder for chosen images: setting replaces all contents, and readers see later
 * changes because the getter returns the backing list.
 */
package app.imagepicker

import com.torvinor.imagepicker.model.MedialFile

/**
 * 单例类，用于保存选择的图片列表
 */
object SelectedImages {
    private val selectedImagesList = mutableListOf<MedialFile>()

    fun getSelectedImages(): List<MedialFile> = selectedImagesList

    fun setSelectedImages(images: List<MedialFile>) {
        selectedImagesList.clear()
        selectedImagesList.addAll(images)
    }

    fun clearSelectedImages() {
        selectedImagesList.clear()
    }
}
