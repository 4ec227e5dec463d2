/*
 * Holds a picture-in-picture mode flag exposed read-only; a second constructor also keeps the new
 * Configuration in a private field.
 */
package app.windowmode

import android.content.res.Configuration

class PictureInPictureInfo(private val inPictureInPictureMode: Boolean) {
    private lateinit var configuration: Configuration

    val isInPictureInPictureMode: Boolean
        get() = inPictureInPictureMode

    constructor(inPictureInPictureMode: Boolean, newConfig: Configuration) : this(inPictureInPictureMode) {
        configuration = newConfig
    }
}
