/*
 * Supplies a base activity that binds toolbar and refresh views by annotation and then, in
 * onCreate, configures the toolbar, the refresh layout and a setupViews hook in that order. Every
 * bound view may be absent from a layout, so each set-up step checks its field for null before
 * use. Loading dialogs, refresh spinner control and the destroy-time clean-up of requests and the
 * activity stack follow the same pattern as the newer base.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.old;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity;

import lib.shop.app.common.core.stack.ActivityStack;
import app.dialog.LoadingDialog;
import app.http.RequestManager;

@Deprecated
public abstract class BaseMVVMActivity extends BaseActivity {

    /**
     * Set to this in onCreate; the loading dialog and onDestroy read it, so both depend on
     * onCreate having run.
     */
    public Context context;

    @BindView(4707)
    public TextView mTvTitle;

    @BindView(4703)
    public TextView mToolbarClose;

    @BindView(4217)
    public LinearLayout ll_toolbar_backimg;

    @BindView(4656)
    public SwipeRefreshLayout swipeRefreshLayout;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupToolbar and setupRefreshLayout, which read the bound
        // fields.
        ButterKnife.bind(this);
        this.context = this;
        setupToolbar();
        setupRefreshLayout();
        setupViews();
    }

    public void onRefresh() {
    }

    public void setupViews() {
    }

    /**
     * Returning true swaps the back container for the close button, if both views exist.
     */
    public boolean useCloseButton() {
        return false;
    }

    private void onToolbarCloseClick(View v) {
        closeActivity();
    }

    private void onToolbarBackClick(View v) {
        closeActivity();
    }

    /**
     * Both toolbar clicks route here, so overriding this one method changes how the screen closes.
     */
    public void closeActivity() {
        finish();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both refresh helpers do nothing when the layout has no refresh view.
     */
    public void startRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.INSTANCE.cancelAll(this);
        // context is this activity, so this removes the activity's own class from the stack.
        ActivityStack.getInstance().remove(context.getClass());
    }

    public void setupToolbar() {
        // The close button is used only when it and the back container are both present; otherwise
        // the back container, if any, is shown and wired.
        if (useCloseButton() && mToolbarClose != null && ll_toolbar_backimg != null) {
            mToolbarClose.setVisibility(View.VISIBLE);
            mToolbarClose.setOnClickListener(this::onToolbarCloseClick);
            ll_toolbar_backimg.setVisibility(View.GONE);
        } else if (ll_toolbar_backimg != null) {
            ll_toolbar_backimg.setVisibility(View.VISIBLE);
            ll_toolbar_backimg.setOnClickListener(this::onToolbarBackClick);
        }
    }

    public void setupRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.refresh_scheme_red, R.color.refresh_scheme_orange, R.color.refresh_scheme_blue, R.color.refresh_scheme_green);
            // Ends the spinner 24dp below the top; at a density of 2.0 that is 48px.
            swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }
}
