/*
 * Wraps the item_detail layout. inflate inflates it and passes the root to bind, which looks up
 * six IDs in order. It wraps the view with ID line in a ViewOnlyBinding, then builds the binding.
 * If an ID is missing, bind throws a NullPointerException naming the first one. The root is cast
 * to RelativeLayout.
 */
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
import com.pelnelia.android_v2.R;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the Button found under ID btn_activate.
     */
    @NonNull
    public final Button btnBuy;

    /**
     * Holds the ImageView found under iv_close_red.
     */
    @NonNull
    public final ImageView img;

    /**
     * Holds the ViewOnlyBinding built from the view with ID line.
     */
    @NonNull
    public final ViewOnlyBinding itemPrice;

    /**
     * tvName comes from tv_congratulations, tvSum from tv_notice1 and tvWeight from tv_notice2.
     */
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

    /**
     * This is the only inflate overload; pass a null parent and false to inflate without a
     * container.
     */
    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates without attaching, so a given parent only provides layout params.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        // With a true flag, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // id tracks the ID currently searched. If btn_activate and iv_close_red are found but line
        // is not, id is R.id.line when the block exits, and the message names it.
        int id;
        missingId: {
            id = R.id.btn_activate;
            Button btnBuy = ViewBindings.findChildViewById(rootView, R.id.btn_activate);
            if (btnBuy != null) {
                id = R.id.iv_close_red;
                ImageView img = ViewBindings.findChildViewById(rootView, R.id.iv_close_red);
                if (img != null) {
                    id = R.id.line;
                    View itemPrice = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (itemPrice != null) {
                        // The line view is wrapped right after it is found, before id advances to
                        // tv_congratulations.
                        ViewOnlyBinding binding$itemPrice = ViewOnlyBinding.bind(itemPrice);
                        id = R.id.tv_congratulations;
                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_congratulations);
                        if (tvName != null) {
                            id = R.id.tv_notice1;
                            TextView tvSum = ViewBindings.findChildViewById(rootView, R.id.tv_notice1);
                            if (tvSum != null) {
                                id = R.id.tv_notice2;
                                TextView tvWeight = ViewBindings.findChildViewById(rootView, R.id.tv_notice2);
                                if (tvWeight != null) {
                                    // Reached only when all six lookups succeed; the cast needs a
                                    // RelativeLayout root.
                                    return new ItemDetailBinding((RelativeLayout) rootView, btnBuy, img,
                                            binding$itemPrice, tvName, tvSum, tvWeight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName gives the full name of id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
