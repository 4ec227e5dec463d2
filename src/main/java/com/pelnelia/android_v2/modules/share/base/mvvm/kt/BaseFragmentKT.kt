/*
 * Builds the fragment's view from a ViewBinding and turns view-model LiveData events into dialogs,
 * toasts, progress and navigation. onCreateView tags crash reports with the concrete class name,
 * asks the subclass for the binding and returns its root. onViewCreated then creates the loading
 * dialog, styles the optional swipe-refresh layout, and calls setupViews before initViews.
 * observeViewModel subscribes the companion handlers to six streams with the fragment as lifecycle
 * owner. Most handlers act only on a non-null value and then reset the stream, so a re-delivered
 * value is not handled twice.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.kt

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import app.dialog.LoadingDialog
import fragment.BaseFragment
import app.navigation.IntentNavigator
import viewmodel.BaseViewModel

abstract class BaseFragmentKT<T : ViewBinding> : BaseFragment() {

    /**
     * Assigned in onViewCreated, so showProgress or hideProgress called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: LoadingDialog

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): T

    /**
     * Return null when the screen has no swipe layout; setupSwipeRefresh then does nothing.
     */
    abstract fun getRefreshLayout(): SwipeRefreshLayout?

    abstract fun setupViews(view: View, bundle: Bundle?)

    abstract fun initViews()

    /**
     * The view comes from createBinding in onCreateView, which does not call super, so no layout
     * id is needed here.
     */
    override fun getLayoutId(): Int = 0

    open fun isLoadMoreEnabled(): Boolean = false

    open fun isLazyLoadEnabled(): Boolean = false

    /**
     * Subclasses cannot override this, and the call in onCreateView does nothing, so per-view
     * setup belongs in setupViews or initViews.
     */
    final override fun initRootView(view: View, bundle: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before inflation so a crash inside createBinding is already tagged with the subclass
        // name.
        FirebaseCrashlytics.getInstance().setCustomKey("Fragment", javaClass.simpleName)
        binding = createBinding(inflater, container, savedInstanceState)

        val rootView = binding.root
        initRootView(rootView, savedInstanceState)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than at construction because the fragment has a context once attached;
        // a new dialog is made each time the view is recreated.
        progressDialog = LoadingDialog(context)

        // Swipe refresh is styled before setupViews so subclasses see a configured layout; a null
        // refresh layout is skipped.
        setupSwipeRefresh(getRefreshLayout())
        setupViews(view, savedInstanceState)
        // Runs after setupViews, so it sees whatever setupViews configured.
        initViews()
    }

    open fun updateProgress(show: Boolean) {
        if (show) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun setupSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.apply {
            setColorSchemeResources(
                R.color.stroke_blue,
                R.color.stroke_pink,
                R.color.stroke_orange,
                R.color.main_dark
            )

            // Converts 24 dp to pixels for the current screen; at density 2.0 this gives 48 px.
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                resources.displayMetrics
            ).toInt()

            // false keeps the spinner unscaled; it travels from 0 to end pixels below the top of
            // the layout.
            setProgressViewOffset(false, 0, end)
        }
    }

    open fun showProgress() {
        // Shows only when attached to a context and an activity that is not finishing; the
        // isShowing check stops a second show of the same dialog.
        context?.let {
            activity?.let { activity ->
                if (!progressDialog.isShowing && !activity.isFinishing) progressDialog.show()
            }
        }
    }

    open fun hideProgress() {
        // Dismisses only a visible dialog, so a hide without a prior show does nothing.
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * Each call registers a new observer on every stream, so calling it twice makes each event
     * handled twice.
     */
    open fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.message.observe(
            this,
            Observer { message ->
                handleDialogMessage(this, viewModel, message)
            })

        viewModel.errorTip.observe(
            this,
            Observer { message: String? ->
                handleToastMessage(viewModel, message)
            })

        viewModel.loading.observe(
            this,
            Observer { show ->
                handleLoadingChanged(this, show)
            })

        viewModel.authState.observe(
            this,
            Observer { authState ->
                handleAuthState(this, viewModel, authState)
            })

        viewModel.versionMessage.observe(
            this,
            Observer { upgradeVersionInfo ->
                handleVersionTip(this, viewModel, upgradeVersionInfo)
            })

        viewModel.loginRequired.observe(
            this,
            Observer { loginRequired ->
                handleLoginRequired(this, viewModel, loginRequired)
            })
    }

    companion object {

        private fun handleAuthState(
            parent: BaseFragmentKT<*>,
            viewModel: BaseViewModel,
            authState: Boolean?
        ) {
            // The cast requires the host activity to be a BaseActivity, otherwise it throws
            // ClassCastException; resetting to null makes the next delivery a no-op.
            authState?.let {
                (parent.activity as BaseActivity).initTracking(it)
                viewModel.authState.value = null
            }
        }

        private fun handleDialogMessage(
            parent: BaseFragmentKT<*>?,
            viewModel: BaseViewModel,
            message: String?
        ) {
            message?.let {
                // Messages over 60 characters go to a dialog titled with R.string.info, shorter
                // ones to a short toast; a 61-character message opens the dialog, a 60-character
                // one toasts.
                if (it.length > 60) {
                    AlertDialogUtil.tipDialog(
                        parent?.context,
                        parent?.getString(R.string.info),
                        message,
                        null
                    )
                } else {
                    ToastUtils.showShortToast(it)
                }

                viewModel.message.value = null
            }
        }

        private fun handleToastMessage(
            viewModel: BaseViewModel,
            message: String?
        ) {
            message?.let {
                // Same 60-character split as handleDialogMessage, but both branches are toasts,
                // only their duration differs.
                if (it.length > 60) {
                    ToastUtils.showLongToast(it)
                } else {
                    ToastUtils.showShortToast(it)
                }

                viewModel.errorTip.value = null
            }
        }

        private fun handleVersionTip(
            parent: BaseFragmentKT<*>,
            viewModel: BaseViewModel,
            upgradeVersionInfo: String?
        ) {
            // Null or empty text returns early and leaves the stream unchanged.
            if (TextUtils.isEmpty(upgradeVersionInfo)) {
                return
            }

            AlertDialogUtil.tipVersionDialog(parent.context, upgradeVersionInfo)
            viewModel.versionMessage.value = null
        }

        private fun handleLoginRequired(
            parent: BaseFragmentKT<*>,
            viewModel: BaseViewModel,
            loginRequired: Boolean?
        ) {
            loginRequired?.let {
                if (it) {
                    // Only true opens the login-expired screen; resetting to false rather than
                    // null still makes later deliveries skip the navigation.
                    IntentNavigator(parent.context).openLoginExpired()
                    viewModel.loginRequired.value = false
                }
            }
        }

        private fun handleLoadingChanged(parent: BaseFragmentKT<*>, show: Boolean?) {
            // Null is ignored, and the value is not reset, so re-observation re-applies the last
            // loading state.
            show?.let { isRefreshing -> parent.updateProgress(isRefreshing) }
        }

    }

}
