/*
 * A credit-card picker panel. Each constructor inflates a refreshable list layout into this view,
 * but nothing else is usable until bind runs. bind builds the adapter, the optional headers and
 * the button handlers, then subscribes to the view model's card and refreshing LiveData. Each
 * loaded card list gets the session's card put in front, is filtered by view-model flags, and is
 * passed to the adapter. Picking a card in the adapter decides which of the two bottom buttons is
 * shown, and the buttons and the add-card header report back through onBtnClickListener.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.CreditCardItemDecoration
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.CreditCardListAdapter
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.CreditCardViewModel
import app.ui.binding.RefreshableListBinding
import app.ui.binding.RelativeButtonBinding
import app.search.CheckoutSession

class ChooseCreditCardGroupView : RelativeLayout {

    interface OnCardActionListener {
        fun onAddCardClick()
        fun onCardSelected(card: CreditCard)
        fun onCardAction(actionType: Int, card: CreditCard?)
    }

    private lateinit var binding: RefreshableListBinding
    private lateinit var addNewCardBtnBinding: RelativeButtonBinding
    private lateinit var adapter: CreditCardListAdapter
    var onBtnClickListener: OnCardActionListener? = null
    /**
     * Reads through binding, which every constructor inflates, so it can be used before bind.
     */
    val swipeRefreshLayout: SwipeRefreshLayout
        get() {
            return binding.swipeRefreshLayout
        }

    private var viewModel: CreditCardViewModel? = null
    private var showExtraItems = false
    private var isAddressMode = false

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun bind(
        profile: Profile?,
        viewModel: CreditCardViewModel,
        isAddressMode: Boolean,
        headerView: View? = null,
        showExtraItems: Boolean = false
    ) {
        this.viewModel = viewModel
        this.isAddressMode = isAddressMode

        // Inflated with no parent. It only appears on screen if it is added below as an adapter
        // header.
        addNewCardBtnBinding =
            RelativeButtonBinding.inflate(LayoutInflater.from(context), null, false)
                .apply {
                    root.setOnClickListener(::onAddNewCardClick)
                }

        this.showExtraItems = showExtraItems

        // Header order is the caller's headerView first, then the add-card button when
        // setCardFlag(2, isAddressMode) is true.
        adapter = CreditCardListAdapter().apply {
            if (headerView != null) {
                addHeaderView(headerView)
            }
            if (viewModel.setCardFlag(
                    2,
                    isAddressMode
                )
            ) {
                addHeaderView(addNewCardBtnBinding.root)
            }
            // Hands the adapter the profile's id, or null when no profile is given.
            pendingId = profile?.id
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChooseCreditCardGroupView.context)
            adapter = this@ChooseCreditCardGroupView.adapter
            addItemDecoration(CreditCardItemDecoration())
        }
        binding.firstButton.setOnClickListener(::onConfirmCardClick)
        binding.secondButton.setOnClickListener(::onCardItemAction)
        // An expired card shows only firstButton, which confirms through onConfirmCardClick. Any
        // other card, including null (because null == true is false), shows only secondButton,
        // which goes to onCardItemAction.
        adapter.listener = (object : CreditCardListAdapter.OnCardSelectedListener {
            override fun onSelected(card: CreditCard?, position: Int) {
                if (card?.isExpired() == true) {
                    binding.firstButton.visibility = View.VISIBLE
                    binding.secondButton.visibility = View.GONE
                } else {
                    binding.firstButton.visibility = View.GONE
                    binding.secondButton.visibility = View.VISIBLE
                }
            }
        })
        // Must come last, because loaded data goes to adapter, which is assigned above.
        observeData()
    }


    private fun onAddNewCardClick(v: View) {
        onBtnClickListener?.onAddCardClick()
    }

    private fun onConfirmCardClick(v: View) {
        // Does nothing when the adapter has no selected card.
        adapter.selectedCard?.let {
            onBtnClickListener?.onCardSelected(it)
        }
    }

    /**
     * Replaces every existing scroll listener. Passing null just clears them.
     */
    fun setOnScrollListener(l: RecyclerView.OnScrollListener?) {
        binding.recyclerView.clearOnScrollListeners()
        l?.let {
            binding.recyclerView.addOnScrollListener(l)
        }
    }

    private fun onCardItemAction(v: View) {
        onBtnClickListener?.apply {
            // Forwards the adapter's selectedType together with the selected card, which may be
            // null.
            adapter.selectedType.let { type ->
                onCardAction(type, adapter.selectedCard)
            }
        }
    }


    private fun onCardsLoaded(list: List<CreditCard>?) {
        // A null emission is ignored, and the adapter keeps its current data.
        if (list == null) {
            return
        }
        val cardsList: MutableList<CreditCard> = list.toMutableList()

        // The session's current card, if any, is shown first
        CheckoutSession.selectedCard?.let {
            // Inserted before filtering, so it is dropped along with the other cards when flag 2
            // is off.
            cardsList.add(0, it)
        }
        setCreditCardListData(cardsList)
    }

    private fun onRefreshChanged(t: Boolean?) {
        // A null value leaves the spinner as it is.
        if (t == null) {
            return
        }
        binding.swipeRefreshLayout.isRefreshing = t
    }

    private fun setCreditCardListData(list: List<CreditCard>) {
        // The list mixes CreditCard objects and Int entries. For example, three cards with every
        // flag true and showExtraItems on gives [c1, c2, c3, 1, 2]. With showExtraItems off it
        // gives [c1, c2, c3].
        val cardList = mutableListOf<Any>()

        if (viewModel?.setCardFlag(2, isAddressMode) == true) {
            cardList.addAll(list)
        }

        if (showExtraItems) {
            if (viewModel?.setCardFlag(1, isAddressMode) == true) {
                cardList.add(1)
            }
            if (viewModel?.setCardFlag(
                    39,
                    isAddressMode
                ) == true
            ) {
                cardList.add(2)
            }
        }

        adapter.updateData(cardList)
    }

    /**
     * Inflates straight into this view, so binding exists before any other member reads it.
     */
    fun initBinding() {
        binding = RefreshableListBinding.inflate(LayoutInflater.from(context), this)
    }

    fun observeData() {
        // The view must be hosted by an AppCompatActivity, otherwise this cast throws. The
        // activity is the lifecycle owner for both observers.
        val activity = context as AppCompatActivity
        viewModel?.getCreditCards()?.observe(activity) {
            onCardsLoaded(it)
        }
        viewModel?.refreshing?.observe(activity) {
            onRefreshChanged(it)
        }
    }

    fun setUseAddressBtnText(text: String) {
        binding.secondButton.text = text
    }
}
