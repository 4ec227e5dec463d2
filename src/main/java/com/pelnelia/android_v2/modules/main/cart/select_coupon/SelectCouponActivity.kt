/*
 * Lets the user type a coupon code or pick one from a list, then shows whether a coupon is applied
 * to the cart. The activity builds a RecyclerView with an input-form header, a coupon adapter and
 * an empty-state footer, and sends user actions to CartSelectCouponViewModel through applyCoupon,
 * loadCart and loadValidCoupons. The view model's LiveData drives the screen: valid coupons refill
 * the list, cart info syncs the selected coupon and the applied-coupon banner, and couponCode
 * switches the header button between apply and remove. The lateinit fields are set in initView and
 * setupEmptyView, and the observers and updateApplyButton use them afterwards.
 */
package com.pelnelia.android_v2.modules.main.cart.select_coupon

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponItemView
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.InputFormBinding2
import app.ui.binding.RefreshRecyclerBinding
import event.BusEvent
import java.math.BigDecimal
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class SelectCouponActivity : BaseActivityKT<RefreshRecyclerBinding>() {

    private val context: Context = this
    private val couponViewModel by viewModels<CartSelectCouponViewModel>()
    /**
     * Converted lazily, so the dp-to-pixel work runs on first use by the item decoration rather
     * than when the activity is constructed.
     */
    private val smallSpacing by lazy { Tools.dp2px(this, 20f) }
    private val largeSpacing by lazy { Tools.dp2px(this, 50f) }

    private lateinit var adapter: CartSelectCouponAdapter
    private lateinit var headBinding: InputFormBinding2
    private lateinit var applyCouponListener: View.OnClickListener
    private lateinit var removeCouponListener: View.OnClickListener
    private lateinit var emptyView: TextView

    override fun createBinding(): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(layoutInflater)
    }

    override fun initView(bundle: Bundle?) {
        binding.loadingState.text.setText(getString(R.string.loading___))
        setupSwipeRefresh(binding.refreshLayout)
        adapter = CartSelectCouponAdapter()
        headBinding = InputFormBinding2.inflate(layoutInflater, null, false).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val headView: View = headBinding.root
        adapter.addHeaderView(headView)
        // A coupon row reports validAction. When it is true, only the cart is reloaded. Otherwise
        // the row's id and code go to applyCoupon.
        adapter.listener = (object : CouponItemView.ActionListener {
            override fun onAction(code: String?, couponId: String?, validAction: Boolean) {
                if (validAction) {
                    couponViewModel.loadCart()
                } else {
                    couponViewModel.applyCoupon(couponId, code)
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, a full list refresh replaces the rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View,
                                        parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example: with one header and three coupons, position 1 gets a 50dp top,
                // positions 2 and 3 get 20dp, and position 3 also gets a 50dp bottom.
                val pos = parent.getChildLayoutPosition(view)
                if (adapter.isFooterViewPos(pos) || adapter.isHeaderViewPos(pos)) {
                    return // don't offset header/footer view
                }
                // The first real coupon row sits just after the headers, so it gets the larger gap
                // below the input form.
                if (pos == adapter.headersCount) {
                    outRect.top = largeSpacing
                } else {
                    outRect.top = smallSpacing
                }
                // Only the last real coupon gets bottom space. The empty-state footer is excluded
                // by the header/footer check above.
                if (pos == adapter.headersCount + adapter.realItemCount - 1) {
                    outRect.bottom = largeSpacing
                }
            }
        })
        headBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateApplyButton()
            }
        })
        // The keyboard's Done action runs whichever listener the button holds at that moment, so
        // it applies or removes depending on the current state.
        headBinding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                headBinding.button.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        // A blank field is ignored. A typed code is applied with a null coupon id, so only the
        // code identifies it.
        applyCouponListener = View.OnClickListener {
            val code = headBinding.editText.text?.toString()
            if (code.isNullOrEmpty()) {
                return@OnClickListener
            }
            couponViewModel.applyCoupon(null, code)
        }
        // Removal is handled by reloading the cart, the same call a row makes when validAction is
        // true.
        removeCouponListener = View.OnClickListener {
            couponViewModel.loadCart()
        }
        binding.actionButton.setOnClickListener { v: View? ->
            finish()
        }
        Tools.initListTopView(this, binding.recyclerView, null, binding.emptyImage)
        binding.loadingState.image.setOnClickListener {
            finish()
        }
        setupEmptyView()
        observeViewModel()
        updateApplyButton()
    }

    private fun observeViewModel() {
        observeViewModel(couponViewModel)
        // Observers are removed before being re-added, so a repeated call cannot stack duplicate
        // dialogs.
        couponViewModel.message.removeObservers(this)
        couponViewModel.message.observe(this, Observer { msg: String? ->
            if (msg != null) {
                AlertDialogUtil.tipDialog(this, getString(R.string.coupon_error_title), msg, null)
                // The value is reset after the dialog is shown. LiveData replays its last value to
                // new observers, so without the reset the same error could show again.
                couponViewModel.message.setValue(null)
            }
        })
        couponViewModel.errorTip.removeObservers(this)
        couponViewModel.errorTip.observe(this, Observer { msg: String? ->
            if (msg != null) {
                AlertDialogUtil.tipDialog(this, getString(R.string.coupon_error_title), msg, null)
                couponViewModel.errorTip.setValue(null)
            }
        })
        // Each non-null list replaces the adapter contents. The empty footer is added only when
        // the list is empty and not already present, and it is removed otherwise.
        couponViewModel.validCouponsLiveData.observe(this, Observer { validCoupons ->
            if (validCoupons != null) {
                adapter.updateList(ListUpdate(UpdateType.REFRESH_LIST, validCoupons))
                if (validCoupons.isEmpty()) {
                    if (!adapter.mFootViews.containsValue(emptyView)) {
                        adapter.addFooterView(emptyView)
                    }
                } else {
                    adapter.removeFooterView(emptyView)
                }
            }
        })
        // When cart info arrives, the selected coupon is re-marked against the coupon list
        // currently held, and then the banner is redrawn.
        couponViewModel.cartInfoLiveData.observe(this, Observer { cartInfo: CartInfo? ->
            if (cartInfo != null) {
                couponViewModel.updateSelectedCoupon(couponViewModel.validCouponsLiveData.value)
                showCouponInfo(cartInfo)
            }
        })
        couponViewModel.couponCode.observe(this, Observer { codeApplied: String? ->
            if (codeApplied != null) {
                // setText fires afterTextChanged, which already calls updateApplyButton, so only
                // the null branch calls it directly.
                headBinding.editText.setText(codeApplied)
                headBinding.editText.setSelection(headBinding.editText.length())
            } else {
                updateApplyButton()
            }
        })
    }

    private fun showCouponInfo(cartInfo: CartInfo) {
        // With no coupon on the cart, the banner and divider are hidden. If a coupon exists but
        // has no id, the method changes nothing, and the banner keeps its previous state.
        if (cartInfo.coupon == null) {
            binding.contentLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
            return
        }
        // Example: code SAVE10 becomes "SAVE10" with quotes and a trailing space, then goes into
        // the format string. With no code, an empty string is used.
        val code = if (cartInfo.coupon?.couponCode != null) "\"" + cartInfo.coupon?.couponCode + "\" " else ""
        var amount: String? = null
        if (cartInfo.coupon?.id != null) {
            val discountAmount = cartInfo.getCouponDiscount
            // The saved amount is shown only for a positive discount on a non-promotion cart.
            // Otherwise, only the applied sentence is shown.
            if (discountAmount != null && discountAmount > BigDecimal.ZERO && !cartInfo.isPromotion) {
                amount = MoneyTools.getMoneyStr(discountAmount)
            }
            var content = String.format(getString(R.string.your_coupon_o_has_been_successfully_applied_to_your_pending_order),
                    code)
            val builder = StringBuilder(content)
            if (amount != null) {
                builder.append(": ")
                builder.append(String.format(getString(R.string.you_saved_o_with_this_coupon), amount))
            }
            content = builder.toString()
            // The string resources may contain HTML markup, so the text is parsed rather than set
            // as plain text.
            binding.titleText.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            binding.contentLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * The button state follows couponCode alone. While a code is applied, the field is locked and
     * the button becomes a red Remove. Otherwise, it is an Apply button that is disabled at half
     * alpha while the field is empty.
     */
    private fun updateApplyButton() {
        val codeApplied = couponViewModel.couponCode.value
        if (codeApplied != null) {
            headBinding.editText.isEnabled = false
            headBinding.button.setBackgroundResource(R.drawable.bg_cancel_btn)
            headBinding.button.setTextColor(Tools.getColor(R.color.color_red_btn))
            headBinding.button.setText(R.string.remove)
            headBinding.button.setOnClickListener(removeCouponListener)
            headBinding.button.isEnabled = true
            headBinding.button.alpha = 1f
        } else {
            headBinding.editText.isEnabled = true
            headBinding.button.setBackgroundResource(R.drawable.bg_orange_btn)
            headBinding.button.setTextColor(Tools.getColor(R.color.coupon_apply_button_text))
            headBinding.button.setText(R.string.apply)
            headBinding.button.setOnClickListener(applyCouponListener)
            if (headBinding.editText.text == null || headBinding.editText.text!!.isEmpty()) {
                headBinding.button.isEnabled = false
                headBinding.button.alpha = 0.5f
            } else {
                headBinding.button.isEnabled = true
                headBinding.button.alpha = 1f
            }
        }
    }

    /**
     * During a pull-to-refresh, the swipe spinner stands in for the base loading view. Once
     * refreshing stops, later calls go back to the base class.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (!binding.refreshLayout.isRefreshing) {
            super.setLoadingVisible(visible)
        } else {
            binding.refreshLayout.isRefreshing = visible
        }
    }

    /**
     * A refresh reloads only the valid-coupon list. Cart info and the applied code arrive through
     * their own LiveData.
     */
    override fun onRefresh() {
        super.onRefresh()
        reloadCoupons()
    }

    override fun initData() {
        // The first load uses the same path as pull-to-refresh.
        onRefresh()
    }

    /**
     * The event bus is off, so eventArriving is left empty.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun eventArriving(event: BusEvent) {
    }

    private fun reloadCoupons() {
        couponViewModel.loadValidCoupons()
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.white
    }

    /**
     * Built once and reused as the list footer whenever the coupon list is empty. The padding is
     * 50dp on each side and 66dp on top.
     */
    private fun setupEmptyView() {
        emptyView = TextView(this)
        val typeface = ResourcesCompat.getFont(this, R.font.circe_extrabold)
        emptyView.typeface = typeface
        emptyView.setTextColor(ContextCompat.getColor(this, R.color.gray_666))
        emptyView.textSize = 24f
        emptyView.gravity = Gravity.CENTER
        emptyView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val pdh = Tools.dp2px(this, 50f)
        val pdv = Tools.dp2px(this, 66f)
        emptyView.setPadding(pdh, pdv, pdh, 0)
        emptyView.setText(R.string.you_do_not_have_any_coupons)
    }
}
