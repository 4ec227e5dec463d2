/*
 * Builds a two-column grid of action buttons for an order. setData stores the order, asks
 * getAvailableButtons which actions apply, sets the row count to fit them and adds one button per
 * action from createButton; when the count is odd the last button spans both columns. Each
 * button's click handler reads the stored order field, so setData must run before any button is
 * tapped. The listeners open the matching screen through IntentNavigator, and the sizes computed
 * once in initView are reused by every createButton call.
 */
package com.pelnelia.android_v2.modules.order.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.gridlayout.widget.GridLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import shop.app.client.core.common.config.UrlConfig;
import app.navigation.IntentNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailFunctionButtonView extends GridLayout {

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
	 * getValue exposes the numeric values, but the order in which buttons appear comes from
	 * getAvailableButtons, not from these numbers.
	 */
	public enum ButtonType {
		RE_ORDER(0),
		INQUIRY(1),
		CANCEL(2),
		WRITE_PRODUCT_REVIEW(3),
		RETURN_OR_REPLACE(4);
		
		private int value;
		
		private ButtonType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
	
	/**
	 * Pixel sizes converted from dp once in initView and read by createButton for every button it
	 * makes.
	 */
	public int horizontalMargin, verticalMargin, buttonHeight, buttonPadding;
	
	/**
	 * Set by setData and read by the click handlers; it stays null until setData has run.
	 */
	public Order order;

	/**
	 * Runs from every constructor; the column count stays 2, while setData later replaces this row
	 * count of 1 to fit the buttons.
	 */
	public final void initView(Context context) {
		this.setColumnCount(2);
		this.setRowCount(1);

		this.setBackgroundResource(R.color.plain_white_background);

		int sidePadding = Tools.dp2px(context, 2.5f);
		int verticalPadding = Tools.dp2px(context, 5);
		this.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);

		buttonHeight = Tools.dp2px(context, 40f);
		horizontalMargin = Tools.dp2px(context, 7.5f);
		verticalMargin = Tools.dp2px(context, 5f);
		buttonPadding = Tools.dp2px(context, 3f);
	}

	private void onReOrderClick(Context context, View view) {
		new IntentNavigator(context).openReorder(order);
	}

	private void onInquiryClick(Context context, View view) {
		new IntentNavigator(context).openWebView(UrlConfig.getInstance().getInquiryUrl(context).toString(), false);
	}

	private void onCancelClick(Context context, View view) {
		new IntentNavigator(context).openCancelOrder(order.getId());
	}

	private void onWriteReviewClick(Context context, View view) {
		new IntentNavigator(context).openWriteReviewList(order.getId());
	}

	private void onReturnClick(Context context, View view) {
		// The order's creation time string is parsed to a Date and reformatted, and that text is
		// passed on as the pay date.
		Date payDate = TimeFormatUtils.apiStrTimeToDate(order.getCreated_at());
		String payDateStr = TimeFormatUtils.stringTime(payDate);
		new IntentNavigator(context).openReturnOrReplace(order.getId(), payDateStr);
	}

	/**
	 * Builds the list in display order: CANCEL first when allowed, then RE_ORDER and INQUIRY,
	 * which are always present, then review and return when they apply. A null flag counts as
	 * false, so the list holds from two to five entries.
	 */
	public final List<ButtonType> getAvailableButtons(Order order) {
		List<ButtonType> buttonList = new ArrayList<>();
		boolean canCancel = order.getCanCancel() != null && order.getCanCancel();
		if (canCancel) {
			// 可以取消
			buttonList.add(ButtonType.CANCEL);
		}

		buttonList.add(ButtonType.RE_ORDER);
		buttonList.add(ButtonType.INQUIRY);

		// Review needs both a ship time and at least one order item; a null item list is treated
		// the same as an empty one.
		if (order.getShippedAt() != null && order.getOrderItems() != null && order.getOrderItems().size() > 0) {
			buttonList.add(ButtonType.WRITE_PRODUCT_REVIEW);
		}

		if (order.getCanReturn() != null && order.getCanReturn()) {
			buttonList.add(ButtonType.RETURN_OR_REPLACE);
		}

		return buttonList;
	}

	public final AppCompatTextView createButton(ButtonType buttonType, int colSpan) {
		final Context context = getContext();

		// Zero width with column weight 1 makes the columns share the grid width equally instead
		// of sizing to their text.
		GridLayout.LayoutParams params = new LayoutParams(new ViewGroup.LayoutParams(0, buttonHeight));
		params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan, 1f);
		params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

		AppCompatTextView button = new AppCompatTextView(getContext());
		button.setBackgroundResource(R.drawable.button_primaryalert);
		button.setTextColor(ContextCompat.getColor(context, R.color.function_button_text));
		button.setGravity(Gravity.CENTER);
		button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		button.setEllipsize(TextUtils.TruncateAt.END);
		button.setTypeface(ResourcesCompat.getFont(context, R.font.robotomedium));
		button.getPaint().setFakeBoldText(true);
		button.setLayoutParams(params);

		View.OnClickListener onClickListener = null;

		switch (buttonType) {
			case RE_ORDER:
				button.setText(R.string.re_order);
				onClickListener = v -> onReOrderClick(context, v);
				break;
			case INQUIRY:
				button.setText(R.string.inquiry);
				onClickListener = v -> onInquiryClick(context, v);
				break;
			case CANCEL:
				button.setText(R.string.cancel);
				onClickListener = v -> onCancelClick(context, v);
				break;
			case WRITE_PRODUCT_REVIEW:
				button.setText(R.string.order_write_product_review);
				onClickListener = v -> onWriteReviewClick(context, v);
				break;
			case RETURN_OR_REPLACE:
				button.setText(R.string.return_and_replacement);
				onClickListener = v -> onReturnClick(context, v);
				break;
		}

		button.setOnClickListener(onClickListener);

		return button;
	}

	public void setData(Order order) {
		this.order = order;

		// Clearing first keeps repeated setData calls from stacking buttons from an earlier order.
		removeAllViews();

		List<ButtonType> buttonTypes = getAvailableButtons(order);

		// Rows are the button count halved and rounded up: five buttons give 5/2 = 2, plus one for
		// the remainder, so 3 rows.
		int rowCount = buttonTypes.size() / 2;
		if (buttonTypes.size() % 2 == 1) {
			setRowCount(rowCount + 1);
		} else {
			setRowCount(rowCount);
		}

		// 按钮数为奇数时，最后一个按钮占两列
		for (int i = 0; i < buttonTypes.size(); i++) {
			// Only an even index that is also the last one spans two columns: with five buttons
			// index 4 spans 2, while with four buttons the last index 3 spans 1.
			AppCompatTextView button = createButton(buttonTypes.get(i), i == buttonTypes.size() - 1 && i % 2 == 0 ? 2 : 1);
			addView(button);
		}
	}
}
