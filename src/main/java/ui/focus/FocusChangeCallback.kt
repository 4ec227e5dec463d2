/*
 * Single callback that ScrollToFocusHelper implements to scroll a ScrollView to a field.
 */
package ui.focus

interface FocusChangeCallback {
    fun onScrollRequested()
}
