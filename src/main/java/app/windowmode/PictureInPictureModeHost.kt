package app.windowmode

import androidx.core.util.Consumer

/**
 * Listeners get a PictureInPictureInfo on each change; remove with the same Consumer instance that
 * was added.
 */
interface PictureInPictureModeHost {

    /**
     * Add a listener to observe the picture-in-picture mode change.
     *
     * @param listener the listener to add
     */
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureInfo>)

    /**
     * Remove a listener to observe the picture-in-picture mode change.
     * @param listener the listener to remove
     */
    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureInfo>)
}
