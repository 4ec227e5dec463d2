/*
 * Status panel that switches one inflated card between loading, load-failed and empty states by
 * toggling a progress bar, two images, a title and a button. Each show method sets the visibility
 * of all five views, so the methods can be called in any order. The error-button listener is
 * installed on the button by the failure and empty views.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelia.saleapp.R;

import app.ui.binding.MediaCardBinding;

public class PageLoadFailLayout extends ConstraintLayout {

    private MediaCardBinding binding;
    /**
     * Read when a show method runs; only showNoIconLoadFailView looks it up again when the button
     * is clicked.
     */
    private View.OnClickListener onErrorButtonClickListener;

    public PageLoadFailLayout(Context context) {
        super(context);
        initView();
    }

    public PageLoadFailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageLoadFailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = MediaCardBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public void setOnErrorButtonClickListener(View.OnClickListener onErrorButtonClickListener) {
        this.onErrorButtonClickListener = onErrorButtonClickListener;
    }

    /**
     * 显示加载错误的布局
     */
    public void showLoadFailView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getContext().getString(R.string.error_network_req_failed));
        binding.button.setText(R.string.error_network_try_again);
        binding.button.setVisibility(View.VISIBLE);
        // The listener held at this moment is installed; one set later takes effect only when a
        // show method runs again.
        binding.button.setOnClickListener(onErrorButtonClickListener);
    }

    /**
     * 显示无图标加载错误的布局
     */
    public void showNoIconLoadFailView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getContext().getString(R.string.error_network_req_failed));
        binding.button.setText(R.string.error_network_try_again);
        binding.button.setVisibility(View.VISIBLE);
        // Wraps the field instead, so a listener set later still applies and clicks do nothing
        // while it is null.
        binding.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onErrorButtonClickListener != null) {
                    onErrorButtonClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 显示加载中的布局
     */
    public void showLoadingView() {
        // The button's text and click handler keep their earlier values; they are only hidden.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.secondImage.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.button.setVisibility(View.GONE);
    }

    /**
     * 显示空数据界面(有图标)，使用默认标题
     */
    public void showEmptyView(boolean hasButton) {
        showEmptyView(hasButton, getContext().getString(R.string.category_good_empty));
    }

    /**
     * 显示空数据界面(有图标)
     */
    public void showEmptyView(boolean hasButton, String title) {
        binding.progressBar.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.VISIBLE);
        if (hasButton) {
            binding.button.setText(R.string.pay_status_shopping);
            // Relabelled with pay_status_shopping but given the error-button listener, so that
            // listener handles this click too.
            binding.button.setOnClickListener(onErrorButtonClickListener);
            binding.button.setVisibility(View.VISIBLE);
        } else {
            binding.button.setVisibility(View.GONE);
        }
        binding.titleText.setText(title);
        binding.titleText.setVisibility(View.VISIBLE);
    }
}
