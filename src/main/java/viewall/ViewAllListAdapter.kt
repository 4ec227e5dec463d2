package viewall

import android.view.View

/**
 * A horizontal list adapter whose last cell is a "view all" button that Tools'
 * elasticity listener stretches when the list is pulled past its end.
 */
interface ViewAllListAdapter {

    fun getItemCount(): Int

    /** Whether the list ends with the "view all" cell. */
    fun hasViewAll(): Boolean

    /** The "view all" cell once it has been created, else null. */
    fun getViewAllView(): View?

    fun onViewAllStateChanged(isIn: Boolean)

    /**
     * By default, "enabled" just means the cell is present. Implementations may override this.
     */
    fun isViewAllEnabled(): Boolean = hasViewAll()

    /**
     * The default only forwards to onViewAllStateChanged.
     */
    fun setViewAllEnabled(enabled: Boolean) = onViewAllStateChanged(enabled)
}
