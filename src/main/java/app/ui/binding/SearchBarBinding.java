/*
 * Binds the search_bar layout into a supplied parent and exposes its input field, icon, container
 * and two text views. inflate attaches the layout's content to the parent and binds against that
 * parent, so getRoot returns the parent. bind finds the five children in a fixed order and throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SearchBarBinding implements ViewBinding {
    public final View root;

    /**
     * Bound from et_content; clearIcon comes from iv_logo, container from rl_input_group,
     * subtitleText from tv_hint and titleText from tv_title.
     */
    public final AutoCompleteTextView searchInput;

    public final ImageView clearIcon;

    public final RelativeLayout container;

    public final TextView subtitleText;

    public final TextView titleText;

    public SearchBarBinding(View root, AutoCompleteTextView searchInput, ImageView clearIcon,
            RelativeLayout container, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Null is refused up front because parent is both the inflation target and the root handed
        // to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the new views to parent; the return value is dropped and
        // bind searches parent instead.
        inflater.inflate(R.layout.search_bar, parent);
        return bind(parent);
    }

    public static SearchBarBinding bind(View rootView) {
        // Holds the id under test so that after a break out of the block it names the missing
        // view.
        int id;
        missingId: {
            id = R.id.et_content;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.rl_input_group;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new SearchBarBinding(rootView, searchInput, clearIcon, container,
                    subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
