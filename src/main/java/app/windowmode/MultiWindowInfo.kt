/*
 * Holds a multi-window mode flag exposed read-only; a second constructor also keeps the new
 * Configuration privately.
 */
package app.windowmode

import android.content.res.Configuration

class MultiWindowInfo(private val inMultiWindowMode: Boolean) {
    private lateinit var configuration: Configuration

    val isInMultiWindowMode: Boolean
        get() = inMultiWindowMode

    constructor(inMultiWindowMode: Boolean, newConfig: Configuration) : this(inMultiWindowMode) {
        configuration = newConfig
    }
}
