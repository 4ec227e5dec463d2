package app.windowmode

import androidx.core.util.Consumer

/**
 * Listeners get a MultiWindowInfo on each change; remove with the Consumer instance that was
 * added.
 */
interface MultiWindowModeHost {

    /**
     * Add a listener to observe the multi-window mode change.
     * @param listener the listener to add
     */
    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowInfo>)

    /**
     * Remove a multi-window mode changed listener.
     * @param listener the listener to remove
     */
    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowInfo>)
}
