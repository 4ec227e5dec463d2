/*
 * Lists the user's saved credit cards. setupViews gets a PaymentViewModel, sets up the
 * RecyclerView with a CreditCardAdapter plus an extra add-card view, and wires the delete and edit
 * callbacks. It then observes the model's card list, error message and loading flag before asking
 * for the first load. Edit and add open the card editor with request codes 1 and 2, and
 * onActivityResult reloads only when either returns RESULT_OK. A swipe refresh reloads through
 * onRefresh, and the loading observer stops the refresh spinner once the flag goes false.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import app.core.android.modules.main.account.payment.card.CreditCardAdapter;
import app.core.android.modules.main.account.payment.card.PaymentViewModel;
import event.BusEvent;

import java.util.List;

/**
 * 信用卡管理页面
 */
public class PaymentListActivity extends BaseMVVMActivity {

    /**
     * These view fields are filled by PaymentListActivity_ViewBinding and cleared again by its
     * unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.page_load_fail_layout)
    public PageLoadFailLayout page_load_fail_layout;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * Created in setupViews; the callbacks and lifecycle methods below assume setupViews has
     * already run.
     */
    public PaymentViewModel paymentViewModel;
    public CreditCardAdapter creditCardAdapter;
    public View addCardView;
    /**
     * Pixel offsets, computed in setupViews, that the item decoration reads for the first row and
     * for every later row.
     */
    public int firstItemSpacing;
    public int itemSpacing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_list;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);
        // ViewModelProvider scopes the model to this activity, so it outlives configuration
        // changes such as rotation.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // 设置RecyclerView
        firstItemSpacing = Tools.dp2px(this, 10);
        itemSpacing = Tools.dp2px(this, 5);
        creditCardAdapter = new CreditCardAdapter(this);
        // Inflated with no parent, so the layout keeps no layout params of its own; the next line
        // sets full width and wrap-content height.
        addCardView = View.inflate(this, R.layout.activity_payment_list2, null);
        addCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The add-card view is handed to the adapter as an extra view, alongside the card rows.
        creditCardAdapter.addExtraView(addCardView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adapter position 0 gets the larger top gap, so three rows get top offsets of 10,
                // 5 and 5 dp converted to pixels.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstItemSpacing;
                } else {
                    outRect.top = itemSpacing;
                }
            }
        });
        recyclerView.setAdapter(creditCardAdapter);
        creditCardAdapter.setOnItemBtnClickListener(new CreditCardAdapter.OnItemBtnClickListener() {
            @Override
            public void onDeleteClick(CreditCard creditCard) {
                // The card is deleted by its id, with this activity passed to the model.
                paymentViewModel.deleteCard(PaymentListActivity.this, creditCard.getId());
            }

            // Request code 1 marks an edit; onActivityResult matches it to decide whether to
            // reload.
            @Override
            public void onEditClick(CreditCard creditCard) {
                // 修改信用卡
                new IntentNavigator(PaymentListActivity.this, 1).openEditCreditCardAccount(creditCard);
            }
        });
        addCardView.setOnClickListener(this::onAddCardClick);
        iv_toolbar_back.setOnClickListener(this::onBackClick);
        Tools.initListTopView(this, recyclerView, null, iv_top);

        // The observers are attached before the first load is requested below.
        paymentViewModel.getCardList().observe(this, this::updateCards);
        paymentViewModel.getErrorMessage().observe(this, this::showError);
        paymentViewModel.getLoading().observe(this, this::handleLoadingState);

        // 刷新页面
        paymentViewModel.getLoading().setValue(true);
        paymentViewModel.loadCards(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAddCardClick(View view) {
        // Request code 2 marks adding a new card; null means there is no card to prefill.
        new IntentNavigator(this, 2).openEditCreditCardAccount(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the edit (1) or add (2) screens reload the list, and only on
        // RESULT_OK, so a cancelled edit leaves the list as it is.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // 刷新页面
                paymentViewModel.getLoading().setValue(true);
                paymentViewModel.loadCards(this);
            }
        }
    }

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unlike the first load, this does not set loading to true, so the swipe spinner is the
        // only indicator. handleLoadingState(false) stops it.
        paymentViewModel.loadCards(this);
    }

    private void updateCards(List<CreditCard> creditCards) {
        // A null list is ignored. An empty list shows the page_load_fail_layout empty view, and
        // the adapter still gets the empty list.
        if (creditCards == null) return;

        if (creditCards.isEmpty()) {
            page_load_fail_layout.setVisibility(View.VISIBLE);
            page_load_fail_layout.showEmptyView(false);
        } else {
            page_load_fail_layout.setVisibility(View.GONE);
        }
        creditCardAdapter.setData(creditCards);
    }

    private void showError(String errorMsg) {
        // Null is the "no error" value.
        if (errorMsg == null) return;

        AlertDialogUtil.tipDialog(context, getString(R.string.error_title), errorMsg, null);
        // 清空错误信息
        paymentViewModel.getErrorMessage().setValue(null);
    }

    private void handleLoadingState(Boolean show) {
        // Null is ignored. True shows the loading dialog; false stops the swipe-refresh spinner
        // and dismisses the dialog, covering both the initial and the pull-to-refresh loads.
        if (show == null) return;

        if (show) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            dismissLoading();
        }
    }

    @Override
    public void eventArriving(BusEvent eventMessage) {

    }
}
