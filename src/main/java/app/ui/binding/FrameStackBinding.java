package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root with three frames and a message text, all required.
 */
public final class FrameStackBinding implements ViewBinding {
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
        int id = 2131362244;


        FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362244);
        if (firstFrame != null) {
            id = 2131362256;


            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362256);
            if (secondFrame != null) {
                id = 2131362257;


                FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362257);
                if (thirdFrame != null) {
                    id = 2131363540;

                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131363540);
                    if (messageText != null) {
                        // rootView must be a LinearLayout, or this cast throws after all children
                        // are found.
                        return new FrameStackBinding((LinearLayout) rootView, firstFrame, secondFrame, thirdFrame, messageText);
                    }
                }
            }
        }
        // id is that of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
