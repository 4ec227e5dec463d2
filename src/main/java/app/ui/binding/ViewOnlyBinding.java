/*
 * Wraps a single given view as a binding without looking up any children; getRoot returns exactly
 * that view.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewOnlyBinding implements ViewBinding {

    public final View root;

    public ViewOnlyBinding(View root) {
        this.root = root;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    
    /**
     * A null rootView is rejected with a NullPointerException whose message is "rootView"; any
     * other view is accepted as root whatever its type.
     */
    public static ViewOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewOnlyBinding(rootView);
    }
}
