package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.view.TabFontChangeBtn;

/**
 * Binds the head of My Benefits (MyBenefitsHeadView): the coupons and gift rewards tabs. Written from
 * the head view's use of it; neither view may be missing.
 */
public final class ViewMyBenefitsHeadBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final TabFontChangeBtn optionOne;
    public final TabFontChangeBtn optionTwo;

    private ViewMyBenefitsHeadBinding(RelativeLayout rootView, TabFontChangeBtn optionOne, TabFontChangeBtn optionTwo) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflates the head into parent and adds it there. */
    public static ViewMyBenefitsHeadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_my_benefits_head, parent, false);
        parent.addView(root);
        return bind(root);
    }

    public static ViewMyBenefitsHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.option_one;
            TabFontChangeBtn optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) break missingId;
            id = R.id.option_two;
            TabFontChangeBtn optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) break missingId;
            return new ViewMyBenefitsHeadBinding((RelativeLayout) rootView, optionOne, optionTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
