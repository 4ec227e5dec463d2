/*
 * Makes a ScrollView scroll to an input field when that field asks for it. attachFocusListeners
 * walks the view tree depth-first and gives each EditViewContract view a listener bound to the
 * ScrollView. On onScrollRequested the listener sums the field's top offsets up to the ScrollView
 * and smooth-scrolls there, less the field's top margin.
 */
package ui.focus

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.get

class ScrollToFocusHelper {

    companion object {
        fun attachFocusListeners(scrollView: ScrollView, viewGroup: ViewGroup) {
            viewGroup.run {
                for (i in 0 until childCount) {
                    val view = this[i]
                    // A view that is itself an EditViewContract gets a listener, and its children
                    // are not searched.
                    if (view is EditViewContract) {
                        view.setEditViewOnFocusChangeListener(
                            ScrollToFocusListener(
                                scrollView,
                                view
                            )
                        )
                    } else if (view is ViewGroup) {
                        attachFocusListeners(scrollView, view)
                    }
                }
            }
        }

        class ScrollToFocusListener(
            private val scrollView: ScrollView,
            private val view: View
        ) : FocusChangeCallback {
            override fun onScrollRequested() {
                val top = calculateOffsetFrom(scrollView, view)
                val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                // Only vertical scrolling; subtracting the top margin keeps the margin area in
                // view.
                scrollView.smoothScrollTo(0, top - (marginLayoutParams?.topMargin ?: 0))
            }
        }

        /**
         * Adds the top of the child and of each ancestor below the scroll view; e.g. tops 30 and
         * 200 give 230. If the scroll view is not an ancestor, the sum runs to the root.
         */
        private fun calculateOffsetFrom(scrollView: ScrollView, child: View): Int {
            var top = child.top
            val parent = child.parent
            if (parent != null && parent is View && parent != scrollView) {
                top += calculateOffsetFrom(
                    scrollView,
                    parent
                )
            }
            return top
        }
    }
}
