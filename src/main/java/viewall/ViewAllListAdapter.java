package viewall;

import android.view.View;

/**
 * A horizontal list adapter whose last cell is a "view all" button, which
 * Tools.getElasticityViewAllListener stretches while the list is dragged past its end.
 */
public interface ViewAllListAdapter {

    int getItemCount();

    boolean hasViewAll();

    /** The "view all" cell, or null while none has been created. */
    View getViewAllView();

    void onViewAllStateChanged(boolean isIn);

    default boolean isViewAllEnabled() {
        return hasViewAll();
    }

    /** Adapters whose "view all" cell can be switched on later keep the flag; others have it fixed. */
    default void setViewAllEnabled(boolean enabled) {
    }
}
