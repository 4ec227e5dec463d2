/*
 * Binds a tree whose root is a LinearLayout holding three FrameLayouts and a TextView, each found
 * by ID in a fixed order. Only bind creates it, so the caller must already hold the inflated view
 * tree. The first child not found ends the lookup with a NullPointerException naming its resource
 * ID. The holder is built only when all four are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class FrameStackBinding implements ViewBinding {
    /**
     * firstFrame is fl_banner, secondFrame fl_news_arrivals_single_hor, thirdFrame
     * fl_on_sales_single_hor and messageText tv_category_title.
     */
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView messageText;

    public FrameStackBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame, @NonNull TextView messageText) {
        this.root = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FrameStackBinding bind(@NonNull View rootView) {
        // id is advanced just before each lookup; if fl_banner and fl_news_arrivals_single_hor are
        // found but fl_on_sales_single_hor is not, the exception names fl_on_sales_single_hor and
        // tv_category_title is never searched.
        int id = R.id.fl_banner;


        FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_banner);
        if (firstFrame != null) {
            id = R.id.fl_news_arrivals_single_hor;


            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_news_arrivals_single_hor);
            if (secondFrame != null) {
                id = R.id.fl_on_sales_single_hor;


                FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_on_sales_single_hor);
                if (thirdFrame != null) {
                    id = R.id.tv_category_title;

                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category_title);
                    if (messageText != null) {
                        // rootView is cast to LinearLayout only after all four children are found,
                        // so a wrong root type fails with ClassCastException rather than the
                        // missing-view message.
                        return new FrameStackBinding((LinearLayout) rootView, firstFrame, secondFrame, thirdFrame, messageText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
