/*
 * Inflates the cart_out_of_stock_item layout into an existing parent and binds six required
 * children beneath it, including a ConstraintLayout Barrier. The parent doubles as the binding's
 * root, so getRoot returns it rather than a view made from the layout. bind checks each ID in a
 * fixed order and throws NullPointerException naming the first absent one. The root is never cast,
 * so any View may serve as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 푸터 버튼 영역 ViewBinding.
 */
public final class FooterButtonsBinding implements ViewBinding {

    /**
     * The parent given to inflate, or the view given to bind.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound to R.id.b_btn_1. A Barrier is a View subclass, so it is found by ID like any other
     * child.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * primaryButton, secondaryButton and tertiaryButton map to R.id.btn_find_similar_products,
     * R.id.btn_remove and R.id.btn_save_for_later.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    /**
     * Bound to the view with ID R.id.iv_product_img.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Bound to the view with ID R.id.tv_product_name.
     */
    @NonNull
    public final TextView messageText;

    public FooterButtonsBinding(
            @NonNull View rootView,
            @NonNull Barrier barrier,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull Button tertiaryButton,
            @NonNull ImageView badgeImage,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.badgeImage = badgeImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater로 레이아웃을 기존 parent 안에 inflate한 뒤 FooterButtonsBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 기존 레이아웃의 부모 뷰
     * @return 생성된 FooterButtonsBinding
     * @throws NullPointerException parent가 null일 때 발생
     */
    @NonNull
    public static FooterButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime null check, since @NonNull is only an annotation. It fails before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent because the two-argument inflate attaches whenever parent is
        // non-null. bind then reads from parent, not from the inflated root.
        inflater.inflate(R.layout.cart_out_of_stock_item, parent);
        return bind(parent);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static FooterButtonsBinding bind(@NonNull View root) {
        // The Barrier is looked up first, so if it and later views are missing, its ID is the one
        // reported. id is reused so each message matches its lookup.
        int id = R.id.b_btn_1;
        Barrier barrier = ViewBindings.findChildViewById(root, id);
        if (barrier == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.btn_find_similar_products;
        Button primaryButton = ViewBindings.findChildViewById(root, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.btn_remove;
        Button secondaryButton = ViewBindings.findChildViewById(root, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.btn_save_for_later;
        Button tertiaryButton = ViewBindings.findChildViewById(root, id);
        if (tertiaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_product_img;
        ImageView badgeImage = ViewBindings.findChildViewById(root, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_product_name;
        TextView messageText = ViewBindings.findChildViewById(root, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        return new FooterButtonsBinding(root, barrier, primaryButton, secondaryButton, tertiaryButton, badgeImage, messageText);
    }
}
