/*
 * Binds five children of an already inflated view to typed fields: two fillet layouts, an image, a
 * list and a title, each found under a fixed ID. Only bind is provided, and the view passed in is
 * kept as rootView. Lookups run in a fixed order, and the first one that returns null stops the
 * chain and ends in a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletListBinding implements ViewBinding {

    public final ImageView im;
    /**
     * Takes the child under R.id.fl_border, while leftTopFillet takes the one under
     * R.id.fl_content; the constructor's first two view parameters map in that order.
     */
    public final FilletLayout leftBottomFillet;
    public final FilletLayout leftTopFillet;
    /**
     * Child under R.id.recyclerView; im is R.id.iv_logo and titleTv is R.id.tv_title.
     */
    public final RecyclerView lv;
    public final View rootView;
    public final AppCompatTextView titleTv;

    public FilletListBinding(View view, FilletLayout filletLayout, FilletLayout filletLayout2, ImageView imageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.leftBottomFillet = filletLayout;
        this.leftTopFillet = filletLayout2;
        this.im = imageView;
        this.lv = recyclerView;
        this.titleTv = appCompatTextView;
    }

    public static FilletListBinding bind(View view) {
        int id = R.id.fl_border;
        FilletLayout filletLayout = (FilletLayout) ViewBindings.findChildViewById(view, R.id.fl_border);
        if (filletLayout != null) {
            // A second variable carries the failing ID out of the inner checks; it is copied into
            // id only when the first lookup succeeded.
            int innerId = R.id.fl_content;
            FilletLayout filletLayout2 = (FilletLayout) ViewBindings.findChildViewById(view, R.id.fl_content);
            if (filletLayout2 != null) {
                innerId = R.id.iv_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                if (imageView != null) {
                    innerId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        innerId = R.id.tv_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (appCompatTextView != null) {
                            return new FilletListBinding(view, filletLayout, filletLayout2, imageView, recyclerView, appCompatTextView);
                        }
                    }
                }
            }
            // Example: if R.id.iv_logo is missing, innerId was last set to it, so the message
            // names iv_logo. When R.id.fl_border itself is missing, this line is skipped and id
            // keeps its first value.
            id = innerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
