package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on each setValue and cleared by the first wrapper that delivers it, so one value reaches
     * one observer once.
     */
    private val pendingDispatch = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped, so even with several observers only the first to run gets the
        // value.
        super.observe(owner, Observer { dispatchIfPending(observer, it) })
    }

    override fun setValue(value: T?) {
        // 表明需要发送
        pendingDispatch.set(true)
        super.setValue(value)
    }

    private fun dispatchIfPending(observer: Observer<in T>, value: T) {
        if (pendingDispatch.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
