/*
 * Binds a RelativeLayout-rooted view tree to nine typed child fields: a banner, a price filter
 * view, a title row, two layouts, three text views and an indicator. bind checks the nine ids one
 * after another and constructs the binding only when all are found; the first miss ends the search
 * and throws. inflate builds the tree from R.layout.carousel_home, optionally adds it to a parent,
 * then hands the root to bind, so both entry points share the same checks and failure message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.activity_page.clearance.view.price_filter.ClearancePriceFilterView;
import com.pelnelia.android_v2.modules.share.ui.customview.IndicatorView;
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner;

/** ViewBinding for the resolved generated layout 2131558959. */
public final class CarouselHomeBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to RelativeLayout; getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CarouselBanner carouselBanner;

    @NonNull
    public final ClearancePriceFilterView priceFilterView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final IndicatorView indicatorView;

    /**
     * Stores the views as given, with no checks; bind is the path that confirms each one is
     * non-null and found under the root.
     */
    public CarouselHomeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CarouselBanner carouselBanner,
            @NonNull ClearancePriceFilterView priceFilterView,
            @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout firstLayout,
            @NonNull RelativeLayout secondLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull IndicatorView indicatorView) {
        this.rootView = rootView;
        this.carouselBanner = carouselBanner;
        this.priceFilterView = priceFilterView;
        this.linearLayout = linearLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.indicatorView = indicatorView;
    }

    @NonNull
    public static CarouselHomeBinding bind(@NonNull View rootView) {
        // The nine lookups run in this fixed order and are nested, so each later one happens only
        // after all earlier ones succeed. id is overwritten before every lookup, which lets the
        // shared failure code below report the right view. If cb_banner and cpfv_price_filter_view
        // are found but ll_title is not, id still equals R.id.ll_title when control falls out of
        // the nesting.
        int id = R.id.cb_banner;
        CarouselBanner carouselBanner = ViewBindings.findChildViewById(rootView, id);
        if (carouselBanner != null) {
            id = R.id.cpfv_price_filter_view;
            ClearancePriceFilterView priceFilterView = ViewBindings.findChildViewById(rootView, id);
            if (priceFilterView != null) {
                id = R.id.ll_title;
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.rl_price_filter_holder;
                    RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                    if (firstLayout != null) {
                        id = R.id.rl_price_filter_list_group;
                        RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                        if (secondLayout != null) {
                            id = R.id.tv_divide;
                            TextView firstText = ViewBindings.findChildViewById(rootView, id);
                            if (firstText != null) {
                                id = R.id.tv_title1;
                                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                if (secondText != null) {
                                    id = R.id.tv_title2;
                                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdText != null) {
                                        id = R.id.v_price_filter_indicator;
                                        IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
                                        if (indicatorView != null) {
                                            // The cast runs only after all nine children are
                                            // found, so a root that is not a RelativeLayout fails
                                            // here with ClassCastException instead of the
                                            // missing-view message.
                                            return new CarouselHomeBinding(
                                                    (RelativeLayout) rootView,
                                                    carouselBanner,
                                                    priceFilterView,
                                                    linearLayout,
                                                    firstLayout,
                                                    secondLayout,
                                                    firstText,
                                                    secondText,
                                                    thirdText,
                                                    indicatorView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check ends up here; getResourceName turns the int id into its full
        // package:type/entry name, so the message names the resource rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CarouselHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build layout
        // params for the root without adding it, so attaching stays a separate, explicit step.
        View root = inflater.inflate(R.layout.carousel_home, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The root is added before bind runs,
            // so a missing child throws after the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
