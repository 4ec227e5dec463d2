/*
 * Binds the nested list layout under a RelativeLayout root: five image views, a section container,
 * a page-load-failure view, a nested recycler, header and footer containers, and title and count
 * texts. Callers inflate through one of the two inflate methods or hand an inflated root to bind.
 * bind performs twelve lookups in a fixed order inside a labelled block. The first id that is not
 * found leaves the block and becomes the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class NestedListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout section;

    /**
     * The five image fields are numbered by lookup order, not by id. image1 and image2 come from
     * empty1 and empty2, image3 from final_item, image4 from image and image5 from image2.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final MyNestedRecyclerView nestedRecycler;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final PageLoadFailLayout failLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The root plus twelve views are passed in; bind follows this parameter order, not the field
     * order above.
     */
    public NestedListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull LinearLayout section,
            @NonNull PageLoadFailLayout failLayout, @NonNull MyNestedRecyclerView nestedRecycler,
            @NonNull RelativeLayout header, @NonNull RelativeLayout footer, @NonNull TextView title,
            @NonNull TextView count) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.section = section;
        this.failLayout = failLayout;
        this.nestedRecycler = nestedRecycler;
        this.header = header;
        this.footer = footer;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedListBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent with no attaching, so the returned root is detached and lacks
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching happens only through the explicit addView below;
        // the parent still supplies layout parameters during inflation.
        View root = inflater.inflate(R.layout.nested_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedListBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten just before each search, its value at the break matches the
        // lookup that returned null. For example, a missing nested_list_header yields a message
        // with that name after the eight earlier views were found.
        missingId: {
            id = R.id.empty1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 != null) {
                id = R.id.empty2;
                ImageView image2 = ViewBindings.findChildViewById(rootView, id);
                if (image2 != null) {
                    id = R.id.final_item;
                    ImageView image3 = ViewBindings.findChildViewById(rootView, id);
                    if (image3 != null) {
                        id = R.id.image;
                        ImageView image4 = ViewBindings.findChildViewById(rootView, id);
                        if (image4 != null) {
                            id = R.id.image2;
                            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
                            if (image5 != null) {
                                id = R.id.nested_list_section;
                                LinearLayout section = ViewBindings.findChildViewById(rootView, id);
                                if (section != null) {
                                    id = R.id.page_load_fail_layout;
                                    PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (failLayout != null) {
                                        id = R.id.recycler_view;
                                        // The generic lookup casts to the declared variable type.
                                        // A view of another class under recycler_view therefore
                                        // fails with ClassCastException at this assignment rather
                                        // than with the missing-id exception.
                                        MyNestedRecyclerView nestedRecycler = ViewBindings.findChildViewById(rootView, id);
                                        if (nestedRecycler != null) {
                                            id = R.id.nested_list_header;
                                            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
                                            if (header != null) {
                                                id = R.id.nested_list_footer;
                                                RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
                                                if (footer != null) {
                                                    id = R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                                    if (title != null) {
                                                        // count is read from the textView id.
                                                        id = R.id.textView;
                                                        TextView count = ViewBindings.findChildViewById(rootView, id);
                                                        if (count != null) {
                                                            // The root cast needs the layout's root to be a
                                                            // RelativeLayout.
                                                            return new NestedListBinding((RelativeLayout) rootView, image1, image2, image3, image4, image5, section, failLayout, nestedRecycler, header, footer, title, count);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The name lookup converts the failing numeric id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
