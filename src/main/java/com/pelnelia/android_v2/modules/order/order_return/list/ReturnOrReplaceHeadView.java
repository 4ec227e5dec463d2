/*
 * A header for the return/replace list that inflates an info-grid layout into itself and
 * underlines one label. Tapping that label opens a web page whose address comes from a string
 * resource. setHeadInfo fills in the item count and the policy note. Every constructor calls
 * initView, so binding exists before setHeadInfo runs.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;

import app.ui.binding.InfoGridBinding;

import app.navigation.IntentNavigator;

public class ReturnOrReplaceHeadView extends RelativeLayout {

    public InfoGridBinding binding;

    public ReturnOrReplaceHeadView(Context context) {
        super(context);
        initView();
    }

    public ReturnOrReplaceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReturnOrReplaceHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = InfoGridBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        binding.tv.setOnClickListener(this::onContactClick);
    }

    public final void onContactClick(View v) {
        new IntentNavigator(getContext()).openWebView(getContext().getString(R.string.terms_url), false);
    }

    public void setHeadInfo(int orderItemSize,String time) {
        // The count is prefixed with a space before formatting, so 3 is passed as " 3".
        binding.tv1.setText(String.format(getResources().getString(R.string.format_total_items), " "+orderItemSize));

        //设置提示
        binding.tv3.setText(String.format(getResources().getString(R.string.note_return_replace_policy), time));
    }

}
