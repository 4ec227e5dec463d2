/*
 * Inflates the product_detail layout into an existing parent and binds twelve required children
 * found beneath it. The parent becomes the binding's root, so getRoot returns the caller's own
 * view and no cast is made. bind checks IDs in a fixed order, throwing NullPointerException that
 * names the first absent one. The constructor stores every reference unchanged. descriptionText
 * alone among the text fields is typed AppCompatTextView, so the view under R.id.tv_title must be
 * that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 상품 상세 화면 레이아웃 ViewBinding.
 */
public final class ProductDetailBinding implements ViewBinding {

    /**
     * The parent given to inflate or the view given to bind. It may contain views outside this
     * layout.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound to the view with ID R.id.cl_step_group.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * backButton and shareButton map to R.id.ib_back and R.id.ib_close.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton shareButton;

    /**
     * coverImage, thumbImage and badgeImage map to R.id.iv_line_1, R.id.iv_line_2 and
     * R.id.iv_line_3, in that order.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Bound to R.id.rl_title_bar, found among the root's descendants.
     */
    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * titleText, priceText, ratingText and countText map to R.id.tv_step_1 through R.id.tv_step_4,
     * in order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    /**
     * Bound to the view with ID R.id.tv_title.
     */
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * No checks are made here. Callers that bypass bind must pass real views themselves.
     */
    public ProductDetailBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageButton backButton,
            @NonNull ImageButton shareButton,
            @NonNull ImageView coverImage,
            @NonNull ImageView thumbImage,
            @NonNull ImageView badgeImage,
            @NonNull RelativeLayout bottomBar,
            @NonNull TextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView ratingText,
            @NonNull TextView countText,
            @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater로 레이아웃을 기존 parent 안에 inflate한 뒤 ProductDetailBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 기존 레이아웃의 부모 뷰
     * @return 생성된 ProductDetailBinding
     * @throws NullPointerException parent가 null일 때 발생
     */
    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull does not stop a null at runtime. This explicit check gives a
        // NullPointerException with message parent before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the new views to it. The
        // returned view is not kept, because bind reads from parent.
        inflater.inflate(R.layout.product_detail, parent);
        // bind searches parent's children in index order. A matching ID that parent already held
        // before this call would be bound instead of the newly inflated view.
        return bind(parent);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static ProductDetailBinding bind(@NonNull View root) {
        // id is reassigned before each lookup so the thrown message names the failing resource.
        // Lookups after the first failure are skipped.
        int id = R.id.cl_step_group;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ib_back;
        ImageButton backButton = ViewBindings.findChildViewById(root, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ib_close;
        ImageButton shareButton = ViewBindings.findChildViewById(root, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_line_1;
        ImageView coverImage = ViewBindings.findChildViewById(root, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_line_2;
        ImageView thumbImage = ViewBindings.findChildViewById(root, id);
        if (thumbImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_line_3;
        ImageView badgeImage = ViewBindings.findChildViewById(root, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.rl_title_bar;
        RelativeLayout bottomBar = ViewBindings.findChildViewById(root, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_step_1;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_step_2;
        TextView priceText = ViewBindings.findChildViewById(root, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_step_3;
        TextView ratingText = ViewBindings.findChildViewById(root, id);
        if (ratingText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_step_4;
        TextView countText = ViewBindings.findChildViewById(root, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // If the view found here is not an AppCompatTextView, the typed assignment throws
        // ClassCastException before the null check is reached.
        id = R.id.tv_title;
        AppCompatTextView descriptionText = ViewBindings.findChildViewById(root, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root is passed uncast, so any View works as root here.
        return new ProductDetailBinding(root, contentLayout, backButton, shareButton, coverImage, thumbImage, badgeImage,
                bottomBar, titleText, priceText, ratingText, countText, descriptionText);
    }
}
