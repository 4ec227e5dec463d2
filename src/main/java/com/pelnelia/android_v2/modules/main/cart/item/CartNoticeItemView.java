/*
 * Displays a dismissible notice card. Each constructor sets the background and dp-based padding
 * and then inflates the view binding into this view. setInfo fills the title, content and footer
 * from a NoticeInfo, parsing each as HTML and hiding any part that is null. What happens on close
 * is left to the caller through setCloseClickListener.
 */
package com.pelnelia.android_v2.modules.main.cart.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.NoticeInfo;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.ViewCartNoticeBinding;

public class CartNoticeItemView extends RelativeLayout {

    public ViewCartNoticeBinding binding;

    public CartNoticeItemView(Context context) {
        super(context);
        initView();
    }

    public CartNoticeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartNoticeItemView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        Context context = getContext();
        setBackgroundResource(R.drawable.bg_age_disclaimer);
        // Padding is 10, 5, 10 and 10 dp (left, top, right, bottom), converted to pixels for the
        // current display density.
        setPadding(Tools.dp2px(context, 10), Tools.dp2px(context, 5), Tools.dp2px(context, 10), Tools.dp2px(context, 10));
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = ViewCartNoticeBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        binding.closeButton.setOnClickListener(listener);
    }

    public void setInfo(NoticeInfo info) {
        // A null info returns early and leaves the previous text and visibility unchanged.
        if(info == null) return;
        // Only null hides a part; an empty string still shows its view, with empty text.
        if (info.getTitle() == null) {
            binding.titleText.setVisibility(GONE);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(Html.fromHtml(info.getTitle()));
        }

        if (info.getContent() == null) {
            binding.contentText.setVisibility(GONE);
        } else {
            binding.contentText.setVisibility(VISIBLE);
            binding.contentText.setText(Html.fromHtml(info.getContent()));
        }
        if (info.getFooter() == null) {
            binding.footerText.setVisibility(GONE);
        } else {
            binding.footerText.setVisibility(VISIBLE);
            binding.footerText.setText(Html.fromHtml(info.getFooter()));
        }
    }
}
