/*
 * A bitmap drawable that, after its own drawing, draws an optional overlay drawable on the same
 * canvas.
 */
package app.ui.util2

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class OverlayBitmapDrawable : BitmapDrawable() {
    var overlay: Drawable? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        overlay?.draw(canvas);
    }

}
