/*
 * Shows a screen where the user confirms a first and last name and picks interest tags, then saves
 * them. initView sets TagAdapter in a wrapping flexbox list, fills the name fields from the
 * launching intent, and observes the view model's tag list. onTagsChanged turns that list into a
 * loading, failure or list view. The text watchers and the adapter's check listener all call
 * updateSubmitButton, so the button follows isFormValid. Submitting sends the names and the
 * adapter's selected IDs through the view model, and both callbacks hide the loading state and
 * post event 61.
 */
package com.pelnelia.android_v2.modules.main.account.login.choose_interest

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import app.ui.binding.FormWithListBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.MsgResponse
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import event.BusEvent
import event.AppEventBus

class ChooseInterestActivityKT : BaseActivityKT<FormWithListBinding>() {

    /**
     * Obtained through viewModels(), so the same instance and its tag LiveData outlive a
     * configuration change of this activity.
     */
    private val viewModel: ChooseInterestViewModel by viewModels()
    /**
     * Created with the activity; it holds the current tags and their selection state, which
     * isFormValid and onSubmitClicked read directly.
     */
    private val adapter: TagAdapter = TagAdapter()



    override fun initView(savedInstanceState: Bundle?) {
        // initTagListView
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // row direction (0), wrapping onto new lines (1)
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.flexWrap = 1
        binding.recyclerView.layoutManager = flexboxLayoutManager
        binding.recyclerView.adapter = adapter
        // Listeners are attached before the names are set below, so those setText calls already
        // run the watchers, setting the label visibility and the button state.
        setupListeners()
        // getNameFromIntent
        val name1 = intent.getStringExtra("first_name")
        val name2 = intent.getStringExtra("last_name")

        // A missing or empty extra leaves the field empty, so a null never reaches setText.
        if (TextUtils.isEmpty(name1)) {
            binding.firstEdit.setText("")
        } else {
            binding.firstEdit.setText(name1)
        }

        if (TextUtils.isEmpty(name2)) {
            binding.secondEdit.setText("")
        } else {
            binding.secondEdit.setText(name2)
        }

        binding.failLayout.setOnErrorButtonClickListener { v -> onRetryClicked(v) }
        // Observed with this activity as owner, so updates stop when it is destroyed; loadTags
        // also runs on every initView, including after recreation.
        viewModel.getTagsLiveData().observe(this) { tags ->
            onTagsChanged(tags)
        }
        viewModel.loadTags()
    }

    override fun initData() {

    }

    override fun eventArriving(event: BusEvent) {
    }

    /**
     * 更新提交按钮状态，根据表单有效性启用/禁用
     */
    private fun updateSubmitButton() {
        binding.button.isEnabled = isFormValid()
    }

    /**
     * 验证表单有效性
     * 
     * 条件：
     * 1. 标签列表有数据时，选中的标签ID列表不为空 (adapter.getSelectedIds().isNotEmpty())
     * 2. first和second EditText都不为空
     * 
     * @return 如果表单有效返回true，否则返回false
     */
    private fun isFormValid(): Boolean {
        // Names are always required, but tags only once the adapter holds some: with 0 items and
        // names A and B the form is valid, while with 5 items and none checked it is not.
        return if (adapter.itemCount > 0) {
            adapter.getSelectedIds().isNotEmpty() &&
            !TextUtils.isEmpty(binding.firstEdit.text) &&
            !TextUtils.isEmpty(binding.secondEdit.text)
        } else {
            !TextUtils.isEmpty(binding.firstEdit.text) &&
            !TextUtils.isEmpty(binding.secondEdit.text)
        }

    }

    /**
     * 设置所有事件监听器
     * 
     * - 设置EditorActionListener（IME_ACTION_NEXT处理）
     * - 设置TextWatcher（first/second EditText）
     * - 设置TagCheckedListener（Adapter）
     * - 设置提交按钮点击监听器
     */
    private fun setupListeners() {
        // Setting IME_ACTION_NEXT here is what makes onEditorAction below receive that action ID
        // from the keyboard.
        binding.firstEdit.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.firstEdit.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        
        // 添加文本监听器
        binding.firstEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The label reads the field itself rather than s, and it is hidden while the field
                // is empty.
                binding.firstText.visibility = if (TextUtils.isEmpty(binding.firstEdit.text)) View.GONE else View.VISIBLE
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.secondEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.secondText.visibility = if (TextUtils.isEmpty(binding.secondEdit.text)) View.GONE else View.VISIBLE
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        
        adapter.setOnCheckedChangeListener(object : TagAdapter.TagCheckedListener {
            override fun onCheckedChanged(tagModel: RecommendTagMode, compoundButton: CompoundButton?, isChecked: Boolean) {
                // Any toggle can change whether at least one tag is chosen, so the button is
                // re-evaluated on each one.
                updateSubmitButton()
            }
        })
        
        binding.button.setOnClickListener { v ->
            onSubmitClicked(v)
        }
    }

