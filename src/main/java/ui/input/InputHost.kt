/*
 * Host contract that sets the editor mode and its item layout (sizes, spacing, margins, text size,
 * orientation, cursor), exposes its InputAction and ResetAction implementations, and finds child
 * views by ID.
 */
package ui.input

import android.view.View
import androidx.annotation.IdRes
import editor.EditorItem

/**
 * 输入宿主接口。
 */
interface InputHost {
    fun setEditorMode(mode: Int)

    fun configureEditor(
        itemWidth: Int, itemHeight: Int,
        itemSpace: Int, lineSpace: Int,
        itemMargin: List<EditorItem>,
        textSize: Int,
        vertical: Boolean,
        cursorVisible: Boolean
    )

    fun getInputActionImpl(): InputAction

    fun getResetActionImpl(): ResetAction

    /**
     * 查找指定 ID 的 View。
     */
    fun findView(@IdRes id: Int): View?
}
