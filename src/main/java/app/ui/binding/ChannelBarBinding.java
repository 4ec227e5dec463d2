/*
 * Binds the channel_bar layout: four required views are fetched by id from a given view and
 * stored, with that view as root, in final fields. inflate needs a parent; it inflates the layout
 * into that parent and then binds the parent, so the parent becomes root. bind checks
 * ll_shop_by_brands, tv_name, tv_shop_by_department and v_scene_channel_bar in that order. A
 * missing view stops it with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.catalog.item.CategorySceneChannelBarView;

public final class ChannelBarBinding implements ViewBinding {
    public final View root;

    public final LinearLayout linearLayout;

    public final TextView text2;

    public final TextView text3;

    public final CategorySceneChannelBarView categorySceneChannelBarView;

    /**
     * Both TextViews are positional and share a type: text2 must receive the view from tv_name and
     * text3 the one from tv_shop_by_department.
     */
    public ChannelBarBinding(View root, LinearLayout linearLayout, TextView text2, TextView text3, CategorySceneChannelBarView categorySceneChannelBarView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.text2 = text2;
        this.text3 = text3;
        this.categorySceneChannelBarView = categorySceneChannelBarView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChannelBarBinding bind(View view) {
        int id;
        // id is updated before every lookup, so a break leaves it holding the id that was not
        // found.
        missing_id: {
            id = R.id.ll_shop_by_brands;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missing_id;
            }
            id = R.id.tv_name;
            TextView text2 = ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missing_id;
            }
            id = R.id.tv_shop_by_department;
            TextView text3 = ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missing_id;
            }
            id = R.id.v_scene_channel_bar;
            CategorySceneChannelBarView categorySceneChannelBarView = ViewBindings.findChildViewById(view, id);
            if (categorySceneChannelBarView == null) {
                break missing_id;
            }
            return new ChannelBarBinding(view, linearLayout, text2, text3, categorySceneChannelBarView);
        }
        // Turns the failed numeric id into its resource name so the exception text is readable.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ChannelBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front, since the layout is attached into it and the parent
        // is what gets bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the new views, so the following
        // bind(parent) can reach them.
        inflater.inflate(R.layout.channel_bar, parent);
        return bind(parent);
    }
}
