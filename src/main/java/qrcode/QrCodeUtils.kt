package qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** QR codes for share posters (ZXing encodes; the logo sits in the middle on a framed square). */
object QrCodeUtils {

    fun createQrCode(content: String, size: Int, dark: Int, light: Int, logo: Bitmap?, margin: Int, logoFrame: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) dark else light }
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        if (logo != null) {
            val side = size / 5f
            val box = RectF((size - side) / 2, (size - side) / 2, (size + side) / 2, (size + side) / 2)
            val canvas = Canvas(bitmap)
            canvas.drawRect(RectF(box.left - 2, box.top - 2, box.right + 2, box.bottom + 2), Paint().apply { color = logoFrame })
            canvas.drawBitmap(logo, null, box, null)
        }
        return bitmap
    }
}
