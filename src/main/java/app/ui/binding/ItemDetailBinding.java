package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a detail layout whose root is a RelativeLayout; all six child views are required and
 * any that is absent aborts binding.
 */
public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ViewOnlyBinding itemPrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSum;

    @NonNull
    public final TextView tvWeight;

    public ItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy, @NonNull ImageView img,
                             @NonNull ViewOnlyBinding itemPrice, @NonNull TextView tvName, @NonNull TextView tvSum,
                             @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.img = img;
        this.itemPrice = itemPrice;
        this.tvName = tvName;
        this.tvSum = tvSum;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated without attaching so the returned root is the layout's own view; a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(2131558967, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being looked up so the error message below names the first one not
        // found.
        missingId: {
            id = 2131361959;
            Button btnBuy = ViewBindings.findChildViewById(rootView, 2131361959);
            if (btnBuy != null) {
                id = 2131362681;
                ImageView img = ViewBindings.findChildViewById(rootView, 2131362681);
                if (img != null) {
                    id = 2131362790;
                    View itemPrice = ViewBindings.findChildViewById(rootView, 2131362790);
                    if (itemPrice != null) {
                        // The itemPrice include is bound through its own binding class and can
                        // throw for its own missing children.
                        ViewOnlyBinding binding$itemPrice = ViewOnlyBinding.bind(itemPrice);
                        id = 2131363552;
                        TextView tvName = ViewBindings.findChildViewById(rootView, 2131363552);
                        if (tvName != null) {
                            id = 2131363693;
                            TextView tvSum = ViewBindings.findChildViewById(rootView, 2131363693);
                            if (tvSum != null) {
                                id = 2131363694;
                                TextView tvWeight = ViewBindings.findChildViewById(rootView, 2131363694);
                                if (tvWeight != null) {
                                    return new ItemDetailBinding((RelativeLayout) rootView, btnBuy, img,
                                            binding$itemPrice, tvName, tvSum, tvWeight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
