/*
 * Binds a search bar rooted in a RelativeLayout to two image views, a text input and a text view.
 * There is no inflate method, so callers pass an already-inflated view to bind. bind looks up four
 * children in order, reuses the root as searchBox, and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView in any binding made by bind, since the root is reused rather than
     * looked up.
     */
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

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
            // If iv_toolbar_clear is found but iv_toolbar_search_left is not, id is
            // iv_toolbar_search_left at the break and the message names it.
            id = R.id.iv_toolbar_clear;
            ImageView leftIcon = ViewBindings.findChildViewById(view, R.id.iv_toolbar_clear);
            if (leftIcon != null) {
                id = R.id.iv_toolbar_search_left;
                ImageView rightIcon = ViewBindings.findChildViewById(view, R.id.iv_toolbar_search_left);
                if (rightIcon != null) {
                    // The root is cast here instead of looked up, so searchBox can never be
                    // missing; a root that is not a RelativeLayout throws ClassCastException
                    // before toolbar_search_et_input is searched.
                    RelativeLayout searchBox = (RelativeLayout) view;
                    id = R.id.toolbar_search_et_input;
                    EditText searchInput = ViewBindings.findChildViewById(view, R.id.toolbar_search_et_input);
                    if (searchInput != null) {
                        id = R.id.tv_toolbar_search_tips;
                        TextView searchButton = ViewBindings.findChildViewById(view, R.id.tv_toolbar_search_tips);
                        if (searchButton != null) {
                            // The cast root goes in twice, as rootView and as searchBox.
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
