package common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Bitmap decoding, scaling and saving for images that are uploaded.
 */
object ImageUtils {

    fun decodeFile(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)

    /**
     * Scales down, keeping the aspect ratio, until the bitmap fits maxWidth x maxHeight; a bitmap
     * that already fits is returned as it is. With recycle the source is recycled once replaced.
     */
    fun scaleBitmap(src: Bitmap, maxWidth: Int, maxHeight: Int, recycle: Boolean): Bitmap {
        val ratio = minOf(maxWidth.toFloat() / src.width, maxHeight.toFloat() / src.height)
        if (ratio >= 1f) return src
        val scaled = Bitmap.createScaledBitmap(
            src, maxOf(1, (src.width * ratio).toInt()), maxOf(1, (src.height * ratio).toInt()), true
        )
        if (recycle && scaled != src) src.recycle()
        return scaled
    }

    /**
     * Writes the bitmap to file in the given format; false when it could not be written. With
     * recycle the bitmap is recycled afterwards.
     */
    fun saveBitmap(src: Bitmap, file: File, format: Bitmap.CompressFormat, quality: Int, recycle: Boolean): Boolean {
        val saved = try {
            file.outputStream().use { src.compress(format, quality, it) }
        } catch (e: java.io.IOException) {
            false
        }
        if (recycle) src.recycle()
        return saved
    }
}
