/*
 * Builds a two-column grid of action buttons for one order. setData stores the order, asks
 * buildButtonTypes which actions apply, sets the row count and adds one button per action through
 * createButton. Each button's click handler reads the stored order field and opens the matching
 * screen through IntentNavigator. Every constructor runs initView, which fills the pixel sizes
 * that createButton reads. setData must run before any click, because the handlers dereference the
 * order field.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import app.navigation.IntentNavigator;

public class OrderDetailFunctionButtonView extends GridLayout {
    /**
     * Action kinds a button can carry; each constant holds a fixed int code from 0 to 4, returned
     * by getValue.
     */
    public enum FunctionButtonType {
        RE_ORDER(0),
        INQUIRY(1),
        CANCEL(2),
        WRITE_PRODUCT_REVIEW(3),
        RETURN_OR_REPLACE(4);

        private int value;

        FunctionButtonType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public int itemHeight;
    public int horizontalMargin;
    public int verticalMargin;
    public int buttonPadding;
    public Order order;

    public OrderDetailFunctionButtonView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailFunctionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailFunctionButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns actions in display order. CANCEL comes first when allowed, then RE_ORDER and
     * INQUIRY, which are always added, so the list never has fewer than two entries; a null
     * Boolean flag counts as false.
     */
    public final List<FunctionButtonType> buildButtonTypes(Order order) {
        List<FunctionButtonType> types = new ArrayList<>();
        if (order.getCanCancel() != null && order.getCanCancel()) {
            types.add(FunctionButtonType.CANCEL);
        }

        types.add(FunctionButtonType.RE_ORDER);
        types.add(FunctionButtonType.INQUIRY);

        // A review button needs both a shipping time and at least one order item.
        if (order.getShippedAt() != null && order.getOrderItems() != null && order.getOrderItems().size() > 0) {
            types.add(FunctionButtonType.WRITE_PRODUCT_REVIEW);
        }

        if (order.getCanReturn() != null && order.getCanReturn()) {
            types.add(FunctionButtonType.RETURN_OR_REPLACE);
        }

        return types;
    }

    /**
     * Builds one styled button for the given action; colSpan is 1 or 2 within the two-column grid.
     */
    public final AppCompatTextView createButton(FunctionButtonType type, int colSpan) {
        final Context context = getContext();
        // Zero width with column weight 1.0 lets the grid split its width evenly between the
        // columns; the height is the fixed itemHeight from initView.
        LayoutParams lp = new LayoutParams(new ViewGroup.LayoutParams(0, itemHeight));
        lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan, 1.0f);
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        AppCompatTextView button = new AppCompatTextView(getContext());
        button.setBackgroundResource(R.drawable.back_order_details_function_button);
        button.setTextColor(ContextCompat.getColor(context, R.color.gray___333333));
        button.setGravity(Gravity.CENTER);
        button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setTypeface(ResourcesCompat.getFont(context, R.font.sofia_pro_regular_az));
        button.setLayoutParams(lp);


        // Every enum constant is handled below, so each button gets both a text and a listener;
        // the lambdas capture the view's context.
        View.OnClickListener listener = null;
        switch (type) {
            case RE_ORDER:
                button.setText(R.string.buy_it_again);
                listener = view -> onReOrderClick(context, view);
                break;

            case INQUIRY:
                button.setText(R.string.questions);
                listener = view -> new IntentNavigator(context).openWebView(context.getString(R.string.order_detail_contact_faq), false);
                break;

            case CANCEL:
                button.setText(R.string.cancel);
                listener = view -> onCancelClick(context, view);
                break;

            case WRITE_PRODUCT_REVIEW:
                button.setText(R.string.write_a_product_review_v1_4_1);
                listener = view -> onWriteReviewClick(context, view);
                break;

            case RETURN_OR_REPLACE:
                button.setText(R.string.return_replace);
                listener = view -> onReturnClick(context, view);
                break;
        }

        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Fixes the grid at two columns and converts the dp sizes to pixels once. With a 7.5 dp margin
     * on each side of a button, two neighbouring buttons sit 15 dp apart.
     */
    public final void initView(Context context) {
        setColumnCount(2);
        setRowCount(1);
        setBackgroundResource(R.color.white);

        int padding = Tools.dp2px(context, 2.5f);
        int verticalPadding = Tools.dp2px(context, 5);

        setPadding(padding, verticalPadding, padding, verticalPadding);

        itemHeight = Tools.dp2px(context, 40);
        horizontalMargin = Tools.dp2px(context, 7.5f);
        verticalMargin = Tools.dp2px(context, 5);
        buttonPadding = Tools.dp2px(context, 3);
    }


    public final void onReOrderClick(Context context, View view) {
        new IntentNavigator(context).openReorder(order);
    }

    public final void onCancelClick(Context context, View view) {
        new IntentNavigator(context).openCancelOrder(order.getId());
    }

    public final void onWriteReviewClick(Context context, View view) {
        new IntentNavigator(context).openWriteReviewList(order.getId());
    }

    /**
     * The order's created_at API string is parsed to a date and reformatted before it is passed
     * along with the order id.
     */
    public final void onReturnClick(Context context, View view) {
        new IntentNavigator(context).openReturnOrReplace(order.getId(),
                TimeFormatUtils.stringTime(TimeFormatUtils.apiStrTimeToDate(order.getCreated_at())));
    }

    /**
     * Removes all existing buttons first, so calling this again rebuilds the grid for the new
     * order.
     */
    public void setData(Order order) {
        this.order = order;
        removeAllViews();
        List<FunctionButtonType> types = buildButtonTypes(order);

        // Rows are the button count divided by two, rounded up: five actions give 5/2 = 2, plus 1
        // for the remainder, so 3 rows.
        int rowCount = types.size() / 2;
        if (types.size() % 2 == 1) {
            rowCount = rowCount + 1;
        }

        setRowCount(rowCount);

        // 奇数个按钮时，最后一个占两列
        for (int i = 0; i < types.size(); i++) {
            // With five actions the last index is 4, which is even, so that button spans both
            // columns; with four actions the last index 3 is odd and every button spans one
            // column.
            addView(createButton(types.get(i), (i == types.size() - 1 && i % 2 == 0) ? 2 : 1));
        }
    }
}
