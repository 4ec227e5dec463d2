package statusbar

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import insets.StatusBarHeightEvent

/**
 * Reads the status bar height from the window insets. Unless no holder is wanted, the height goes
 * to onHolderHeight (which sizes the status bar holder view); it always goes to onHeightChanged.
 */
class StatusBarListener(
    private val noHolder: Boolean,
    private val onHolderHeight: (Int) -> Unit,
    private val onHeightChanged: (StatusBarHeightEvent) -> Unit
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset of the status bars in pixels. It is 0 when the status bar is hidden.
        val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        if (!noHolder) {
            onHolderHeight(height)
        }
        onHeightChanged(StatusBarHeightEvent(height))
        // Returned without consuming anything, so child views still receive the same insets.
        return insets
    }
}
