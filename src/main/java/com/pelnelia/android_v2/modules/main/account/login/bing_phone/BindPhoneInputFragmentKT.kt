/*
 * Phone-entry step of a phone-binding login flow. setupViews loads the shared login data, then
 * wires the listeners and the LiveData observers. A button tap, or the keyboard's Done action,
 * stores the phone in loginViewModel and asks BindPhoneViewModel to check it, passing the token
 * from bindPhoneInfo. A phoneInfo event opens the "phone exists" dialog with that string as
 * "errors", and a phoneBound value of true opens the verify screen with page_type 1. Both moves go
 * through navigateIfCurrent with this flow's destination id.
 */
package com.pelnelia.android_v2.modules.main.account.login.bing_phone

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import app.ui.binding.LinearTextBinding
import app.ui.binding.RelativeFormBinding
import app.ui.binding.SingleImageBinding

class BindPhoneInputFragmentKT : BaseLoginFragmentKT<RelativeFormBinding>() {

    /**
     * Created by viewModels(), so it is scoped to this fragment, unlike loginViewModel, which the
     * base class supplies.
     */
    val viewModel: BindPhoneViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RelativeFormBinding {
        return RelativeFormBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        loginViewModel.loadData()
        bindListeners()
        observeViewModel()
    }

    override fun createTipBinding(): LinearTextBinding {
        return binding.section
    }

    override fun getClickableView(): View {
        return binding.button
    }

    override fun createTitleBinding(): SingleImageBinding {
        return binding.footer
    }

    override fun onPause() {
        super.onPause()
        // The submit button is enabled again whenever the fragment pauses, for example after
        // navigating onward, so it can be tapped on return.
        binding.button.isEnabled = true
    }

    private fun bindListeners() {
        binding.footer.image.setOnClickListener {
            onTitleBackClick(it)
        }

        binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Done goes through performClick, so it takes exactly the same path as a button tap,
        // including the empty-input check.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.editText.addTextChangedListener(addEnableTextWatcher(binding.button, binding.editText))
        binding.button.setOnClickListener {
            onEnterButtonClick(it)
        }
    }

    private fun onTitleBackClick(v: View?) {
        // Before leaving, any token held in bindPhoneInfo is saved; with no bind info, nothing is
        // saved.
        loginViewModel.bindPhoneInfo?.token?.let { loginViewModel.saveToken(it) }
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.button.performClick()
            true
        } else {
            false
        }
    }

    private fun onEnterButtonClick(v: View?) {
        // Empty input stops here without calling either view model.
        if (hasEmptyInput(binding.editText)) {
            return
        }

        loginViewModel.setVerifyPhone(binding.editText.text.toString())
        // A missing token is sent as an empty string rather than skipping the request.
        viewModel.checkPhoneBound(binding.editText.text.toString(), loginViewModel.bindPhoneInfo?.token ?: "")
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and not duplicated when it is recreated.
        viewModel.phoneInfo.observe(viewLifecycleOwner) { showFacebookPhoneAlreadyExists(it) }
        viewModel.phoneBound.observe(viewLifecycleOwner) { navigateWithPageType(it) }
    }

    private fun showFacebookPhoneAlreadyExists(errors: String?) {
        navigateWithErrors(errors)
    }

    private fun navigateWithPageType(isBound: Boolean?) {
        // A null or false value is ignored; only true moves to the verify screen.
        if (isBound == true) {
            val arguments = Bundle()
            arguments.putInt("page_type", 1)
            navigateIfCurrent(
                NavHostFragment.Companion.findNavController(this),
                com.pelnelia.android_v2.R.id.bind_phone_input_flow,
                com.pelnelia.android_v2.R.id.bindPhoneVerifyKT,
                arguments,
            )
        }
    }

    private fun navigateWithErrors(errors: String?) {
        val arguments = Bundle()
        arguments.putString("errors", errors)
        navigateIfCurrent(
            NavHostFragment.Companion.findNavController(this),
            com.pelnelia.android_v2.R.id.bind_phone_input_flow,
            com.pelnelia.android_v2.R.id.bind_phone_exists_dialog,
            arguments,
        )
    }
}
