package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for the resolved generated layout 2131558928. */
public final class OrderDetailBinding3 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    public OrderDetailBinding3(
            @NonNull View rootView,
            @NonNull Barrier startBarrier,
            @NonNull Barrier endBarrier,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Binds fifteen required views in fixed order. The first one missing ends the chain, and no
     * binding is built.
     */
    @NonNull
    public static OrderDetailBinding3 bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it names exactly the view that
        // was missing. Any lookups after that one are never made.
        int id = 2131361917;
        Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
        if (startBarrier != null) {
            id = 2131361924;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endBarrier != null) {
                id = 2131361993;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = 2131362078;
                    // topLayout and bottomLayout are distinct views found by separate ids;
                    // swapping those ids swaps the fields without any error.
                    ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                    if (topLayout != null) {
                        id = 2131362079;
                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                            id = 2131362660;
                            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                            if (imageOne != null) {
                                id = 2131362669;
                                ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                                if (imageTwo != null) {
                                    id = 2131362739;
                                    ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
                                    if (imageThree != null) {
                                        id = 2131363230;
                                        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = 2131363757;
                                            TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                            if (firstText != null) {
                                                id = 2131363759;
                                                // findChildViewById is generic, so this assignment
                                                // casts to AppCompatTextView. If a view with this id
                                                // has another class, a ClassCastException is thrown
                                                // here instead of the missing-view exception.
                                                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                if (secondText != null) {
                                                    id = 2131363769;
                                                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdText != null) {
                                                        id = 2131363777;
                                                        TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthText != null) {
                                                            id = 2131363865;
                                                            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthText != null) {
                                                                return new OrderDetailBinding3(
                                                                        rootView,
                                                                        startBarrier,
                                                                        endBarrier,
                                                                        actionButton,
                                                                        topLayout,
                                                                        bottomLayout,
                                                                        imageOne,
                                                                        imageTwo,
                                                                        imageThree,
                                                                        contentLayout,
                                                                        firstText,
                                                                        secondText,
                                                                        thirdText,
                                                                        fourthText,
                                                                        fifthText);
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
        // Only reached when one of the lookups returned null. getResourceName throws its own
        // exception if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderDetailBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach directly under parent, and bind(parent) makes parent the binding's
        // root.
        inflater.inflate(2131558928, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
