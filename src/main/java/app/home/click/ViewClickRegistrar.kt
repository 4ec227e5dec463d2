/*
 * Declares a single setter for a click action that receives the clicked View.
 */
package app.home.click

import android.view.View

interface ViewClickRegistrar {
    fun setViewAction(action: (View) -> Unit)
}
