/*
 * Draws one entry of a shipment timeline: a dot or line marker, plus one of four text layouts
 * picked by an int type. bindEvent sets the marker from its two flags and then fills the text
 * views for the type. For a delivered event with proof HTML, it makes the description open that
 * HTML through onMessageClick. ShipmentDetailsView creates these entries and stacks them in order.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.SignificantEvent;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;

import app.ui.binding.BadgeCardBinding;

import app.navigation.IntentNavigator;

/**
 * 圆点、时间、点击跳转DetailsPage、地点、省份
 */
public class ShipmentDetailsDotMessageView extends RelativeLayout {

    public BadgeCardBinding binding;

    public ShipmentDetailsDotMessageView(Context context) {
        this(context, null, 0);
    }

    public ShipmentDetailsDotMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShipmentDetailsDotMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public final void inflateLayout() {
        binding = BadgeCardBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Wraps the HTML fragment in a full document. Its styles cap iframe, span and img widths at
     * 100 percent, and its viewport meta fits the page to the device width; the document is then
     * opened as inline HTML.
     */
    public final void onMessageClick(String htmText, View view) {
        String html = "<!DOCTYPE html><html><head><style>iframe {max-width: 100%; width:auto; height: auto;}</style><style>span {max-width: 100%; width:auto; height: auto;}</style><style>img {max-width: 100%; width:auto; height: auto;}</style><meta name=\"viewport\" content=\"width=device-width,user-scalable=yes\"/></head><body>" +
                htmText + "</body></html>";
        new IntentNavigator(getContext()).openWebViewHtml(html);
    }

    public void bindEvent(boolean dot, boolean topLine, int type, SignificantEvent event,
                          String message, String htmText) {
        // With neither flag set, the marker area becomes invisible but keeps its space, so the
        // text stays aligned with entries that do show a marker.
        if (!dot && !topLine) {
            binding.rl.setVisibility(View.INVISIBLE);
        }

        if (dot) {
            binding.rl.setVisibility(View.VISIBLE);
            binding.im_1.setVisibility(View.VISIBLE);
            binding.im.setVisibility(View.GONE);
        }

        // This runs after the dot check, so when both flags are true the line image is the one
        // shown.
        if (topLine) {
            binding.rl.setVisibility(View.VISIBLE);
            binding.im_1.setVisibility(View.GONE);
            binding.im.setVisibility(View.VISIBLE);
        }

        // Types outside 1 to 4 change only the marker. Type 1 reads from event, so event must be
        // non-null for it; types 3 and 4 take their text from message.
        switch (type) {
            // 常规事件显示：
            // 时：分
            // 事件描述
            // 地点，省份
            case 1:
                binding.tv.setVisibility(View.GONE);
                binding.ll.setVisibility(View.VISIBLE);
                // tv3 shows the hour and minute of the event time, followed by a space and the
                // time zone when there is one; with no time, tv3 keeps its text.
                if (!TextUtils.isEmpty(event.getEventTime())) {
                    String temp = TimeFormatUtils.getHourMinFromDate(event.getEventTime());
                    if (!TextUtils.isEmpty(event.getEventTimeZone())) {
                        temp += " " + event.getEventTimeZone();
                    }
                    binding.tv3.setText(temp);
                }

                // Only a delivered event with non-empty proof HTML gets the suffix and the click
                // handler; a null delivered flag counts as not delivered.
                if (event.getEventIsDelivered() != null && event.getEventIsDelivered() && !TextUtils.isEmpty(htmText)) {
                    binding.tv1.setText(event.getEventDescription() + " (" + getResources().getString(R.string.check_out_the_delivery_details) + ")");
                    binding.tv1.setOnClickListener(v -> onMessageClick(htmText, v));
                } else {
                    binding.tv1.setText(event.getEventDescription());
                }

                // Site and province are joined as "site, province"; a province without a site is
                // not shown.
                if (!TextUtils.isEmpty(event.getEventSite())) {
                    String cityCode = event.getEventSite();
                    if (!TextUtils.isEmpty(event.getEventProvince())) {
                        cityCode += ", " + event.getEventProvince();
                    }
                    binding.tv2.setText(cityCode);
                }
                break;

            // 日期相关事件展示：
            // 星期几
            case 2:
                binding.ll.setVisibility(View.GONE);
                binding.tv.setVisibility(View.VISIBLE);
                binding.tv.setText(TimeFormatUtils.getDayOfWeekFromDate(event.getEventDate()));
                break;

            // 终点事件相关
            // 事件名称
            case 3:
                binding.ll.setVisibility(View.GONE);
                binding.tv.setVisibility(View.VISIBLE);
                // An empty message leaves tv with its previous text.
                if (!TextUtils.isEmpty(message)) {
                    binding.tv.setText(message);
                }
                break;

            // 尾部事件，只显示时间文字
            case 4:
                // Hides tv1 and tv2, so only tv3 shows the message.
                binding.tv.setVisibility(View.GONE);
                binding.ll.setVisibility(View.VISIBLE);
                binding.tv1.setVisibility(View.GONE);
                binding.tv2.setVisibility(View.GONE);
                binding.tv3.setText(message);
                break;
        }
    }
}
