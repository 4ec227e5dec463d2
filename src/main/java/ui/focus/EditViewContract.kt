/*
 * Views implementing this accept a FocusChangeCallback; ScrollToFocusHelper finds them and
 * installs one.
 */
package ui.focus

interface EditViewContract {
    fun setEditViewOnFocusChangeListener(callback: FocusChangeCallback)
}
