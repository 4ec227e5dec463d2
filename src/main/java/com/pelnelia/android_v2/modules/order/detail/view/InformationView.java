/*
 * Binds one two-column row for order tracking or refunds: a status or reason on the left, and a
 * service name with a tappable tracking number on the right. The three setters share the
 * serviceName, label, trackingNumber and linkSpan fields, so values left by one call feed the
 * next. setTrackingInfo uses whatever serviceName and label an earlier setPackageData stored, and
 * setRefundData reuses the label, number and span from an earlier package or tracking bind. Links
 * open in IntentNavigator's web view, and the link text is coloured with order_tab_selected.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Refund;
import com.pelnelia.android_v2.model.TrackingInfoResponse;

import app.ui.binding.TwoTextBinding2;

import app.navigation.IntentNavigator;

public class InformationView extends RelativeLayout {

    public TwoTextBinding2 binding;
    /**
     * Stays "" until a setter assigns it, so the first format call does not print "null".
     */
    public String serviceName = "";
    public String label = "";
    public String trackingNumber = "";
    /**
     * Kept as a field so that setRefundData can attach the span created by the most recent package
     * or tracking bind.
     */
    public ClickableSpan linkSpan;


    public InformationView(Context context) {
        // Both shorter constructors chain into the three-argument one, so initBinding runs once
        // per instance.
        this(context, null, 0);
    }

    public InformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding();
    }

    public final void initBinding() {
        binding = TwoTextBinding2.inflate(LayoutInflater.from(getContext()), this);
    }

    public void setTrackingInfo(final TrackingInfoResponse info) {
        binding.tvTitleLeft.setText(info.getStatusName());
        binding.tvTitleLeft.setVisibility(VISIBLE);
        // Without a tracking value the right column shows only serviceName and no span is created;
        // trackingNumber keeps its earlier value.
        if (!TextUtils.isEmpty(info.getTracking())) {
            trackingNumber = info.getTracking();
            // The text is serviceName, a space, label, then the number.
            final String text = String.format("%s %s%s", serviceName, label, trackingNumber);
            SpannableString span = new SpannableString(text);
            linkSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The link is read at click time; an empty link makes the tap do nothing.
                    if (!TextUtils.isEmpty(info.getLink())) {
                        new IntentNavigator(getContext())
                                .openWebView(info.getLink(), false);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.order_tab_selected));
                }

            };
            // The span runs from serviceName.length()+label.length() to the end. With serviceName
            // "Post" (4), a 10-character label and number "123", the text has 18 characters and
            // the span covers offsets 14 to 18, which include the whole number.
            span.setSpan(linkSpan, serviceName.length() + label.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes taps on the TextView to the span's onClick.
            binding.tvTitleRight.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvTitleRight.setText(span);
        } else {
            binding.tvTitleRight.setText(serviceName);
        }
    }

    public void setPackageData(final com.pelnelia.android_v2.model.Package pkg, final int index) {
        binding.tvTitleLeft.setVisibility(VISIBLE);
        binding.tvTitleLeft.setText(pkg.getStatusName());
        // A package without a shipping service gets an empty service name, so the text starts with
        // the space.
        if (pkg.getShippingService() != null) {
            serviceName = pkg.getShippingService().getName();
        } else {
            serviceName = "";
        }
        label = getContext().getString(R.string.information_link_label);
        // A non-negative index must be a valid position in getTrackingNumbers; -1 or an empty list
        // shows only the service name.
        if (pkg.getTrackingNumbers() != null && pkg.getTrackingNumbers().size() > 0 && index > -1) {
            trackingNumber = pkg.getTrackingNumbers().get(index).getNumber();
            final String text = String.format("%s %s%s",
                    serviceName,
                    label,
                    trackingNumber
            );
            SpannableString span = new SpannableString(text);
            linkSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The package-level tracking value is tried first and is used only if it
                    // starts with "http". Otherwise the indexed tracking number's own link is used
                    // under the same rule, and if neither qualifies the tap does nothing.
                    if (pkg.getTracking() != null && !pkg.getTracking().equals("")
                            && pkg.getTracking().startsWith("http")) {
                        new IntentNavigator(getContext())
                                .openWebView(pkg.getTracking(), false);
                    } else if (pkg.getTrackingNumbers() != null && pkg.getTrackingNumbers().size() > 0 && index > -1) {
                        if (!pkg.getTrackingNumbers().get(index).getLink().equals("")
                                && pkg.getTrackingNumbers().get(index).getLink()
                                .startsWith("http")) {
                            new IntentNavigator(getContext())
                                    .openWebView(pkg.getTrackingNumbers().get(index).getLink(), false);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.order_tab_selected));
                }
            };
            span.setSpan(linkSpan, serviceName.length() + label.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitleRight.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvTitleRight.setText(span);
        } else {
            binding.tvTitleRight.setText(serviceName);
        }
    }

    public void setRefundData(final Refund refund) {
        if (!TextUtils.isEmpty(refund.getReason())) {
            binding.tvTitleLeft.setText(refund.getReason());
            binding.tvTitleLeft.setVisibility(VISIBLE);
        } else {
            binding.tvTitleLeft.setVisibility(GONE);
        }
        // Unlike the other setters this does not reset label or linkSpan. A refund bound before
        // any package or tracking bind therefore has an empty trackingNumber and takes the
        // plain-text branch.
        serviceName = refund.getDesc();
        if (!TextUtils.isEmpty(trackingNumber)) {
            final String text = String.format(
                    "%s %s%s",
                    serviceName,
                    label,
                    trackingNumber
            );
            SpannableString span = new SpannableString(text);
            span.setSpan(linkSpan, serviceName.length() + label.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitleRight.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvTitleRight.setText(span);
        } else {
            binding.tvTitleRight.setText(serviceName);
        }
    }
}
