package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.options.ProductOptionsView;

/**
 * Binding for the layout that wraps {@link ProductOptionsView}.
 */
public final class ProductOptionsBinding implements ViewBinding {
    /**
     * Root {@link RelativeLayout} of the layout.
     */

    public final RelativeLayout root;

    /**
     * Fields are non-null only when built through bind. The public constructor accepts nulls
     * unchecked.
     */
    public final Button buttonOne;

    public final Button buttonTwo;

    public final RelativeLayout panel;

    public final ProductOptionsView optionsView;

    public ProductOptionsBinding(RelativeLayout root, Button buttonOne, Button buttonTwo,
            RelativeLayout panel, ProductOptionsView optionsView) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.panel = panel;
        this.optionsView = optionsView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy.
     *
     * <p>The inflated views are not attached to a parent view.
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     *
     * @return The newly created binding instance.
     */
    @NonNull
    public static ProductOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // The result is detached, so getRoot has to be added to a parent before it is shown.
      return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy.
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     *
     * @param parent Optional {@link ViewGroup} to be the parent.
     *
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     *
     * @return The newly created binding instance.
     */
    @NonNull
    public static ProductOptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached and added afterward only if asked. A null parent with
      // attachToParent true fails at addView.
      View root = layoutInflater.inflate(R.layout.product_options, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link ProductOptionsBinding}.
     *
     * @return The newly created binding instance.
     *
     *
     * @throws NullPointerException if any views annotated in
     *     {@link ProductOptionsBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static ProductOptionsBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // The two buttons are checked before the panel and the options view, so a missing button is
      // reported first.
      missingId: {
        id = R.id.btn_add_to_cart;
        Button buttonOne = ViewBindings.findChildViewById(rootView, id);
        if (buttonOne == null) {
          break missingId;
        }

        id = R.id.btn_notify_me;
        Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
        if (buttonTwo == null) {
          break missingId;
        }

        id = R.id.rl_btn_group;
        RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
        if (panel == null) {
          break missingId;
        }

        id = R.id.v_product_options;
        ProductOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
        if (optionsView == null) {
          break missingId;
        }

        // The root is cast to RelativeLayout, so the bound layout's top view must have that type
        // or this throws.
        return new ProductOptionsBinding((RelativeLayout) rootView, buttonOne, buttonTwo, panel,
            optionsView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
