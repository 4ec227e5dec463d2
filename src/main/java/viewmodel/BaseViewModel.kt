/*
 * Base view model that exposes lazily created LiveData channels for loading state, text messages,
 * error tips, authentication state, version notices, required-login prompts and pull-to-refresh
 * state. EventBus subscription is opt-in: subscribeEvents registers and sets the subscribed flag,
 * and onCleared unregisters only when that flag is set, then passes this view model to
 * RequestManager.cancelAll. Bus posts arrive on the main thread in onEvent, which forwards only
 * BusEvent instances to onEventReceived for subclasses to override. createErrorListener builds
 * network error callbacks that clear the loading or refreshing flags and then hand the error to
 * ErrorHandler.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import app.http.RequestManager
import app.network.error.ErrorHandler
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only by subscribeEvents, so a view model that never registered is never unregistered in
     * onCleared.
     */
    var subscribed = false

    /**
     * Each channel is created on its first read through its public getter, so unused channels are
     * never allocated.
     */
    private val loadingLiveData: MutableLiveData<Boolean> by lazy { newLoadingLiveData() }        // 加载loading
    private val messageLiveData: MutableLiveData<String> by lazy { newMessageLiveData() }         // 文字消息
    private val errorTipLiveData: MutableLiveData<String> by lazy { newErrorTipLiveData() }       // 错误提示
    private val authStateLiveData: MutableLiveData<Boolean> by lazy { newAuthStateLiveData() }    // 登录失效
    private val versionMessageLiveData: MutableLiveData<String> by lazy { newVersionMessageLiveData() } // 版本更新提示
    private val loginRequiredLiveData: MutableLiveData<Boolean> by lazy { newLoginRequiredLiveData() } // 需要登录
    private val refreshingLiveData: MutableLiveData<Boolean> by lazy { newRefreshingLiveData() }   // 下拉刷新

    /**
     * Every read returns the same lazily created instance, so observers and callers that set
     * values share one channel.
     */
    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    val message: MutableLiveData<String>
        get() = messageLiveData

    val errorTip: MutableLiveData<String>
        get() = errorTipLiveData

    val authState: MutableLiveData<Boolean>
        get() = authStateLiveData

    val versionMessage: MutableLiveData<String>
        get() = versionMessageLiveData

    val loginRequired: MutableLiveData<Boolean>
        get() = loginRequiredLiveData

    val refreshing: MutableLiveData<Boolean>
        get() = refreshingLiveData

    companion object {

        fun newLoadingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun newMessageLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        fun newErrorTipLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        fun newAuthStateLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun newVersionMessageLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        fun newLoginRequiredLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun newRefreshingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    /**
     * An override that skips super neither registers nor sets subscribed, so events never arrive
     * and onCleared skips unregistering.
     */
    open fun subscribeEvents() {
        // EventBus rejects registering a class without @Subscribe methods; onEvent below meets
        // that requirement.
        EventBus.getDefault().register(this)
        subscribed = true
    }

    override fun onCleared() {
        super.onCleared()
        if (subscribed) {
            EventBus.getDefault().unregister(this)
        }
        // Runs on every clear, whether or not events were subscribed.
        RequestManager.cancelAll(this)
    }

    /**
     * MAIN delivery lets onEventReceived set LiveData values directly; the Any? parameter makes
     * every posted type arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any?) {
        // Posts that are not BusEvent are silently dropped.
        if (event != null && event is BusEvent) {
            onEventReceived(event)
        }
    }

    open fun onEventReceived(event: BusEvent) {

    }

    /**
     * 显示错误提示
     */
    open fun createErrorListener(
        showAlert: Boolean = true,
        showToast: Boolean = true,
        resetLoading: Boolean = true,
        resetRefreshing: Boolean = false
    ): ApiCallbacks.ErrorListener {
        // With the defaults an error clears loading but leaves refreshing as it is, so a
        // pull-to-refresh caller must pass resetRefreshing = true; value assignment uses setValue,
        // which LiveData requires on the main thread.
        return ApiCallbacks.ErrorListener { error: Throwable ->
            if (resetLoading) {
                loading.value = false
            }
            if (resetRefreshing) {
                refreshing.value = false
            }
            // The current user token is read when the error arrives, not when the listener is
            // created.
            val repository =
                RequestRegistry.profileRepository
            // The view model itself is passed along with the error, the token and both display
            // flags.
            ErrorHandler.handle(
                this@BaseViewModel, error,
                repository.getUserToken(), showAlert, showToast
            )
        }
    }
}
