/*
 * Checks, under Robolectric, that an event posted on the shared AppEventBus singleton reaches only
 * the fragment whose isEventBusEnabled answers true, and reaches nothing once its activity is
 * destroyed. Each ScreenFragment records the code of every event its onEvent receives, so the
 * assertions compare those lists.
 */
package event

import androidx.fragment.app.FragmentActivity
import fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppEventBusTest {

    class ScreenFragment(private val listening: Boolean) : BaseFragment() {
        val received = ArrayList<Int>()
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun isEventBusEnabled() = listening
        override fun onEvent(event: BusEvent) {
            received.add(event.code)
        }
    }

    @Test
    fun postedEventReachesRegisteredScreensOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val listening = ScreenFragment(true)
        val deaf = ScreenFragment(false)
        // commitNow runs the transaction at once, so both fragments are added before the first
        // post rather than after a later main-loop pass.
        activity.get().supportFragmentManager.beginTransaction()
            .add(listening, "listening").add(deaf, "deaf").commitNow()

        AppEventBus.getInstance().post(BusEvent(61))
        assertEquals(listOf(61), listening.received)
        assertEquals(emptyList<Int>(), deaf.received)

        // a destroyed screen is unregistered and gets nothing more
        activity.pause().stop().destroy()
        AppEventBus.getInstance().post(BusEvent(60))
        assertEquals(listOf(61), listening.received)
    }
}
