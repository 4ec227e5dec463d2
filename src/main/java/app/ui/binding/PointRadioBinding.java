/*
 * Holds final references to the nine required child views of the point_radio layout, whose root
 * must be a RelativeLayout. bind resolves the ids in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. Otherwise it casts the given view to RelativeLayout
 * and builds the object. Both inflate overloads create the layout without attaching it, add it to
 * parent only when asked, and then bind the new view, so root is the inflated layout in either
 * case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PointView;
import com.pelnelia.android_v2.modules.share.ui.customview.UpDownMoveLayout;

public final class PointRadioBinding implements ViewBinding {
    public final RelativeLayout root;

    public final UpDownMoveLayout upDownLayout;

    public final ImageView image;

    public final PointView pointView;

    /**
     * radio2 holds the button under rb_img and radio the one under rb_video.
     */
    public final RadioButton radio2;

    public final RadioButton radio;

    public final RadioGroup radioGroup;

    public final RelativeLayout relativeLayout1;

    /**
     * header1 is the RelativeLayout under rl_top_content, while relativeLayout1 is the one under
     * rl_bottom_content.
     */
    public final RelativeLayout header1;

    public final RecyclerView view_list;

    /**
     * Several parameters share a type: the two RadioButtons and the two RelativeLayouts after
     * radioGroup. The positional order in bind must therefore stay rb_img, rb_video and then
     * rl_bottom_content, rl_top_content, or views land in the wrong fields without any compile
     * error.
     */
    public PointRadioBinding(RelativeLayout root, UpDownMoveLayout upDownLayout, ImageView image, PointView pointView, RadioButton radio2, RadioButton radio, RadioGroup radioGroup, RelativeLayout relativeLayout1, RelativeLayout header1, RecyclerView view_list) {
        this.root = root;
        this.upDownLayout = upDownLayout;
        this.image = image;
        this.pointView = pointView;
        this.radio2 = radio2;
        this.radio = radio;
        this.radioGroup = radioGroup;
        this.relativeLayout1 = relativeLayout1;
        this.header1 = header1;
        this.view_list = view_list;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static PointRadioBinding bind(View view) {
        int id;
        // id is assigned before each lookup, so when a check breaks out, id still names the
        // missing view. With both rb_img and rg_display_type absent, only rb_img is reported.
        missing_id: {
            id = R.id.fl_up_down_move;
            UpDownMoveLayout upDownLayout = ViewBindings.findChildViewById(view, id);
            if (upDownLayout == null) {
                break missing_id;
            }
            id = R.id.iv_quit;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missing_id;
            }
            id = R.id.pv_point;
            PointView pointView = ViewBindings.findChildViewById(view, id);
            if (pointView == null) {
                break missing_id;
            }
            id = R.id.rb_img;
            RadioButton radio2 = ViewBindings.findChildViewById(view, id);
            if (radio2 == null) {
                break missing_id;
            }
            id = R.id.rb_video;
            RadioButton radio = ViewBindings.findChildViewById(view, id);
            if (radio == null) {
                break missing_id;
            }
            id = R.id.rg_display_type;
            RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) {
                break missing_id;
            }
            id = R.id.rl_bottom_content;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout1 == null) {
                break missing_id;
            }
            id = R.id.rl_top_content;
            RelativeLayout header1 = ViewBindings.findChildViewById(view, id);
            if (header1 == null) {
                break missing_id;
            }
            id = R.id.rv_img;
            RecyclerView view_list = ViewBindings.findChildViewById(view, id);
            if (view_list == null) {
                break missing_id;
            }
            // The cast runs only after all nine lookups succeed, and throws ClassCastException if
            // the view is not a RelativeLayout.
            return new PointRadioBinding((RelativeLayout) view, upDownLayout, image, pointView, radio2, radio, radioGroup, relativeLayout1, header1, view_list);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Creates the layout with no parent and leaves it unattached.
     */
    public static PointRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PointRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added explicitly below. A null parent together
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.point_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
