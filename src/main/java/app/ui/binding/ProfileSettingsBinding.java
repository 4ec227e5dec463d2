/*
 * Wraps the profile_settings layout. The inflate overloads inflate it and hand the root to bind,
 * which looks up seventeen child IDs one after another. It wraps include_toolbar in an
 * ImageTextBinding, then passes everything to the constructor. The first ID that is not found
 * stops the chain with a NullPointerException naming it, so a binding returned by bind has all
 * eighteen fields set. The root must be a RelativeLayout, because bind casts it.
 */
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

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileSettingsBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting its argument to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the Button found under ID btn_add_email.
     */
    @NonNull
    public final Button longButton;

    /**
     * Holds the ImageTextBinding built from the view with ID include_toolbar, rather than that raw
     * view.
     */
    @NonNull
    public final ImageTextBinding otherPerson;

    /**
     * Holds the ProgressBar found under pb_email.
     */
    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Holds the ProgressBar found under pb_sms.
     */
    @NonNull
    public final ProgressBar pbUpload;

    /**
     * Holds the RelativeLayout found under rl_email_methods.
     */
    @NonNull
    public final RelativeLayout rlAddShipAddress;

    /**
     * Holds the RelativeLayout found under rl_sms_methods.
     */
    @NonNull
    public final RelativeLayout rlMainAddress;

    /**
     * Holds the BlueSwitch found under sw_email_methods.
     */
    @NonNull
    public final BlueSwitch switchNotify;

    /**
     * Holds the BlueSwitch found under sw_sms_methods.
     */
    @NonNull
    public final BlueSwitch switchShareData;

    /**
     * Holds the TextView found under tv_account_information.
     */
    @NonNull
    public final TextView tvDataTip;

    /**
     * Holds the TextView found under tv_address_book.
     */
    @NonNull
    public final TextView tvDest;

    /**
     * Holds the TextView found under tv_email.
     */
    @NonNull
    public final TextView tvDetails;

    /**
     * Holds the TextView found under tv_email_tips.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Holds the TextView found under tv_language.
     */
    @NonNull
    public final TextView tvNotifyTip;

    /**
     * Holds the TextView found under tv_notifications.
     */
    @NonNull
    public final TextView tvShippingAddressTip;

    /**
     * Holds the TextView found under tv_payment.
     */
    @NonNull
    public final TextView tvTip;

    /**
     * Holds the TextView found under tv_sms.
     */
    @NonNull
    public final TextView tvVolume;

    /**
     * Holds the TextView found under tv_sms_tips.
     */
    @NonNull
    public final TextView version;

    /**
     * Stores the eighteen references as given without checking them; bind is the path that ensures
     * every one was found.
     */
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
        // Inflates with no parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false, so a non-null parent only shapes the layout params and
        // nothing is attached yet.
        View root = inflater.inflate(R.layout.profile_settings, parent, false);
        // Attaching happens here, which means a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileSettingsBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID about to be searched, so it names the failing
        // view when the chain breaks. For example, if the first eight IDs resolve but
        // tv_account_information does not, control leaves missingId with id equal to
        // R.id.tv_account_information, and the exception reports that name.
        int id;
        missingId: {
            id = R.id.btn_add_email;
            Button longButton = ViewBindings.findChildViewById(rootView, R.id.btn_add_email);
            if (longButton != null) {
                id = R.id.include_toolbar;
                View otherPerson = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
                if (otherPerson != null) {
                    // The include is wrapped immediately after it is found, before id moves on to
                    // pb_email.
                    ImageTextBinding binding$otherPerson = ImageTextBinding.bind(otherPerson);
                    id = R.id.pb_email;
                    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_email);
                    if (pbLoading != null) {
                        id = R.id.pb_sms;
                        ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, R.id.pb_sms);
                        if (pbUpload != null) {
                            id = R.id.rl_email_methods;
                            RelativeLayout rlAddShipAddress = ViewBindings.findChildViewById(rootView, R.id.rl_email_methods);
                            if (rlAddShipAddress != null) {
                                id = R.id.rl_sms_methods;
                                RelativeLayout rlMainAddress = ViewBindings.findChildViewById(rootView, R.id.rl_sms_methods);
                                if (rlMainAddress != null) {
                                    id = R.id.sw_email_methods;
                                    BlueSwitch switchNotify = ViewBindings.findChildViewById(rootView, R.id.sw_email_methods);
                                    if (switchNotify != null) {
                                        id = R.id.sw_sms_methods;
                                        BlueSwitch switchShareData = ViewBindings.findChildViewById(rootView, R.id.sw_sms_methods);
                                        if (switchShareData != null) {
                                            id = R.id.tv_account_information;
                                            TextView tvDataTip = ViewBindings.findChildViewById(rootView, R.id.tv_account_information);
                                            if (tvDataTip != null) {
                                                id = R.id.tv_address_book;
                                                TextView tvDest = ViewBindings.findChildViewById(rootView, R.id.tv_address_book);
                                                if (tvDest != null) {
                                                    id = R.id.tv_email;
                                                    TextView tvDetails = ViewBindings.findChildViewById(rootView, R.id.tv_email);
                                                    if (tvDetails != null) {
                                                        id = R.id.tv_email_tips;
                                                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_email_tips);
                                                        if (tvName != null) {
                                                            id = R.id.tv_language;
                                                            TextView tvNotifyTip = ViewBindings.findChildViewById(rootView, R.id.tv_language);
                                                            if (tvNotifyTip != null) {
                                                                id = R.id.tv_notifications;
                                                                TextView tvShippingAddressTip = ViewBindings.findChildViewById(rootView, R.id.tv_notifications);
                                                                if (tvShippingAddressTip != null) {
                                                                    id = R.id.tv_payment;
                                                                    TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_payment);
                                                                    if (tvTip != null) {
                                                                        id = R.id.tv_sms;
                                                                        TextView tvVolume = ViewBindings.findChildViewById(rootView, R.id.tv_sms);
                                                                        if (tvVolume != null) {
                                                                            id = R.id.tv_sms_tips;
                                                                            TextView version = ViewBindings.findChildViewById(rootView, R.id.tv_sms_tips);
                                                                            if (version != null) {
                                                                                // Reached only after all seventeen lookups succeed;
                                                                                // a root that is not a RelativeLayout makes this
                                                                                // cast throw ClassCastException.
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
        // Reached only by falling out of missingId; getResourceName expands the int id into its
        // full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
