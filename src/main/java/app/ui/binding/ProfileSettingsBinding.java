package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view of the inflated layout; every field is set once in the
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ProfileSettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button longButton;

    @NonNull
    public final ImageTextBinding otherPerson;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ProgressBar pbUpload;

    @NonNull
    public final RelativeLayout rlAddShipAddress;

    @NonNull
    public final RelativeLayout rlMainAddress;

    @NonNull
    public final BlueSwitch switchNotify;

    @NonNull
    public final BlueSwitch switchShareData;

    @NonNull
    public final TextView tvDataTip;

    @NonNull
    public final TextView tvDest;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNotifyTip;

    @NonNull
    public final TextView tvShippingAddressTip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView version;

    public ProfileSettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button longButton,
                                  @NonNull ImageTextBinding otherPerson, @NonNull ProgressBar pbLoading,
                                  @NonNull ProgressBar pbUpload, @NonNull RelativeLayout rlAddShipAddress,
                                  @NonNull RelativeLayout rlMainAddress, @NonNull BlueSwitch switchNotify,
                                  @NonNull BlueSwitch switchShareData, @NonNull TextView tvDataTip,
                                  @NonNull TextView tvDest, @NonNull TextView tvDetails, @NonNull TextView tvName,
                                  @NonNull TextView tvNotifyTip, @NonNull TextView tvShippingAddressTip,
                                  @NonNull TextView tvTip, @NonNull TextView tvVolume, @NonNull TextView version) {
        this.rootView = rootView;
        this.longButton = longButton;
        this.otherPerson = otherPerson;
        this.pbLoading = pbLoading;
        this.pbUpload = pbUpload;
        this.rlAddShipAddress = rlAddShipAddress;
        this.rlMainAddress = rlMainAddress;
        this.switchNotify = switchNotify;
        this.switchShareData = switchShareData;
        this.tvDataTip = tvDataTip;
        this.tvDest = tvDest;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
        this.tvNotifyTip = tvNotifyTip;
        this.tvShippingAddressTip = tvShippingAddressTip;
        this.tvTip = tvTip;
        this.tvVolume = tvVolume;
        this.version = version;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout params; attaching is done separately below so the returned root is
        // always the inflated view, not the parent.
        View root = inflater.inflate(2131558432, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so when a lookup returns null the
        // exception below names exactly the first view that was missing.
        missingId: {
            id = 2131361960;
            Button longButton = ViewBindings.findChildViewById(rootView, 2131361960);
            if (longButton != null) {
                id = 2131362623;
                View otherPerson = ViewBindings.findChildViewById(rootView, 2131362623);
                if (otherPerson != null) {
                    // The included layout is bound by its own binding class, so a view missing
                    // inside it throws from that nested bind call rather than from here.
                    ImageTextBinding binding$otherPerson = ImageTextBinding.bind(otherPerson);
                    id = 2131363073;
                    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, 2131363073);
                    if (pbLoading != null) {
                        id = 2131363082;
                        ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, 2131363082);
                        if (pbUpload != null) {
                            id = 2131363188;
                            RelativeLayout rlAddShipAddress = ViewBindings.findChildViewById(rootView, 2131363188);
                            if (rlAddShipAddress != null) {
                                id = 2131363256;
                                RelativeLayout rlMainAddress = ViewBindings.findChildViewById(rootView, 2131363256);
                                if (rlMainAddress != null) {
                                    id = 2131363410;
                                    BlueSwitch switchNotify = ViewBindings.findChildViewById(rootView, 2131363410);
                                    if (switchNotify != null) {
                                        id = 2131363418;
                                        BlueSwitch switchShareData = ViewBindings.findChildViewById(rootView, 2131363418);
                                        if (switchShareData != null) {
                                            id = 2131363484;
                                            TextView tvDataTip = ViewBindings.findChildViewById(rootView, 2131363484);
                                            if (tvDataTip != null) {
                                                id = 2131363491;
                                                TextView tvDest = ViewBindings.findChildViewById(rootView, 2131363491);
                                                if (tvDest != null) {
                                                    id = 2131363596;
                                                    TextView tvDetails = ViewBindings.findChildViewById(rootView, 2131363596);
                                                    if (tvDetails != null) {
                                                        id = 2131363598;
                                                        TextView tvName = ViewBindings.findChildViewById(rootView, 2131363598);
                                                        if (tvName != null) {
                                                            id = 2131363655;
                                                            TextView tvNotifyTip = ViewBindings.findChildViewById(rootView, 2131363655);
                                                            if (tvNotifyTip != null) {
                                                                id = 2131363695;
                                                                TextView tvShippingAddressTip = ViewBindings.findChildViewById(rootView, 2131363695);
                                                                if (tvShippingAddressTip != null) {
                                                                    id = 2131363729;
                                                                    TextView tvTip = ViewBindings.findChildViewById(rootView, 2131363729);
                                                                    if (tvTip != null) {
                                                                        id = 2131363859;
                                                                        TextView tvVolume = ViewBindings.findChildViewById(rootView, 2131363859);
                                                                        if (tvVolume != null) {
                                                                            id = 2131363860;
                                                                            TextView version = ViewBindings.findChildViewById(rootView, 2131363860);
                                                                            if (version != null) {
                                                                                // The cast assumes the layout root is a
                                                                                // RelativeLayout; binding a view of another type
                                                                                // throws ClassCastException.
                                                                                return new ProfileSettingsBinding((RelativeLayout) rootView, longButton,
                                                                                        binding$otherPerson, pbLoading, pbUpload, rlAddShipAddress,
                                                                                        rlMainAddress, switchNotify, switchShareData, tvDataTip,
                                                                                        tvDest, tvDetails, tvName, tvNotifyTip, tvShippingAddressTip,
                                                                                        tvTip, tvVolume, version);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the views are checked in a fixed order, so
        // only the first missing one is reported even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