    /**
     * 处理编辑器动作（EditorActionListener回调）
     * 
     * @param v TextView实例
     * @param actionId 动作ID
     * @param event KeyEvent事件
     * @return 如果处理了该动作返回true，否则返回false
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Returning true consumes the action, so the keyboard's default handling does not also
            // run.
            binding.secondEdit.requestFocus()
            true
        } else {
            false
        }
    }

    /**
     * 处理提交按钮点击事件
     * 
     * @param v View实例
     * 
     * 功能：
     * 1. 验证表单有效性（isFormValid）
     * 2. 表单有效时调用showLoading()和ViewModel.saveInterests()
     * 3. 调用saveInterests时传递选中的标签ID列表
     */
    private fun onSubmitClicked(v: View) {
        if (isFormValid()) {
            showLoading()
            val firstNameText = binding.firstEdit.text?.toString() ?: ""
            val lastNameText = binding.secondEdit.text?.toString() ?: ""
            val ids = adapter.getSelectedIds()
            viewModel.saveInterests(firstNameText, lastNameText, ids,
                { msgResponse -> onSaveSuccess(msgResponse) },
                { throwable -> onSaveError(throwable) })
        }
    }

    /**
     * 处理保存成功事件（成功回调）
     * 
     * @param msgResponse 响应消息
     * 
     * 功能：
     * 1. 隐藏加载提示
     * 2. 检查错误并显示提示消息（如果有）
     * 3. 如果没有错误，发送BusEvent(220)并关闭Activity
     */
    private fun onSaveSuccess(msgResponse: MsgResponse?) {
        hideLoading()
        // A null response counts as success too, because a null errors value passes isNullOrEmpty.
        if (msgResponse?.getErrors().isNullOrEmpty()) {
            val busEvent = BusEvent(220, null)
            AppEventBus.getInstance().post(busEvent)
            finish()
        } else {
            ToastUtils.showShortToast(msgResponse?.getErrors())
        }
        // finish() does not return early, so event 61 is posted in both branches, after event 220
        // on success.
        postRefreshEvent()
    }

    /**
     * 处理保存错误事件（ErrorListener错误回调）
     * 
     * @param it 错误对象
     * 
     * 功能：
     * 1. 发送BusEvent(61)事件
     * 2. 隐藏加载提示
     * 3. 关闭Activity
     */
    private fun onSaveError(it: Throwable) {
        // The throwable is not read; a failure gets the same refresh event and closes the screen
        // without a message.
        postRefreshEvent()
        hideLoading()
        finish()
    }


    /**
     * 处理重试按钮点击事件
     * 
     * 功能：
     * 1. 显示 loading 视图
     * 2. 调用 ViewModel.loadTags() 重新加载标签列表
     */
    private fun onRetryClicked(view: View?) {
        binding.failLayout.showLoadingView()
        viewModel.loadTags()
    }

    /**
     * 处理标签数据变化事件
     * 
     * 功能：
     * 1. 根据标签列表状态（null/空/有数据）切换视图
     * 2. null：显示加载视图
     * 3. 空：显示加载失败视图
     * 4. 有数据：显示 RecyclerView，更新 Adapter
     */
    private fun onTagsChanged(tags: List<RecommendTagMode>?) {
        if (tags == null) {
            binding.recyclerView.visibility = View.GONE
            binding.failLayout.showLoadingView()
            binding.failLayout.visibility = View.VISIBLE
            return
        }

        // An empty list is also what the view model sets when the request fails or returns no
        // data, so all these cases end on the fail view and its retry button.
        if (tags.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.failLayout.visibility = View.VISIBLE
            binding.failLayout.showLoadFailView()
            return
        }

        binding.failLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setTags(tags)
        // setTags only replaces the list, so this full refresh is what redraws the chips.
        adapter.notifyDataSetChanged()
    }

    override fun isEventBusEnabled(): Boolean = false

    private fun postRefreshEvent() {
        AppEventBus.getInstance().post(BusEvent(61))
    }

    override fun createBinding(): FormWithListBinding {
        return FormWithListBinding.inflate(layoutInflater)
    }

    override fun shouldInterceptBackPress(): Boolean? {
        ToastUtils.showShortToast(getString(R.string.choose_interest_close))
        return true
    }
}
