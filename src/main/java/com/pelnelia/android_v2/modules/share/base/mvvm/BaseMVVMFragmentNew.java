/*
 * Supplies an abstract fragment base that creates a view binding and view model and maps the view
 * model's message, loading, auth and version values onto dialogs, the loading indicator and the
 * host activity's tracking. onCreateView builds the binding and runs onViewReady, which creates
 * the view model, refresh layout and view; onActivityCreated then attaches the observers and calls
 * initData. Observers use the view lifecycle owner, so they detach when the view is destroyed, and
 * onDestroyView drops the binding. As in the activity base, handlers ignore null and reset their
 * one-shot values to null after acting.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm;

import com.pelnelia.android_v2.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;

import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity;
import viewmodel.BaseViewModel;
import fragment.BaseFragment;
import app.dialog.LoadingDialog;

public abstract class BaseMVVMFragmentNew<T extends BaseViewModel, K extends ViewBinding> extends BaseFragment {

    public T viewModel;

    public K binding;

    public LoadingDialog loadingDialog;

    //显示弹窗提示
    private void showTipDialog(String msg) {
        // Skips both null and empty text, which also absorbs the null sent back by the reset
        // below.
        if (TextUtils.isEmpty(msg)) return;
        AlertDialogUtil.tipDialog(getContext(), getString(R.string.error_title), msg, null);
        //消息显示后立即重置
        viewModel.getMessage().setValue(null);
    }

    //显示/隐藏 loading
    private void handleLoading(Boolean needLoading) {
        if (needLoading == null) return;
        if (needLoading) {
            showLoading();
        } else {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            dismissLoading();
        }
    }

    private void handleAuthState(Boolean needAuth) {
        // Requires the host activity to be a BaseActivity, because the flag is passed to its
        // tracking set-up.
        if (needAuth == null) return;
        ((BaseActivity) getActivity()).initTracking(needAuth);
        //触发后立即重置
        viewModel.getAuthState().setValue(null);
    }

    //版本需要更新
    private void showVersionDialog(String latestVersion) {
        if (TextUtils.isEmpty(latestVersion)) return;
        AlertDialogUtil.tipVersionDialog(getContext(), latestVersion);
        //触发后立即重置
        viewModel.getVersionMessage().setValue(null);
    }

    /**
     * Set by setupRefreshLayout and read by handleLoading to end the spinner; null when
     * createRefreshLayout returns null.
     */
    public SwipeRefreshLayout refreshLayout;

    //设置下拉刷新
    public final void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.refresh_scheme_red, R.color.refresh_scheme_orange, R.color.refresh_scheme_blue, R.color.refresh_scheme_green);
            refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            refreshLayout.setOnRefreshListener(() -> {
                onRefresh();
            });
        }
    }

    public void onRefresh() {
    }

    public abstract SwipeRefreshLayout createRefreshLayout();

    public abstract K createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract T createViewModel();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();

    /**
     * Filled only in observeViewModel, so these stay null until onActivityCreated has run.
     */
    public Observer<Boolean> loadingObserver;
    public Observer<String> tipObserver;
    public Observer<String> versionObserver;
    public Observer<Boolean> authObserver;

    public void observeViewModel() {
        if (viewModel == null) return;
        //初始化监听器
        tipObserver = this::showTipDialog;
        authObserver = this::handleAuthState;
        versionObserver = this::showVersionDialog;
        loadingObserver = this::handleLoading;

        // The view lifecycle owner exists only after onCreateView returned a view; observers
        // registered with it are removed when the view is destroyed, so recreating the view does
        // not stack duplicates.
        viewModel.getMessage().observe(getViewLifecycleOwner(), tipObserver);
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver);
        viewModel.getAuthState().observe(getViewLifecycleOwner(), authObserver);
        viewModel.getVersionMessage().observe(getViewLifecycleOwner(), versionObserver);
    }

    @Deprecated
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the fragment's class name under the key "Fragment", so a crash report shows the
        // last fragment whose view was built.
        FirebaseCrashlytics.getInstance().setCustomKey("Fragment", getClass().getSimpleName());
        binding = createBinding(inflater, container, savedInstanceState);
        View root = binding.getRoot();
        // Called here before the view is returned, so the view model is created anew each time the
        // view is recreated.
        onViewReady(root, savedInstanceState);
        return root;
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        //初始化 ViewModel
        viewModel = createViewModel();
        //设置下拉刷新
        setupRefreshLayout(createRefreshLayout());
        //初始化 view
        initView(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, which makes getViewLifecycleOwner valid for observeViewModel.
        super.onActivityCreated(savedInstanceState);
        //监听 ViewModel 返回结果
        observeViewModel();
        //请求 数据
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view tree is not held; binding reads null until
        // the next onCreateView.
        binding = null;
    }

    public void showLoading() {
        // A detached fragment has no context, so no dialog can be built.
        if (getContext() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Shows only while the host activity exists and is not finishing, to avoid adding a window
        // to a closing screen.
        if (!loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
