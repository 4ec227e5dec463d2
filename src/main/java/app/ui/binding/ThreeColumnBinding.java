/*
 * Binds a view holding three LinearLayout groups and a title TextView, found under
 * ll_item_group_1, ll_item_group_2, ll_item_group_3 and tv_title. bind checks them in that order
 * and throws a NullPointerException naming the first id it cannot find. The given view is kept as
 * root without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ThreeColumnBinding implements ViewBinding {
    public final View root;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final LinearLayout layoutC;

    public final TextView txt;

    /**
     * layoutA, layoutB and layoutC share a type and are positional, so bind's argument order maps
     * groups 1, 2 and 3 onto them. Reordering those arguments would compile and silently mix the
     * groups up.
     */
    public ThreeColumnBinding(View root, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, TextView txt) {
        this.root = root;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.txt = txt;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ThreeColumnBinding bind(View view) {
        int id;
        // id is set before every lookup, so a break leaves it holding the first missing id. If
        // ll_item_group_2 and tv_title are both absent, the message names ll_item_group_2.
        missing_id: {
            id = R.id.ll_item_group_1;
            LinearLayout layoutA = ViewBindings.findChildViewById(view, id);
            if (layoutA == null) {
                break missing_id;
            }
            id = R.id.ll_item_group_2;
            LinearLayout layoutB = ViewBindings.findChildViewById(view, id);
            if (layoutB == null) {
                break missing_id;
            }
            id = R.id.ll_item_group_3;
            LinearLayout layoutC = ViewBindings.findChildViewById(view, id);
            if (layoutC == null) {
                break missing_id;
            }
            id = R.id.tv_title;
            TextView txt = ViewBindings.findChildViewById(view, id);
            if (txt == null) {
                break missing_id;
            }
            return new ThreeColumnBinding(view, layoutA, layoutB, layoutC, txt);
        }
        // Turns the numeric id of the failed lookup into its resource name for the exception
        // message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
