/*
 * Shows an order's shipment tracking timeline and switches between a loading layout and the
 * content layout. bindTrackingInfo clears the container and builds a column of
 * ShipmentDetailsDotMessageView entries. It uses the server's significant events when they can be
 * used, and otherwise only the shipped and delivery times. Once the entries are laid out, a posted
 * call to updateLineLayout sizes the dotted line against the container and the two given entries.
 * isLoaded records whether the event-based timeline was built.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.SignificantEvent;
import com.pelnelia.android_v2.model.TrackingInfoResponse;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.TimelineStatusBinding;

import java.util.List;

public class ShipmentDetailsView extends RelativeLayout {
    public TimelineStatusBinding binding;
    /**
     * Set to true only by the event branch of bindTrackingInfo; nothing in this class resets it.
     */
    public boolean isLoaded = false;

    public ShipmentDetailsView(Context context) {
        this(context, null, 0);
    }

    public ShipmentDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShipmentDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void showContent() {
        binding.failLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        binding = TimelineStatusBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * The line height is the container height minus both views' heights. A 600 px container with
     * 40 px and 30 px views gives a 530 px line that is 14 dp wide with a 12 px top margin. The
     * heights read 0 until layout has run.
     */
    public final void updateLineLayout(ShipmentDetailsDotMessageView messageView, ShipmentDetailsDotMessageView timeView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Tools.dp2px(getContext(), 14),
                binding.container.getHeight() - messageView.getHeight() - timeView.getHeight());

        params.topMargin = 12;
        binding.dottedLine.setLayoutParams(new FrameLayout.LayoutParams(params));
    }

    /**
     * messageView and timeView are created first because both branches end with a delivered header
     * and a date row, and the posted line update measures them.
     */
    public void bindTrackingInfo(TrackingInfoResponse data, String shippedAt, String deliveryAt) {
        binding.container.removeAllViews();
        showContent();

        LayoutParams parentMsgParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The 14 dp top margin separates each header entry from the group above it; this one
        // params object is applied to every header view.
        parentMsgParams.topMargin = Tools.dp2px(getContext(), 14);

        ShipmentDetailsDotMessageView messageView = new ShipmentDetailsDotMessageView(getContext());
        ShipmentDetailsDotMessageView timeView = new ShipmentDetailsDotMessageView(getContext());
        // True when deliveryAt is empty; only then is the event-based timeline built.
        boolean delivered = TextUtils.isEmpty(deliveryAt);


        // 服务端返回
        if (data != null
                && data.getTrackingInfo() != null
                && data.getTrackingInfo().getSignificantEvents() != null
                && data.getTrackingInfo().getSignificantEvents().size() != 0
                && delivered) {
            // The order's proof HTML, when present, is passed to every event so that delivered
            // events can link to it.
            String htmlText = null;

            if (!TextUtils.isEmpty(data.getOrderProofs())) {
                htmlText = data.getOrderProofs();
            }

            binding.firstText.setText(
                    String.format(
                            getResources().getString(R.string.shipment_detail_content_v2_4_0),
                            TimeFormatUtils.orderDetailsLastUpdateTime(data.getShippedAt())));

            List<SignificantEvent> eventList = data.getTrackingInfo().getSignificantEvents();
            // pastDate holds the date of the previous event, so a date header is added only when
            // the date changes. Events dated D1, D1, D2 give the dotted first event, a plain
            // second event, then a weekday header for D2 followed by the third event.
            String pastDate = eventList.get(0).getEventDate();
            ShipmentDetailsDotMessageView dot = new ShipmentDetailsDotMessageView(getContext());
            dot.bindEvent(true, false, 1, eventList.get(0), null, htmlText);
            binding.container.addView(dot);

            for (int i = 1; i < eventList.size(); i++) {
                ShipmentDetailsDotMessageView view = new ShipmentDetailsDotMessageView(getContext());
                if (eventList.get(i).getEventDate().equals(pastDate)) {
                    view.bindEvent(false, false, 1, eventList.get(i), null, htmlText);
                    binding.container.addView(view);
                } else {
                    // 开始显示日期
                    view.bindEvent(false, true, 2, eventList.get(i), null, htmlText);
                    view.setLayoutParams(parentMsgParams);
                    binding.container.addView(view);

                    // 隐藏日期，常规显示
                    ShipmentDetailsDotMessageView eventView = new ShipmentDetailsDotMessageView(getContext());
                    eventView.bindEvent(false, false, 1, eventList.get(i), null, htmlText);
                    binding.container.addView(eventView);
                }

                pastDate = eventList.get(i).getEventDate();
            }

            // The tail is an estimated delivery header with the shipped date, then the delivered
            // header with the shipped date again.
            dot = new ShipmentDetailsDotMessageView(getContext());
            dot.bindEvent(false, true, 3, null,
                    getResources().getString(R.string.estimaed_delivery),
                    htmlText);
            dot.setLayoutParams(parentMsgParams);
            binding.container.addView(dot);

            dot = new ShipmentDetailsDotMessageView(getContext());
            dot.bindEvent(false, false, 4, null,
                    TimeFormatUtils.DateToMonthDay(TimeFormatUtils.apiStrTimeToDate(data.getShippedAt())),
                    htmlText);
            binding.container.addView(dot);

            messageView.bindEvent(false, true, 3, null,
                    getResources().getString(R.string.delivered),
                    htmlText);
            messageView.setLayoutParams(parentMsgParams);
            binding.container.addView(messageView);

            timeView.bindEvent(false, false, 4, null,
                    TimeFormatUtils.DateToMonthDay(TimeFormatUtils.apiStrTimeToDate(data.getShippedAt())),
                    htmlText);
            binding.container.addView(timeView);

            isLoaded = true;
        } else {
            // When the events cannot be used, a delivery time drives the header text and adds a
            // dotted estimated delivery entry with its date. Otherwise a shipped time only sets
            // the header text.
            if (!TextUtils.isEmpty(deliveryAt)) {
                binding.firstText.setText(
                        String.format(
                                getResources().getString(R.string.shipment_detail_content_v2_4_0),
                                TimeFormatUtils.orderDetailsLastUpdateTime(deliveryAt)));
                ShipmentDetailsDotMessageView messageView2 = new ShipmentDetailsDotMessageView(getContext());
                messageView2.bindEvent(true, false, 3, null,
                        getResources().getString(R.string.estimaed_delivery), null);
                binding.container.addView(messageView2);

                ShipmentDetailsDotMessageView eventView = new ShipmentDetailsDotMessageView(getContext());
                eventView.bindEvent(false, false, 4, null,
                        TimeFormatUtils.DateToMonthDay(TimeFormatUtils.apiStrTimeToDate(deliveryAt)),
                        null);
                binding.container.addView(eventView);

            } else if (!TextUtils.isEmpty(shippedAt)) {
                binding.firstText.setText(
                        String.format(
                                getResources().getString(R.string.shipment_detail_content_v2_4_0),
                                TimeFormatUtils.orderDetailsLastUpdateTime(shippedAt)));
            }

            // Both fallback cases end with the delivered header and the shipped date. The header
            // gets the top margin only when the estimated delivery entry sits above it.
            messageView.bindEvent(false, true, 3, null,
                    getResources().getString(R.string.delivered),
                    null);

            if (!TextUtils.isEmpty(deliveryAt)) {
                messageView.setLayoutParams(parentMsgParams);
            }

            binding.container.addView(messageView);

            timeView.bindEvent(false, false, 4, null,
                    TimeFormatUtils.DateToMonthDay(TimeFormatUtils.apiStrTimeToDate(shippedAt)),
                    null);
            binding.container.addView(timeView);
        }

        // Posted so that the container has measured its children before their heights are read.
        binding.container.post(() -> updateLineLayout(timeView, messageView));
    }

    /**
     * showLoading and showContent are the two switches between failLayout and contentLayout.
     */
    public void showLoading() {
        binding.failLayout.setVisibility(View.VISIBLE);
        binding.failLayout.showLoadingView();
        binding.contentLayout.setVisibility(View.GONE);
    }
}
