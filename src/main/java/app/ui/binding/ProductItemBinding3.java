/*
 * Binds a product item view to typed fields. bind finds, in this order, a content
 * ConstraintLayout, a footer include wrapped in a LabelBinding, two images, a SquareRelativeLayout
 * and four AppCompatTextView labels by id. It throws a NullPointerException naming the first id
 * that is absent. The root is kept as a plain View, so bind accepts a root of any view type. No
 * inflate method is offered, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.SquareRelativeLayout;

public final class ProductItemBinding3 implements ViewBinding {
    /**
     * Plain View, so bind stores whatever root it is given without a cast.
     */
    public final View root;

    public final ConstraintLayout contentLayout;

    public final LabelBinding includedFooter;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    /**
     * imageBadge and imageMain are declared in this order, but the constructor and bind take
     * imageMain first; match by name when editing.
     */
    public final ImageView imageBadge;

    public final ImageView imageMain;

    /**
     * Filled from the imageSquareLayout id.
     */
    public final SquareRelativeLayout squareLayout;

    /**
     * Parameter order is contentLayout, includedFooter, imageMain, imageBadge, squareLayout, then
     * labels one to four. This matches the lookup order in bind rather than the field order.
     */
    public ProductItemBinding3(View root, ConstraintLayout contentLayout, LabelBinding includedFooter,
            ImageView imageMain, ImageView imageBadge, SquareRelativeLayout squareLayout,
            AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
            AppCompatTextView labelFour) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.includedFooter = includedFooter;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.imageBadge = imageBadge;
        this.imageMain = imageMain;
        this.squareLayout = squareLayout;
    }

    public static ProductItemBinding3 bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each lookup first records its id, so a break reports the earliest absent view. If
        // imageBadge and labelFour are both absent, the message names imageBadge.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.includedFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, R.id.includedFooter);
            if (includedFooter == null) {
                break missingId;
            }
            // The footer is wrapped immediately, so any exception from LabelBinding.bind comes
            // before the image and label lookups.
            LabelBinding binding_includedFooter = LabelBinding.bind(includedFooter);

            id = R.id.imageMain;
            ImageView imageMain = ViewBindings.findChildViewById(rootView, R.id.imageMain);
            if (imageMain == null) {
                break missingId;
            }

            id = R.id.imageBadge;
            ImageView imageBadge = ViewBindings.findChildViewById(rootView, R.id.imageBadge);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.imageSquareLayout;
            SquareRelativeLayout squareLayout = ViewBindings.findChildViewById(rootView, R.id.imageSquareLayout);
            if (squareLayout == null) {
                break missingId;
            }

            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, R.id.labelOne);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.labelTwo);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, R.id.labelThree);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, R.id.labelFour);
            if (labelFour == null) {
                break missingId;
            }

            // rootView is passed through uncast; only the lookups and the footer binding above can
            // make bind fail.
            return new ProductItemBinding3(rootView, contentLayout, binding_includedFooter, imageMain,
                    imageBadge, squareLayout, labelOne, labelTwo, labelThree, labelFour);
        }
        // Reached only through break; the numeric id becomes a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
