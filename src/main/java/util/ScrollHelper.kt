package util

import android.graphics.Rect
import android.view.View

/**
 * Keeps the focused field of a form in sight: when the soft keyboard opens over the window, the
 * scroll view holding the form scrolls the focused field into the part still visible.
 */
object ScrollHelper {

    fun attach(scrollView: View, root: View) {
        // Never removed, so the listener runs on every layout pass for as long as the root view
        // lives.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val screenHeight = root.rootView.height
            // A keyboard covers more than a quarter of the screen; smaller changes are bars.
            if (screenHeight - visible.bottom <= screenHeight / 4) return@addOnGlobalLayoutListener
            val focused = scrollView.findFocus() ?: return@addOnGlobalLayoutListener
            // The focused view's whole bounds, in its own coordinates.
            focused.requestRectangleOnScreen(Rect(0, 0, focused.width, focused.height))
        }
    }
}
