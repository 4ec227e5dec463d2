/*
 * Fills the header of the checkout success list with one order's details. initView inflates the
 * layout into this view, looks up its child views and wires the account, phone and continue
 * actions. setData then chooses between a duo deal block and a cheque block, lists the purchased
 * items with gifts after them, binds the summary, shipping and payment views, and sets the track
 * order link. The continue and track actions cast the context to Activity, so the view must be
 * created with an activity context, as the success activity does.
 */
package com.pelnelia.android_v2.modules.order.success;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.order.checkout.OrderSummaryView;
import com.pelnelia.android_v2.modules.order.list.OrderDuoDealShareViewKT;
import com.pelnelia.android_v2.modules.order.share.CheckoutPaymentView;
import com.pelnelia.android_v2.modules.order.share.CheckoutShippingView;
import com.pelnelia.android_v2.modules.order.share.GiftItemView;
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.api.facade.RequestRegistry;
import app.navigation.IntentNavigator;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSuccessHeadView extends LinearLayout {
	public TextView orderIdText;
	
	public RelativeLayout chequeLayout;
	
	public TextView chequeOrderIdText, payToText, addressText, chequeHintText;
	
	public RelativeLayout duoDealLayout;
	
	public TextView duoDealNameText, duoDealMessageText;
	
	public OrderDuoDealShareViewKT duoDealShareView;
	
	// 产品
	public LinearLayout itemsContainer;
	// 订单结算
	public OrderSummaryView summaryView;
	
	public Button continueButton;
	
	// 结算付款信息
	public CheckoutPaymentView paymentView;
	
	public CheckoutShippingView shippingView;
	
	// 标题文本
	public TextView recommendTitleText;
	
	public LinearLayout accountLayout, phoneLayout;

	public TextView trackOrderText;
	
	public int itemSpacing;

	public LinearLayout footerLayout;
	
	public CheckoutSuccessHeadView(Context context) {
		super(context);
		
		initView();
	}
	
	public CheckoutSuccessHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	public CheckoutSuccessHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		initView();
	}
	
	public final void initView() {
		inflate(getContext(), R.layout.layout_checkout_success_head, this);

		// A 2dp gap placed above every product row after the first and above every gift row.
		itemSpacing = Tools.dp2px(getContext(), 2f);
		
		chequeLayout = findViewById(R.id.cheque_layout);
		
		duoDealLayout = findViewById(R.id.duo_deal_layout);

		payToText = findViewById(R.id.pay_to_text);
		addressText = findViewById(R.id.address_text);
		duoDealNameText = findViewById(R.id.duo_deal_name_text);
		duoDealMessageText = findViewById(R.id.duo_deal_message_text);

		itemsContainer = findViewById(R.id.items_container);
		paymentView = findViewById(R.id.payment_view);
		
		chequeOrderIdText = findViewById(R.id.cheque_order_id_text);

		duoDealShareView = findViewById(R.id.duo_deal_share_view);

		chequeHintText = findViewById(R.id.cheque_hint_text);
		
		orderIdText = findViewById(R.id.order_id_text);
		
		continueButton = findViewById(R.id.order_continue_button);
		
		accountLayout = findViewById(R.id.account_layout);

		phoneLayout = findViewById(R.id.phone_layout);

		summaryView = findViewById(R.id.summary_view);

		shippingView = findViewById(R.id.shipping_view);

		recommendTitleText = findViewById(R.id.title_text_2);

		trackOrderText = findViewById(R.id.track_order_text);

		footerLayout = findViewById(R.id.footer_layout);
		// Setting the paint flags underlines the track order link text.
		trackOrderText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		accountLayout.setOnClickListener(this::onAccountClick);
		phoneLayout.setOnClickListener(this::onPhoneClick);
		continueButton.setOnClickListener(this::onContinueClick);
	}
	
	private void onAccountClick(View view) {
		// Nothing happens when no customer is signed in; otherwise the customer's first name, last
		// name and email are passed to trackEvent.
		if (RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() == null) {
			return;
		}

		new IntentNavigator(getContext()).trackEvent(RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getFirstName(), RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getLastName(), RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getEmail());
	}
	
	private void onPhoneClick(View view) {
		ContactUsUtils.phoneCall(getContext());
	}
	
	/**
	 * Hands off to the hosting activity's back handling, which in the success activity also opens
	 * the home screen.
	 */
	private void onContinueClick(View view) {
		((Activity)getContext()).onBackPressed();
	}

	public void setData(Order order) {
		Context context = getContext();

		// The id is formatted into an HTML string resource, so order.getId() must not be null.
		orderIdText.setText(Html.fromHtml(String.format(context.getString(R.string.order_id_value), order.getId().toString())));

		// A duo deal order hides the cheque block in favour of the duo deal block, whatever its
		// payment method.
		if (order.getDuoDealInfo() != null) {
			chequeLayout.setVisibility(View.GONE);
			duoDealLayout.setVisibility(View.VISIBLE);

			duoDealShareView.setVisibility(View.GONE);
			if (order.getDuoDealShare() != null) {
				duoDealNameText.setVisibility(View.VISIBLE);
				duoDealMessageText.setVisibility(View.VISIBLE);
				// The second format argument is an empty string, so only the deal name fills the
				// template.
				duoDealNameText.setText(String.format(context.getString(R.string.duo_deal_value), order.getDuoDealShare().getName(), ""));
				duoDealMessageText.setText(Html.fromHtml(order.getDuoDealShare().getInviteMessages()));

				// The share view stays hidden unless share data exists and allows sharing.
				if (order.getDuoDealShare().getCanShare()) {
					// 分享
					duoDealShareView.bindShareData(getContext(), order.getDuoDealShare().getLink(), order.getDuoDealShare().getText());
					duoDealShareView.setVisibility(View.VISIBLE);
				}
			} else {
				duoDealNameText.setVisibility(View.GONE);
				duoDealMessageText.setVisibility(View.GONE);
			}

			footerLayout.setVisibility(View.GONE);
		} else {
			duoDealShareView.setVisibility(View.GONE);
			duoDealLayout.setVisibility(View.GONE);

			// A payment module id of 3 shows the cheque block, which then needs non-null cheque
			// info for the pay-to and address lines; any other id hides it. The id itself must not
			// be null.
			if (order.getPaymentModuleId().intValue() == 3) {
				// 支票布局显示
				chequeLayout.setVisibility(View.VISIBLE);
				chequeOrderIdText.setText(String.format(context.getString(R.string.cheque_thanks_text), String.valueOf(order.getId())));
				payToText.setText(order.getChequeInfo().getPayTo());
				addressText.setText(order.getChequeInfo().getAddress());
				chequeHintText.setText(Html.fromHtml(context.getString(R.string.cheque_hint)));
			} else {
				chequeLayout.setVisibility(View.GONE);
			}
		}
		
		setOrderItemData(order);

		summaryView.setData(order);
		
		shippingView.bindOrder(order, false);
		
		paymentView.bindOrder(order, false);

		footerLayout.setVisibility(View.VISIBLE);
		// Request code 1 lets the success activity close itself when the opened screen returns
		// RESULT_OK.
		trackOrderText.setOnClickListener(v -> {
			new IntentNavigator((Activity)context, 1).openCancelOrder(order.getId());
		});
	}

	public void setRecommendTitleVisible(boolean recommendTitleVisible) {
		recommendTitleText.setVisibility(recommendTitleVisible ? View.VISIBLE:View.GONE);
	}

	/**
	 * Rebuilds the item list from scratch, so calling setData again replaces the rows rather than
	 * appending to them.
	 */
	private void setOrderItemData(Order order) {
		Context context = getContext();

		itemsContainer.removeAllViews();

		View itemView;
		ImageView productImageView;
		TextView nameText, modelText, quantityText, moneyText;

		List<OrderItem> giftItemList = new ArrayList<>();

		for (OrderItem item: order.getOrderItems()) {
			// Gifts are held back and added after all regular items, so they appear at the end
			// whatever their position in the order.
			if (!item.getGift()) {
				// Inflating with a null parent leaves the view without layout params, so the first
				// row takes the container's defaults.
				itemView = inflate(context, R.layout.layout_checkout_item, null);

				productImageView = itemView.findViewById(R.id.product_image);
				nameText = itemView.findViewById(R.id.name_text);
				modelText = itemView.findViewById(R.id.model_text);
				quantityText = itemView.findViewById(R.id.quantity_text);
				moneyText = itemView.findViewById(R.id.money_text);

				// 设置图像
				ImageLoader.getInstance().with(context).load(item.getProductImageUrl(), productImageView);

				nameText.setText(item.getName());
				modelText.setText(String.format(context.getString(R.string.model_value), item.getModel()));
				quantityText.setText(String.format(context.getString(R.string.order_quantity), String.valueOf(item.getQuantity())));
				// The line total is unit price times quantity: a unit price of 12.50 and a
				// quantity of 3 give 37.50 before Tools.getMoneyStr formats it.
				moneyText.setText(Tools.getMoneyStr(context, item.getUnitPrice().multiply(item.getQuantity())));

				// Only rows after the first get the top margin, so the list starts flush with the
				// container.
				if (itemsContainer.getChildCount() != 0) {
					LinearLayout.LayoutParams itemParma = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT
					);

					itemParma.setMargins(0, itemSpacing, 0, 0);
					itemView.setLayoutParams(itemParma);
				}

				itemsContainer.addView(itemView);
			} else {
				giftItemList.add(item);
			}
		}

		if (!giftItemList.isEmpty()) {
			GiftItemView giftItemView;

			// Each gift row gets the top margin even when no regular item comes before it.
			for (OrderItem item: giftItemList) {
				giftItemView = new GiftItemView(context);

				LinearLayout.LayoutParams itemParma = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT
				);

				itemParma.setMargins(0, itemSpacing, 0, 0);
				giftItemView.setLayoutParams(itemParma);

				giftItemView.bindGift(item.getProductImageUrl(), item.getName(), item.getStandardProductId(), item.getProductId());

				itemsContainer.addView(giftItemView);
			}
		}
	}
	
}
