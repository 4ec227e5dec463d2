package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.brands.brands_list.view.AlphabetNavBarView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Binding for a layout rooted in a RelativeLayout with ten required children. All are non-null
 * after bind.
 */
public final class AlphabetListBinding implements ViewBinding {
    public final RelativeLayout root;

    public final AlphabetNavBarView navBar;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final PageLoadFailLayout failLayout;

    public final MyRLRecyclerView listView;

    public final RelativeLayout panelOne;

    public final RelativeLayout panelTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public AlphabetListBinding(RelativeLayout root, AlphabetNavBarView navBar, ImageView imageOne,
            ImageView imageTwo, ImageView imageThree, PageLoadFailLayout failLayout,
            MyRLRecyclerView listView, RelativeLayout panelOne, RelativeLayout panelTwo,
            TextView textOne, TextView textTwo) {
        this.root = root;
        this.navBar = navBar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.failLayout = failLayout;
        this.listView = listView;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy, not attached to a parent.
     *
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     *
     * @return The newly created binding instance.
     */
    @NonNull
    public static AlphabetListBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
      // itself.
      return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy.
     *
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
    public static AlphabetListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is applied by hand after inflating with false. A true flag with a null
      // parent throws NullPointerException from addView.
      View root = layoutInflater.inflate(R.layout.alphabet_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link AlphabetListBinding}.
     *
     * @return The newly created binding instance.
     *
     *
     * @throws NullPointerException if any views annotated in
     *     {@link AlphabetListBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static AlphabetListBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // The order of these lookups decides which id is named when several are missing.
      missingId: {
        id = R.id.anbv_bar;
        AlphabetNavBarView navBar = ViewBindings.findChildViewById(rootView, id);
        if (navBar == null) {
          break missingId;
        }

        id = R.id.iv_btn_menu;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
          break missingId;
        }

        id = R.id.iv_cart_img;
        ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
          break missingId;
        }

        id = R.id.iv_toolbar_back;
        ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null) {
          break missingId;
        }

        id = R.id.page_load_fail_layout;
        PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
        if (failLayout == null) {
          break missingId;
        }

        // The same numeric id is also looked up in other bindings, so only this root limits which
        // list view is found.
        id = R.id.recyclerView;
        MyRLRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
          break missingId;
        }

        id = R.id.rl_cart_btn;
        RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
        if (panelOne == null) {
          break missingId;
        }

        id = R.id.rl_toolbar_group;
        RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
        if (panelTwo == null) {
          break missingId;
        }

        id = R.id.tv_cart_num;
        TextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
          break missingId;
        }

        // This cast requires the root to be a RelativeLayout, which bind does not check
        // beforehand.
        return new AlphabetListBinding((RelativeLayout) rootView, navBar, imageOne, imageTwo,
            imageThree, failLayout, listView, panelOne, panelTwo, textOne, textTwo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
