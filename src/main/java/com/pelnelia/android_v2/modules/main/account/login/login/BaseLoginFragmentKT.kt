/*
 * Shared base for the login-flow fragments. It binds the BindPhoneViewModel scoped to the host
 * activity and builds the title and tip views from subclass factories in setupViews. It then sends
 * the view model's message, error, loading, auth, version and login-required streams to a tip row,
 * a dialog or the clickable view. Loading is also written to overlayLoading on that shared model,
 * so the host activity can show its overlay. The navigation helpers move only while the controller
 * still sits on the expected destination, and the enter-button watcher keeps a button enabled only
 * while every given field has text.
 */
package com.pelnelia.android_v2.modules.main.account.login.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import app.ui.binding.LinearTextBinding
import app.ui.binding.SingleImageBinding
import event.BusEvent
import viewmodel.BaseViewModel

abstract class BaseLoginFragmentKT<T : ViewBinding> : BaseFragmentKT<T>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so every fragment of
     * the flow and the activity's own viewModels() call share one model.
     */
    private val viewModelLazy by activityViewModels<BindPhoneViewModel>()
    lateinit var titleLayoutBinding: SingleImageBinding
    var tipBinding: LinearTextBinding? = null
    /**
     * Set in onViewCreated and never reset in this class.
     */
    var viewCreated = false
    /**
     * LoginActivityKT checks this on the current nav fragment: returning true makes it intercept
     * the back press.
     */
    open fun interceptsBack() = false

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    fun isPullToRefreshEnabled() = false

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun initViews() {

    }

    override fun onEvent(event: BusEvent) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    /**
     * Disables the clickable view while loading and publishes the state through overlayLoading, which
     * the activity turns into overlay visibility.
     */
    open fun updateLoadingState(clickableView: View?, loading: Boolean) {
        clickableView?.isClickable = !loading
        loginViewModel.overlayLoading.setValue(loading)
    }

    abstract fun createTitleBinding(): SingleImageBinding

    abstract fun createTipBinding(): LinearTextBinding?

    abstract fun getClickableView(): View?

    open fun showTip(text: String?) {
        val binding = tipBinding
        if (binding != null) {
            // TextUtils.isEmpty treats null and "" alike, so both hide the row and clear the text.
            if (!TextUtils.isEmpty(text)) {
                binding.linearLayoutText.visibility = View.VISIBLE
                binding.textView.text = text
            } else {
                binding.linearLayoutText.visibility = View.GONE
                binding.textView.text = ""
            }
        }
    }

    val loginViewModel: BindPhoneViewModel
        get() = viewModelLazy

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The tip binding is created before showTip(null), so the tip starts hidden. If a subclass
        // returns null, every later showTip does nothing.
        tipBinding = createTipBinding()
        titleLayoutBinding = createTitleBinding()
        showTip(null)
        titleLayoutBinding.image.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun observeViewModel(
        viewModel: BaseViewModel
    ) {
        viewModel.message.observe(viewLifecycleOwner) { showTip(it) }
        // The one-shot streams are reset after use, so a new view lifecycle re-observing them
        // doesn't replay an old error, auth or version notice. The null guards skip those reset
        // values.
        viewModel.errorTip.observe(viewLifecycleOwner) { text: String? ->
            text ?: return@observe
            showTip(text)
            viewModel.errorTip.value = null
        }
        viewModel.loading.observe(viewLifecycleOwner) { b: Boolean? ->
            b ?: return@observe
            updateLoadingState(getClickableView(), b)
        }
        // Any non-null value, true or false, shows the same string.
        viewModel.authState.observe(viewLifecycleOwner) { b: Boolean? ->
            if (b == null) return@observe
            showTip(getString(R.string.loading_more))
            viewModel.authState.value = null
        }
        viewModel.versionMessage.observe(viewLifecycleOwner) { result: String? ->
            if (TextUtils.isEmpty(result)) return@observe
            AlertDialogUtil.tipVersionDialog(context, result)
            viewModel.versionMessage.value = null
        }
        viewModel.loginRequired.observe(viewLifecycleOwner) { b: Boolean? ->
            b ?: return@observe
            if (b) {
                showTip(getString(R.string.loading_more))
                // This is reset to false rather than null: false passes the null guard but fails
                // the if, so nothing is shown.
                viewModel.loginRequired.value = false
            }
        }
    }

    open fun navigate(
        navController: NavController,
        currentId: Int,
        destinationId: Int
    ) {
        navigateIfCurrent(navController, currentId, destinationId, null)
    }

    // Navigates only while the controller is still on the expected destination.
    open fun navigateIfCurrent(
        navController: NavController,
        currentId: Int,
        destinationId: Int,
        args: Bundle?
    ) {
        val currentDestination = navController.currentDestination
        // If a fast double tap has already moved to the next screen, currentId no longer matches.
        // The repeat call is then dropped instead of being resolved against the new destination.
        if (currentDestination != null && currentDestination.id == currentId) {
            navController.navigate(destinationId, args)
        }
    }

    /**
     * Returns true at the first field with empty text. With no fields, it returns false.
     */
    open fun hasEmptyInput(vararg editTexts: EditText): Boolean {
        for (editText in editTexts) {
            if (TextUtils.isEmpty(editText.text)) {
                return true
            }
        }
        return false
    }

    open fun addEnableTextWatcher(
        enterBtn: Button,
        vararg editTexts: EditText
    ): TextWatcher {
        // This only sets the initial state. The returned watcher isn't attached here, so the
        // caller must add it to the fields for the button to follow edits.
        enterBtn.setEnabled(!hasEmptyInput(*editTexts))
        return EnterButtonTextWatcher(enterBtn, this, *editTexts)
    }

    private class EnterButtonTextWatcher constructor(
        button: Button,
        fragment: BaseLoginFragmentKT<*>,
        vararg editTexts: EditText
    ) : TextWatcher {
        private val fragment: BaseLoginFragmentKT<*>
        private val texts: Array<out EditText>
        val button: Button

        init {
            this.button = button
            this.fragment = fragment
            this.texts = editTexts
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Rechecks every field on each change to any one of them. For example, with two
            // fields, clearing the second disables the button even though the first still has
            // text.
            button.setEnabled(!fragment.hasEmptyInput(*texts))
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
