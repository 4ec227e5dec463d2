/*
 * Base for view-binding activities: onCreate inflates the binding through createBinding, sets it
 * as the content, then runs initView before initData, so subclasses can use their views in both.
 * observeViewModel routes a BaseViewModel's LiveData to dialogs, toasts, the loading dialog,
 * tracking and the login-expired screen, and resets most one-shot values after handling them.
 * onDestroy cancels the requests registered for this activity and drops the cached entries for its
 * class.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.kt

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelnelia.android_v2.modules.share.R
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.other.ClassCacheManager
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import app.dialog.LoadingDialog
import app.http.RequestManager
import app.navigation.IntentNavigator
import viewmodel.BaseViewModel

abstract class BaseActivityKT<T : ViewBinding> : BaseActivity() {
    /**
     * Set only in setupLayout, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Built on first use through createLoadingDialog, so an override of that method decides the
     * dialog's style, and hideLoading also forces it to be created.
     */
    val loadingDialog by lazy { createLoadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        RequestManager.cancelAll(this)
        ClassCacheManager.getInstance().removeEntriesFor(javaClass)
    }

    override fun onResume() {
        super.onResume()
    }

    open fun setupLayout(savedInstanceState: Bundle?) {
        binding = createBinding()
        setContentView(binding.root)
        initActivity(savedInstanceState)
    }

    /**
     * A null layout turns every call into a no-op, and the 24 dp end offset becomes pixels, e.g.
     * 48 px at density 2.
     */
    fun setupSwipeRefresh(swipeRefresh: SwipeRefreshLayout?) {
        swipeRefresh?.setColorSchemeResources(
            R.color.progress_bar0,
            R.color.progress_bar1,
            R.color.progress_bar2,
            R.color.progress_bar3
        )
        swipeRefresh?.setProgressViewOffset(
            false,
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        )
        swipeRefresh?.setOnRefreshListener {
            onRefresh()
        }
    }

    protected open fun onRefresh() {}

    protected fun initActivity(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
    }

    abstract fun createBinding(): T

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.message.observe(this) { message ->
            if (message == null) return@observe
            // Messages over 60 characters go to a dialog, e.g. one of 61 characters, while 60 or
            // fewer become a short toast.
            if (message.length > 60) {
                AlertDialogUtil.tipDialog(
                    this,
                    getString(com.pelnelia.android_v2.modules.share.R.string.general_attention),
                    message,
                    null
                )
            } else {
                showShortToast(message)
            }
            // Cleared so that a new observer, which LiveData hands the last value, does not show
            // the message again.
            viewModel.message.value = null
        }
        viewModel.errorTip.observe(this) { tip ->
            if (tip == null) return@observe
            // Tips longer than 60 characters get a long toast so there is time to read them.
            if (tip.length > 60) {
                showLongToast(tip)
            } else {
                showShortToast(tip)
            }
            viewModel.errorTip.value = null
        }
        viewModel.loading.observe(this) {
            if (it == null) return@observe
            // Not cleared, so a new observer re-applies the latest loading state.
            setLoadingVisible(it)
        }

        viewModel.authState.observe(this) {
            if (it == null) return@observe
            initTracking(it)
            viewModel.authState.value = null
        }

        viewModel.versionMessage.observe(this) {
            // Treats both null and an empty string as nothing to show.
            if (TextUtils.isEmpty(it)) return@observe
            AlertDialogUtil.tipVersionDialog(this, it)
            viewModel.versionMessage.value = null
        }
        viewModel.loginRequired.observe(this) { required ->
            if (required == null) return@observe
            if (required) {
                IntentNavigator(this).openLoginExpired()
                // Reset to false rather than null, so only a later true opens the login screen
                // again.
                viewModel.loginRequired.value = false
            }
        }
    }

    open fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    open fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(this)
    }

    open fun showLongToast(title: String) {
        ToastUtils.showLongToast(title)
    }

    open fun showLoading() {
        // Skips showing once the activity is destroyed, when its window can no longer host the
        // dialog.
        if (!loadingDialog.isShowing && !isDestroyed) {
            loadingDialog.show()
        }
    }

    open fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    open fun showShortToast(title: String) {
        ToastUtils.showShortToast(title)
    }
}
