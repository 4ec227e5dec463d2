package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import event.AppEventBus
import event.BusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's fragments: inflates getLayoutId() and, while the fragment exists, receives the
 * events posted on the app's bus in onEvent unless isEventBusEnabled says no.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initRootView(view: View, bundle: Bundle?) {
    }

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {
        initRootView(view, savedInstanceState)
    }

    /**
     * onViewReady runs before the view is returned, so it runs before onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        onViewReady(view, savedInstanceState)
        return view
    }

    /**
     * Read at onCreate and onDestroy, so it should give the same answer for the whole lifetime.
     */
    open fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and dropped in onDestroy, so events still arrive while the view
        // is destroyed, for example on the back stack.
        if (isEventBusEnabled()) AppEventBus.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must be given the same answer as at onCreate, or the bus keeps a reference to a
        // destroyed fragment.
        if (isEventBusEnabled()) AppEventBus.getInstance().unregister(this)
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BusEvent) {
    }
}
