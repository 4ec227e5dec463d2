package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a search bar whose root itself serves as the search box; there is no inflate, so
 * callers must pass an already inflated view.
 */
public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout searchBox;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView searchButton;

    public SearchBarBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull RelativeLayout searchBox, @NonNull EditText searchInput,
            @NonNull TextView searchButton) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchBox = searchBox;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Stops at the first missing child and reports its resource name; the root is never looked up
     * by id.
     */
    @NonNull
    public static SearchBarBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362767;
            ImageView leftIcon = ViewBindings.findChildViewById(view, 2131362767);
            if (leftIcon != null) {
                id = 2131362769;
                ImageView rightIcon = ViewBindings.findChildViewById(view, 2131362769);
                if (rightIcon != null) {
                    // The root is reused as searchBox, so rootView and searchBox are the same
                    // object after construction.
                    RelativeLayout searchBox = (RelativeLayout) view;
                    id = 2131363465;
                    EditText searchInput = ViewBindings.findChildViewById(view, 2131363465);
                    if (searchInput != null) {
                        id = 2131363929;
                        TextView searchButton = ViewBindings.findChildViewById(view, 2131363929);
                        if (searchButton != null) {
                            // searchBox is passed twice on purpose: once as the root and once as
                            // the searchBox field.
                            return new SearchBarBinding2(searchBox, leftIcon, rightIcon, searchBox, searchInput,
                                    searchButton);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
