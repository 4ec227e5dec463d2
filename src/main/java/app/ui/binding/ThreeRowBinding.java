package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for a generated layout. */
public final class ThreeRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ShadowCardBinding2 firstRow;

    @NonNull
    public final ShadowCardBinding2 secondRow;

    @NonNull
    public final ShadowCardBinding2 thirdRow;

    @NonNull
    public final SpointItemBinding fourthRow;

    public ThreeRowBinding(
            @NonNull View rootView,
            @NonNull ShadowCardBinding2 firstRow,
            @NonNull ShadowCardBinding2 secondRow,
            @NonNull ShadowCardBinding2 thirdRow,
            @NonNull SpointItemBinding fourthRow) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    /**
     * Three rows share ShadowCardBinding2, and each is bound from its own child view, so their fields are
     * separate objects.
     */
    @NonNull
    public static ThreeRowBinding bind(@NonNull View rootView) {
        // Each found child is bound at once. A view missing inside a row throws from
        // ShadowCardBinding2.bind, not from the message below.
        int id = R.id.include_user_privilege_item_1;
        View firstChild = ViewBindings.findChildViewById(rootView, id);
        if (firstChild != null) {
            ShadowCardBinding2 firstRow = ShadowCardBinding2.bind(firstChild);
            id = R.id.include_user_privilege_item_2;
            View secondChild = ViewBindings.findChildViewById(rootView, id);
            if (secondChild != null) {
                ShadowCardBinding2 secondRow = ShadowCardBinding2.bind(secondChild);
                id = R.id.include_user_privilege_item_3;
                View thirdChild = ViewBindings.findChildViewById(rootView, id);
                if (thirdChild != null) {
                    ShadowCardBinding2 thirdRow = ShadowCardBinding2.bind(thirdChild);
                    // The last child is the points row, bound with SpointItemBinding.
                    id = R.id.view_spoint_item;
                    View fourthChild = ViewBindings.findChildViewById(rootView, id);
                    if (fourthChild != null) {
                        SpointItemBinding fourthRow = SpointItemBinding.bind(fourthChild);
                        return new ThreeRowBinding(rootView, firstRow, secondRow, thirdRow, fourthRow);
                    }
                }
            }
        }
        // Names only a top-level child that was not found; failures inside a row are reported by
        // that row's binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
