/*
 * Shared base for the app's screens. onCreate sends back presses through an overridable
 * interception check, creates the status-bar height LiveData, the image request builder and a
 * CartViewModel, and registers with the app event bus when the subclass turns it on.
 * setContentView then turns on edge-to-edge drawing and installs an insets listener that creates
 * or resizes a coloured status-bar holder view and publishes the status-bar height. Bus events
 * arrive on the main thread and are handed to the subclass's eventArriving. onCreate has to run
 * before setContentView, because the height callback writes into the LiveData created there.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.share;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.DataCollectionManager;
import app.api.facade.RequestRegistry;
import app.navigation.IntentNavigator;
import app.viewmodel.CartViewModel;

import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.saleapp.R;

import insets.StatusBarHeightEvent;

import statusbar.StatusBarListener;

import kotlin.Unit;

import event.BusEvent;
import event.AppEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.image.ImageLoader2;
import app.image.ImageRequestBuilder;

import session.SessionData;

/**
 * Activityの基底クラス
 */
public abstract class BaseActivity extends AppCompatActivity {

    // 初期化済みかどうか　連続で追跡データを作成しない
    public static boolean initialized = false;

    /**
     * Image request builder bound to this activity; it stays null until onCreate assigns it.
     */
    public ImageRequestBuilder delegate;

    public CartViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity and
     * survives configuration changes.
     */
    public CartViewModel viewModel;


    /**
     * Returns the dialog last stored with setCurrentDialog, or null if none has been stored.
     */
    public synchronized AlertDialog getCurrentDialog() {
        return currentDialog;
    }


    /**
     * Resets fontScale to 1 on the configuration object of the returned resources, so that object
     * reports the default font scale whatever the system font-size setting is.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1; //设置默认
        }
        return res;
    }

    public void setCurrentDialog(AlertDialog currentDialog) {
        this.currentDialog = currentDialog;
    }

    public AlertDialog currentDialog;

    /**
     * Read in both onCreate and onDestroy, so it should return the same value every time;
     * otherwise registration and unregistration with the bus fall out of step.
     */
    public abstract boolean isEventBusEnabled();

    /**
     * Called by onEvent on the main thread for each BusEvent posted while this activity is
     * registered.
     */
    @Subscribe
    public abstract void eventArriving(BusEvent be);

    /**
     * Return true to swallow back presses; the default false lets each press reach the normal back
     * handling.
     */
    public Boolean shouldInterceptBackPress() {
        return false;
    }

    /**
     * Colour for the status-bar holder view; an override returning null makes applyStatusBarColor
     * do nothing, so no holder is created.
     */
    public Integer getStatusBarColorRes() {
        return R.color.colorPrimary;
    }

    // 改变状态栏背景色
    public final Unit applyStatusBarColor(Integer statusBarColorRes, Integer height) {
        // The holder is created on the first inset callback and only resized after that, so
        // repeated callbacks never add a second holder view.
        if (statusBarColorRes != null) {
            if (statusBarHolder == null) {
                statusBarHolder = BarUtils.Companion.setStatusBarColorWithHolderViewRes(BaseActivity.this, statusBarColorRes, height);
            } else {
                statusBarHolder.getLayoutParams().height = height;
            }
        }

        return null;
    }

    /**
     * Stays null until the first inset callback that has a non-null colour creates it.
     */
    public View statusBarHolder = null;


    // 状况栏的高度
    public MutableLiveData<Integer> statusBarColorLiveData;

    /**
     * Holds the status-bar height from the most recent inset callback, not a colour; it has no
     * value until the first callback arrives.
     */
    public LiveData<Integer> getStatusBarColorLiveData() {
        return statusBarColorLiveData;
    }

    public View getStatusBarHolderView() {
        return statusBarHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is always registered and enabled. When no interception is wanted it
        // disables itself, dispatches the press again so the next callback or the default handling
        // (finishing the activity) runs, then re-enables itself for later presses. Without the
        // disable step the dispatch would come straight back into this callback.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (!shouldInterceptBackPress()) {
                            setEnabled(false);
                            getOnBackPressedDispatcher().onBackPressed();
                            setEnabled(true);
                        }
                    }
                }
        );

        // Created here, before the usual setContentView call, because onStatusBarHeightChanged
        // writes into it.
        statusBarColorLiveData = new MutableLiveData<>();
        delegate = ImageLoader2.getInstance().with(BaseActivity.this);
        // Registers only when the subclass opts in; onDestroy checks the same flag before
        // unregistering.
        if (this.isEventBusEnabled()) AppEventBus.getInstance().register(this);

        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.isEventBusEnabled()) AppEventBus.getInstance().unregister(this);
    }

    /**
     * Receives every object posted on the bus while registered, on the main thread, and passes on
     * only BusEvent instances; any other object is dropped. The instanceof test already rules out
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object != null && object instanceof BusEvent) {
            eventArriving((BusEvent) object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //按键监听
        // SessionData sees every key press first; the return value still comes from the default
        // handling.
        SessionData.handleKeyDown(this, keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view under the concrete subclass's simple name on every resume, so
        // coming back to a screen counts again.
        DataCollectionManager.getInstance().trackScreenView(this, this.getClass().getSimpleName());
    }

    // The session is no longer valid (a 401 while signed in, or the account is gone): sign out and,
    // when asked, open the sign-in screen as "login expired" once, until that screen closes
    // (LoginActivityKT.finish clears initialized).
    public void initTracking(boolean trackAppStart) {

        // The flag is static and shared by all activities, so only the first call while it is
        // false opens the screen; the logout below runs on every call.
        if (!initialized && trackAppStart) {
            new IntentNavigator(BaseActivity.this).openLoginExpired();
            initialized = true;
        }

        RequestRegistry.INSTANCE.getProfileRepository().logout();

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        final Integer statusBarColorRes = getStatusBarColorRes();

        // Content is drawn under the system bars, which is why the holder view sized from the
        // insets is needed; auto with both colours set to 0 leaves the bars transparent.
        EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0));


        // The listener reads the root view's insets. The lambda creates or resizes the holder
        // view, and the method reference publishes the height to the LiveData.
        ViewCompat.setOnApplyWindowInsetsListener(view, new StatusBarListener(
                statusBarColorRes == null,
                height -> applyStatusBarColor(statusBarColorRes, height),
                this::onStatusBarHeightChanged
        ));
    }

    /**
     * setValue has to be called on the main thread, so the insets listener must deliver heights on
     * that thread.
     */
    public final Unit onStatusBarHeightChanged(StatusBarHeightEvent height) {
        statusBarColorLiveData.setValue(height.height);
        return null;
    }

}
