package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * One required text view under a root of any view type.
 */
public final class SingleTextBinding5 implements ViewBinding {

    public final View rootView;

    public final TextView textView;

    public SingleTextBinding5(View view, TextView textView) {
        this.rootView = view;
        this.textView = textView;
    }

    /**
     * Uses the ID directly rather than through a variable, because there is only one lookup. The
     * exception below must repeat the same ID, or it will report the wrong view.
     */
    public static SingleTextBinding5 bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_coupon);
        if (textView != null) {
            return new SingleTextBinding5(view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_select_coupon)));
    }

    /**
     * Inflates into viewGroup and binds the parent. Null is rejected with the message "parent".
     */
    public static SingleTextBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.single_text5, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
