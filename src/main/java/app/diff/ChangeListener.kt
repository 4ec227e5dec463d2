/*
 * Declares a callback with a single no-argument onChanged method.
 */
package app.diff

interface ChangeListener {
    fun onChanged()
}
