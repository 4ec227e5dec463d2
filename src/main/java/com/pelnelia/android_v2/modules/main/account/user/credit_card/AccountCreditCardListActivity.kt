/*
 * Shows the user's saved cards in a list that has an add-card button as its header, and deletes a
 * card once the list's dialog confirms it. initView wires the toolbar, the swipe refresh, the
 * adapter and its spacing, and then observes the view model's card LiveData; each non-null list it
 * emits replaces the adapter's rows. Cards are fetched from initData, from every onResume and from
 * pull-to-refresh, and the loading state shows as the refresh spinner. A bus event with code 60
 * closes the screen.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ActivityAccountCreditCardListBinding
import app.ui.binding.ButtonBinding2
import event.BusEvent
import app.navigation.IntentNavigator

class AccountCreditCardListActivity : BaseActivityKT<ActivityAccountCreditCardListBinding>() {

    private val viewModel: AccountCreditCardListViewModel by viewModels()

    private val adapter by lazy { createAdapter() }

    /**
     * The margins are lazy, so each dp-to-pixel conversion runs once, the first time the item
     * decoration lays out rows.
     */
    private val horizontalMargin by lazy { computeHorizontalMargin(this) }

    private val headerTopMargin by lazy { computeHeaderTopMargin(this) }

    private val itemTopMargin by lazy { computeItemTopMargin(this) }

    private val footerBottomMargin by lazy { computeFooterMargin(this) }

    private fun createAdapter() = CreditCardAdapter()

    private fun resolveHeaderTopMargin() = headerTopMargin

    private fun resolveFooterBottomMargin() = footerBottomMargin

    private fun resolveHorizontalMargin() = horizontalMargin

    private fun resolveItemTopMargin() = itemTopMargin

    private fun observeCards() {
        observeViewModel(viewModel)
        viewModel.cardsLiveData.observe(this) { cards -> onCardsChanged(cards) }
    }

    private fun onCardsChanged(cards: List<CreditCard>?) {
        // A null list is ignored and the rows already shown stay.
        cards?.let { getCardAdapter().setCards(it) }
    }

    override fun createBinding(): ActivityAccountCreditCardListBinding {
        return ActivityAccountCreditCardListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.title.setText(R.string.payment_methods_title)
        binding.includeToolbar.backButton.setOnClickListener { onBackClick(it) }
        setupSwipeRefresh(binding.swipeRefresh)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The header is inflated with no parent, so it gets no layout params from its layout, and
        // is given match-parent width and wrap-content height (-1 and -2) by hand.
        val headerBinding = ButtonBinding2.inflate(LayoutInflater.from(this), null, false)
        headerBinding.root.layoutParams = ViewGroup.LayoutParams(-1, -2)
        headerBinding.root.setOnClickListener { navigateToAddCard(it) }
        // The same header binding is passed to the decoration, which finds the header row by
        // comparing views.
        getCardAdapter().addHeaderView(headerBinding.root)
        // The adapter passes a card id here only after the user confirms deletion in its dialog,
        // and the id goes on to the view model.
        getCardAdapter().setOnCardSelectedListener { deleteCard(it) }
        binding.recyclerView.adapter = getCardAdapter()
        binding.recyclerView.addItemDecoration(CreditCardItemDecoration(headerBinding, this))
        observeCards()
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.swipeRefresh.isRefreshing = true
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Passing true makes the view model raise its loading flag, so the spinner stays on until
        // the fetch callback clears it.
        viewModel.fetchCards(true)
    }

    override fun initData() {
        viewModel.fetchCards(true)
    }

    override fun eventArriving(event: BusEvent) {
        val eventType = event.code
        if (eventType == 60) {
            finish()
        }
    }

    override fun getStatusBarColorRes(): Int? = R.color.status_bar_grey

    override fun isEventBusEnabled() = true

    /**
     * Refetches whenever the screen comes back to the foreground, for example after returning from
     * the card editor, so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    private fun navigateToAddCard(anchor: View) {
        IntentNavigator(this).openEditCreditCardAccount(null)
    }

    private fun deleteCard(cardId: Int) {
        viewModel.deleteCard(cardId)
    }

    private fun computeFooterMargin(activity: AccountCreditCardListActivity) = Tools.dp2px(activity, 48f)

    private fun computeHorizontalMargin(activity: AccountCreditCardListActivity) = Tools.dp2px(activity, 24f)

    private fun computeItemTopMargin(activity: AccountCreditCardListActivity) = Tools.dp2px(activity, 16f)

    private fun computeHeaderTopMargin(activity: AccountCreditCardListActivity) = Tools.dp2px(activity, 20f)

    private fun onBackClick(anchor: View) = finish()

    // Spaces the header button and the cards, with extra bottom space after the last item
    private class CreditCardItemDecoration(private val headerBinding: ButtonBinding2, private val activity: AccountCreditCardListActivity) : RecyclerView.ItemDecoration() {

        // Every row gets 24dp on the left and right, and the header row gets 20dp on top while
        // card rows get 16dp. Only the row whose layout position equals the adapter's itemCount
        // minus one also gets 48dp below it. For example, with itemCount 4, position 3 gets the
        // bottom space.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildLayoutPosition(view)
            if (view == headerBinding.root) {
                outRect.top = activity.resolveHeaderTopMargin()
            } else {
                outRect.top = activity.resolveItemTopMargin()
            }
            outRect.left = activity.resolveHorizontalMargin()
            outRect.right = activity.resolveHorizontalMargin()
            if (position == activity.getCardAdapter().itemCount - 1) {
                outRect.bottom = activity.resolveFooterBottomMargin()
            }
        }
    }

    fun getCardAdapter(): CreditCardAdapter {
        return adapter
    }

    fun getCardListViewModel(): AccountCreditCardListViewModel {
        return viewModel
    }
}
