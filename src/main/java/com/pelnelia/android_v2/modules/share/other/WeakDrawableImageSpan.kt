/*
 * An ImageSpan that keeps its drawable behind a weak reference and reuses it between draws until
 * it is collected. Each draw centres the drawable vertically in the line.
 */
package com.pelnelia.android_v2.modules.share.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class WeakDrawableImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    private var drawableRef: WeakReference<Drawable>? = null

    fun getCachedDrawable(): Drawable? {
        var d: Drawable? = null
        if (drawableRef != null) {
            d = drawableRef!!.get()
        }

        // Covers both the first call and a collected reference: in either case the drawable is
        // fetched again and a new weak reference is stored.
        if (d == null) {
            d = drawable
            drawableRef = WeakReference(d)
        }

        return d
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = getCachedDrawable() ?: return
        canvas.save()
        // Center the drawable vertically between top and bottom
        val transY =
            top + (bottom - top) / 2 - b.bounds.height() / 2
        // With top 0, bottom 40 and a drawable 20 high, transY comes to 0 + 20 - 10 = 10 in
        // integer maths.
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
