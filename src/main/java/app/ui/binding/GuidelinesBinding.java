/*
 * Binds a ConstraintLayout screen built from three guidelines, three text views and eight included
 * sub-layouts. bind finds the root of each included layout by id and wraps it in its own binding:
 * FilletGuidelineBinding for the start and end items and FilletTextBinding for the six numbered
 * items. Callers reach the nested views through those child bindings. Only bind is offered, so the
 * caller inflates the layout and passes its root. Lookups run in a fixed order, and the first
 * missing id aborts the whole binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class GuidelinesBinding implements ViewBinding {
    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final FilletTextBinding item1;

    @NonNull
    public final FilletTextBinding item2;

    @NonNull
    public final FilletTextBinding item3;

    /**
     * Fields are declared with item5 and item6 ahead of item4. The constructor and bind assign
     * them by name, though, so each field holds the view from its own id.
     */
    @NonNull
    public final FilletTextBinding item5;

    @NonNull
    public final FilletTextBinding item6;

    @NonNull
    public final FilletTextBinding item4;

    @NonNull
    public final FilletGuidelineBinding startItem;

    @NonNull
    public final FilletGuidelineBinding endItem;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Constructor parameter order differs from field declaration order; callers of this
     * constructor, including bind, must pass arguments in the parameter order shown here.
     */
    public GuidelinesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideStart,
            @NonNull Guideline guideEnd, @NonNull Guideline guideTop,
            @NonNull FilletGuidelineBinding startItem, @NonNull FilletGuidelineBinding endItem,
            @NonNull FilletTextBinding item1, @NonNull FilletTextBinding item2,
            @NonNull FilletTextBinding item3, @NonNull FilletTextBinding item4,
            @NonNull FilletTextBinding item5, @NonNull FilletTextBinding item6,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView noteText) {
        this.rootView = rootView;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideTop = guideTop;
        this.startItem = startItem;
        this.endItem = endItem;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelinesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that, when a check fails and control falls to the
        // break, it still holds the id that was not found. For example, if guide_end is absent,
        // the exception names guide_end even though guide_start was found.
        missingId: {
            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart != null) {
                id = R.id.guide_end;
                Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
                if (guideEnd != null) {
                    id = R.id.guide_top;
                    Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
                    if (guideTop != null) {
                        id = R.id.item_start;
                        // Included layouts are found as plain Views and then handed to the nested
                        // binding's bind. That call runs before any later lookup here, and an
                        // exception it throws propagates out of this method uncaught.
                        View itemStart = ViewBindings.findChildViewById(rootView, id);
                        if (itemStart != null) {
                            FilletGuidelineBinding startItem = FilletGuidelineBinding.bind(
                                    itemStart);
                            id = R.id.item_end;
                            View itemEnd = ViewBindings.findChildViewById(rootView, id);
                            if (itemEnd != null) {
                                FilletGuidelineBinding endItem = FilletGuidelineBinding.bind(itemEnd);
                                id = R.id.item1;
                                View item1 = ViewBindings.findChildViewById(rootView, id);
                                if (item1 != null) {
                                    FilletTextBinding binding_item1 = FilletTextBinding.bind(item1);
                                    id = R.id.item2;
                                    View item2 = ViewBindings.findChildViewById(rootView, id);
                                    if (item2 != null) {
                                        FilletTextBinding binding_item2 = FilletTextBinding.bind(item2);
                                        id = R.id.item3;
                                        View item3 = ViewBindings.findChildViewById(rootView, id);
                                        if (item3 != null) {
                                            FilletTextBinding binding_item3 = FilletTextBinding.bind(item3);
                                            id = R.id.item4;
                                            View item4 = ViewBindings.findChildViewById(rootView, id);
                                            if (item4 != null) {
                                                FilletTextBinding binding_item4 = FilletTextBinding.bind(item4);
                                                id = R.id.item5;
                                                View item5 = ViewBindings.findChildViewById(rootView, id);
                                                if (item5 != null) {
                                                    FilletTextBinding binding_item5 = FilletTextBinding.bind(item5);
                                                    id = R.id.item6;
                                                    View item6 = ViewBindings.findChildViewById(rootView, id);
                                                    if (item6 != null) {
                                                        FilletTextBinding binding_item6 = FilletTextBinding.bind(item6);
                                                        // The titleText field comes from the header_text id.
                                                        id = R.id.header_text;
                                                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            id = R.id.subtitle_text;
                                                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleText != null) {
                                                                id = R.id.note_text;
                                                                AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                if (noteText != null) {
                                                                    // The cast assumes the root is a ConstraintLayout;
                                                                    // another root type raises ClassCastException.
                                                                    // Lookups run guides first, then the start and end
                                                                    // items, then items one to six, then the three
                                                                    // texts. A layout missing several views therefore
                                                                    // reports only the earliest one in that order.
                                                                    return new GuidelinesBinding((ConstraintLayout) rootView, guideStart, guideEnd, guideTop, startItem, endItem, binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, binding_item6, titleText, subtitleText, noteText);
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
                }
            }
            // Reached only when one of the nested checks fails, because a successful binding
            // returns from inside the block.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
