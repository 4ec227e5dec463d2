/*
 * Holds typed references to the views of the arc_progress layout so callers do not repeat id
 * lookups. bind looks up fourteen required children of a given view by id, in a fixed order. If
 * all fourteen are found, it passes them to the constructor with the searched view itself as root.
 * The first missing one aborts with a NullPointerException naming that id. inflate puts the layout
 * straight into a required parent and then binds the parent, so the parent becomes root. Every
 * field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.arc_progress_bar.ArcProgressBar;

public final class ArcProgressBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind. When the object comes from inflate, this is the caller's
     * parent ViewGroup rather than a view created from the layout, so it may also contain views
     * that are not part of this layout.
     */
    public final View root;

    public final ArcProgressBar arcProgressBar;

    public final GridLayout gridLayout;

    public final ImageView image;

    public final ImageView image2;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout;

    public final ShadowFilletLayout shadowFilletLayout;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    public final TextView text;

    /**
     * Stores the arguments as given, with no null checks of its own; bind is what ensures they are
     * present. A direct caller must keep this positional order: the six TextViews share one type,
     * so swapping two of them still compiles but binds the wrong views.
     */
    public ArcProgressBinding(View root, ArcProgressBar arcProgressBar, GridLayout gridLayout, ImageView image, ImageView image2, LinearLayout linearLayout, RelativeLayout relativeLayout, ShadowFilletLayout shadowFilletLayout, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text) {
        this.root = root;
        this.arcProgressBar = arcProgressBar;
        this.gridLayout = gridLayout;
        this.image = image;
        this.image2 = image2;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.shadowFilletLayout = shadowFilletLayout;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ArcProgressBinding bind(View view) {
        int id;
        // Each lookup writes its id into id before searching, so when a null check breaks out of
        // this block, id still holds the id that was missing. Only the first missing view in this
        // order is reported. For example, if gl_content is absent, the second lookup breaks out
        // and the message names gl_content, even if tv_plus_tips is absent as well.
        missing_id: {
            id = R.id.apb_privilege_progress;
            ArcProgressBar arcProgressBar = ViewBindings.findChildViewById(view, id);
            if (arcProgressBar == null) {
                break missing_id;
            }
            id = R.id.gl_content;
            GridLayout gridLayout = ViewBindings.findChildViewById(view, id);
            if (gridLayout == null) {
                break missing_id;
            }
            id = R.id.iv_plus_logo;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missing_id;
            }
            id = R.id.iv_privilege_logo;
            ImageView image2 = ViewBindings.findChildViewById(view, id);
            if (image2 == null) {
                break missing_id;
            }
            id = R.id.ll_title;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missing_id;
            }
            id = R.id.rl_privilege_member;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
            if (relativeLayout == null) {
                break missing_id;
            }
            id = R.id.sfl_plus_member;
            ShadowFilletLayout shadowFilletLayout = ViewBindings.findChildViewById(view, id);
            if (shadowFilletLayout == null) {
                break missing_id;
            }
            id = R.id.tv_plus_expired_date;
            // text4 through text9 and text map, in order, to tv_plus_expired_date, tv_plus_tips,
            // tv_plus_title, tv_privilege_expired_date, tv_privilege_tips, tv_privilege_title and
            // tv_view_exclusive_event.
            TextView text4 = ViewBindings.findChildViewById(view, id);
            if (text4 == null) {
                break missing_id;
            }
            id = R.id.tv_plus_tips;
            TextView text5 = ViewBindings.findChildViewById(view, id);
            if (text5 == null) {
                break missing_id;
            }
            id = R.id.tv_plus_title;
            TextView text6 = ViewBindings.findChildViewById(view, id);
            if (text6 == null) {
                break missing_id;
            }
            id = R.id.tv_privilege_expired_date;
            TextView text7 = ViewBindings.findChildViewById(view, id);
            if (text7 == null) {
                break missing_id;
            }
            id = R.id.tv_privilege_tips;
            TextView text8 = ViewBindings.findChildViewById(view, id);
            if (text8 == null) {
                break missing_id;
            }
            id = R.id.tv_privilege_title;
            TextView text9 = ViewBindings.findChildViewById(view, id);
            if (text9 == null) {
                break missing_id;
            }
            id = R.id.tv_view_exclusive_event;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missing_id;
            }
            // Reached only after all fourteen lookups return non-null.
            return new ArcProgressBinding(view, arcProgressBar, gridLayout, image, image2, linearLayout, relativeLayout, shadowFilletLayout, text4, text5, text6, text7, text8, text9, text);
        }
        // getResourceName turns the numeric id left by the failed step into its full resource name
        // for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ArcProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent cannot be null: the layout is inflated into it, and it is the view that gets
        // bound and stored as root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent,
        // which is why bind(parent) can then find them by id.
        inflater.inflate(R.layout.arc_progress, parent);
        return bind(parent);
    }
}
