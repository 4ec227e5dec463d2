/*
 * Supplies an abstract activity base that wires a view binding and a view model together and turns
 * the view model's message, error, loading, auth and version values into dialogs, the loading
 * indicator and tracking calls. onCreate fixes the order: the binding is created and set as
 * content, then the view model, refresh layout, initView, the observers and finally initData, so
 * each hook can rely on what came before it. Each one-shot handler resets its value to null after
 * acting, and every handler ignores null, so a value is acted on once and the reset does not fire
 * it again. onDestroy cancels requests tied to this activity and removes its class from the
 * activity stack.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm;

import com.pelnelia.android_v2.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;

import androidx.viewbinding.ViewBinding;

import viewmodel.BaseViewModel;
import lib.shop.app.common.core.stack.ActivityStack;
import app.dialog.LoadingDialog;
import app.http.RequestManager;

public abstract class BaseMVVMActivityNew<T extends BaseViewModel, K extends ViewBinding> extends BaseActivity {

    public T viewModel;

    public K binding;

    public LoadingDialog loadingDialog;

    public SwipeRefreshLayout refreshLayout;

    //显示弹窗提示
    private void showTipDialog(String msg) {
        // Only null is skipped, so an empty string still opens a dialog; the null check also
        // absorbs the reset below, which LiveData passes back to this same observer.
        if (msg == null) return;
        AlertDialogUtil.tipDialog(this, getString(R.string.error_title), msg, null);
        //消息显示后立即重置
        viewModel.getMessage().setValue(null);
    }

    private void showSingleTipDialog(String msg) {
        if (msg == null) return;
        AlertDialogUtil.singleTipDialog(this, getString(R.string.error_title), msg);
        //消息显示后立即重置
        viewModel.getErrorTip().setValue(null);
    }

    //显示/隐藏 loading
    private void handleLoading(Boolean needLoading) {
        if (needLoading == null) return;
        if (needLoading) {
            showLoading();
        } else {
            // Ends a pull-to-refresh spinner too, so a refresh started by a swipe stops when the
            // view model reports loading as false.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            dismissLoading();
        }
    }

    private void handleAuthState(Boolean needAuth) {
        if (needAuth == null) return;
        // Hands the flag to the tracking set-up inherited from the base activity, then clears it
        // so a re-subscribed observer does not repeat it.
        initTracking(needAuth);
        //触发后立即重置
        viewModel.getAuthState().setValue(null);
    }

    //版本需要更新
    private void showVersionDialog(String latestVersion) {
        if (TextUtils.isEmpty(latestVersion)) return;
        AlertDialogUtil.tipVersionDialog(this, latestVersion);
        //触发后立即重置
        viewModel.getVersionMessage().setValue(null);
    }

    //设置下拉刷新
    public final void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.refresh_scheme_red, R.color.refresh_scheme_orange, R.color.refresh_scheme_blue, R.color.refresh_scheme_green);
            // Ends the spinner 24dp below the top, converted to pixels for the screen; at a
            // density of 3.0 that is 72px.
            refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            refreshLayout.setOnRefreshListener(() -> {
                onRefresh();
            });
        }
    }

    public void onRefresh() {
    }

    /**
     * May return null, in which case setupRefreshLayout stores null and no refresh listener or
     * spinner handling exists.
     */
    public abstract SwipeRefreshLayout createRefreshLayout();

    public abstract K createBinding();

    public abstract T createViewModel();

    public abstract void initView();

    public abstract void initData();

    /**
     * Runs after initView and before initData; it returns early if createViewModel gave null,
     * leaving nothing observed. Observers are bound to this activity, so they stop when it is
     * destroyed.
     */
    public void observeViewModel() {
        if (viewModel == null) return;
        viewModel.getMessage().observe(this, this::showTipDialog);
        viewModel.getErrorTip().observe(this, this::showSingleTipDialog);
        viewModel.getLoading().observe(this, this::handleLoading);
        viewModel.getAuthState().observe(this, this::handleAuthState);
        viewModel.getVersionMessage().observe(this, this::showVersionDialog);
    }

    /**
     * Content comes from the binding root in onCreate, so the layout id is fixed at 0 and final to
     * keep subclasses from supplying another.
     */
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding must return a binding, since its root is set as content right away.
        binding = createBinding();
        setContentView(binding.getRoot());
        //初始化 ViewModel
        viewModel = createViewModel();
        //设置下拉刷新
        setupRefreshLayout(createRefreshLayout());
        //初始化 View
        initView();
        //监听 ViewModel 返回结果
        observeViewModel();
        //请求 数据
        initData();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The isShowing check prevents a second show of the same dialog, and isDestroyed keeps a
        // window from being shown for a dead activity.
        if (!loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests registered with this activity as the tag, so their
        // callbacks do not reach a destroyed screen.
        RequestManager.INSTANCE.cancelAll(this);
        ActivityStack.getInstance().remove(getClass());
    }
}
