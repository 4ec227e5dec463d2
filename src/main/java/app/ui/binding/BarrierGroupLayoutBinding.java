/*
 * Binds a ConstraintLayout-rooted screen to typed fields: nine Barrier helpers, seven Group
 * helpers, an included section, an image, nineteen text views and four plain views. bind looks up
 * these 41 views one at a time under the given root and wraps the include in a TextViewBinding. It
 * then passes all of them, with the cast root, to the constructor. A missing id stops the bind at
 * that point and raises a NullPointerException naming it. inflate creates
 * R.layout.barrier_group_layout, optionally adds it to a parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class BarrierGroupLayoutBinding implements ViewBinding {
    /**
     * The ConstraintLayout that owns the barriers and groups below; getRoot returns it.
     */
    public final ConstraintLayout root;

    /**
     * Barrier and Group are ConstraintLayout helper views, so they are found by id like any other
     * child. Holding them as fields lets callers reach them directly, for example to change a
     * group's visibility, which ConstraintLayout then applies to the views that group references.
     */
    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    public final Barrier barrierStart;

    public final Barrier barrierEnd;

    public final Barrier barrierTitle;

    public final Barrier barrierContent;

    public final Barrier barrierFooter;

    public final Barrier barrierHeader;

    public final Barrier barrierDivider;

    public final Group groupA;

    public final Group groupB;

    public final Group groupC;

    public final Group groupD;

    public final Group groupE;

    public final Group groupF;

    public final Group groupG;

    /**
     * Holds the TextViewBinding built over the include, not the include's view itself.
     */
    public final TextViewBinding includedSection;

    public final ImageView imageView;

    /**
     * The text views are declared in string order (1, 10 to 19, 2 to 9), while the constructor and
     * bind handle them in numeric order 1 to 19. Match fields to ids by name, not by position.
     */
    public final TextView textView1;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * Four plain views bound as View, so only base View methods are available without a cast.
     */
    public final View view1;

    public final View view2;

    public final View view3;

    public final View view4;

    /**
     * Takes root plus 41 views in the order bind finds them: barriers, groups, the include
     * binding, the image, textView1 to textView19, then view1 to view4. Every argument is stored
     * as given and nothing here checks for null, so direct callers must pass real views.
     */
    public BarrierGroupLayoutBinding(ConstraintLayout root, Barrier barrierTop, Barrier barrierBottom,
            Barrier barrierStart, Barrier barrierEnd, Barrier barrierTitle, Barrier barrierContent,
            Barrier barrierFooter, Barrier barrierHeader, Barrier barrierDivider, Group groupA, Group groupB,
            Group groupC, Group groupD, Group groupE, Group groupF, Group groupG,
            TextViewBinding includedSection, ImageView imageView, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17,
            TextView textView18, TextView textView19, View view1, View view2, View view3, View view4) {
        // Assignment order follows the parameters; it has no effect on behaviour, since each field
        // is final and independent of the others.
        this.root = root;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.barrierTitle = barrierTitle;
        this.barrierContent = barrierContent;
        this.barrierFooter = barrierFooter;
        this.barrierHeader = barrierHeader;
        this.barrierDivider = barrierDivider;
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.groupD = groupD;
        this.groupE = groupE;
        this.groupF = groupF;
        this.groupG = groupG;
        this.includedSection = includedSection;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    public static BarrierGroupLayoutBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Every lookup sets id first and leaves the block with break on null, so id names the
        // first absent view in lookup order. If barrier_end and textView3 are both absent, the
        // message names barrier_end.
        missingId: {
            // The nine barriers come first, so a layout lacking any barrier fails before any group
            // or text view is examined.
            id = R.id.barrier_top;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, R.id.barrier_top);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, R.id.barrier_bottom);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.barrier_start;
            Barrier barrierStart = ViewBindings.findChildViewById(rootView, R.id.barrier_start);
            if (barrierStart == null) {
                break missingId;
            }

            id = R.id.barrier_end;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, R.id.barrier_end);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R.id.barrier_title;
            Barrier barrierTitle = ViewBindings.findChildViewById(rootView, R.id.barrier_title);
            if (barrierTitle == null) {
                break missingId;
            }

            id = R.id.barrier_content;
            Barrier barrierContent = ViewBindings.findChildViewById(rootView, R.id.barrier_content);
            if (barrierContent == null) {
                break missingId;
            }

            id = R.id.barrier_footer;
            Barrier barrierFooter = ViewBindings.findChildViewById(rootView, R.id.barrier_footer);
            if (barrierFooter == null) {
                break missingId;
            }

            id = R.id.barrier_header;
            Barrier barrierHeader = ViewBindings.findChildViewById(rootView, R.id.barrier_header);
            if (barrierHeader == null) {
                break missingId;
            }

            id = R.id.barrier_divider;
            Barrier barrierDivider = ViewBindings.findChildViewById(rootView, R.id.barrier_divider);
            if (barrierDivider == null) {
                break missingId;
            }

            // Groups A to G follow the barriers; a missing group is reported only if all nine
            // barriers were found.
            id = R.id.group_a;
            Group groupA = ViewBindings.findChildViewById(rootView, R.id.group_a);
            if (groupA == null) {
                break missingId;
            }

            id = R.id.group_b;
            Group groupB = ViewBindings.findChildViewById(rootView, R.id.group_b);
            if (groupB == null) {
                break missingId;
            }

            id = R.id.group_c;
            Group groupC = ViewBindings.findChildViewById(rootView, R.id.group_c);
            if (groupC == null) {
                break missingId;
            }

            id = R.id.group_d;
            Group groupD = ViewBindings.findChildViewById(rootView, R.id.group_d);
            if (groupD == null) {
                break missingId;
            }

            id = R.id.group_e;
            Group groupE = ViewBindings.findChildViewById(rootView, R.id.group_e);
            if (groupE == null) {
                break missingId;
            }

            id = R.id.group_f;
            Group groupF = ViewBindings.findChildViewById(rootView, R.id.group_f);
            if (groupF == null) {
                break missingId;
            }

            id = R.id.group_g;
            Group groupG = ViewBindings.findChildViewById(rootView, R.id.group_g);
            if (groupG == null) {
                break missingId;
            }

            // The include is looked up as a plain View because only its TextViewBinding is kept.
            id = R.id.included_section;
            View includedSection = ViewBindings.findChildViewById(rootView, R.id.included_section);
            if (includedSection == null) {
                break missingId;
            }
            // Binding the include here, before imageView and the text views are checked, means any
            // exception from TextViewBinding.bind surfaces ahead of a missing id further down.
            TextViewBinding binding_includedSection = TextViewBinding.bind(includedSection);

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            // The nineteen text views are checked in numeric order. With textView2 and textView10
            // both absent, the message names textView2, even though textView10 is declared earlier
            // among the fields.
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.textView15);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, R.id.textView16);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, R.id.textView18);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 == null) {
                break missingId;
            }

            // The four plain views come last; reaching here means all 37 earlier lookups
            // succeeded.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
            if (view4 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all 41 lookups. A root of another
            // type passes every check and then fails here with ClassCastException.
            return new BarrierGroupLayoutBinding((ConstraintLayout) rootView, barrierTop, barrierBottom,
                    barrierStart, barrierEnd, barrierTitle, barrierContent, barrierFooter, barrierHeader,
                    barrierDivider, groupA, groupB, groupC, groupD, groupE, groupF, groupG, binding_includedSection,
                    imageView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
                    textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18,
                    textView19, view1, view2, view3, view4);
        }
        // Reached only via break, with id set to the absent view; getResourceName turns it into a
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this three-argument form exists here, so callers without a container pass null and
     * false.
     */
    public static BarrierGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so the new root gets layout params from it.
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.barrier_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a missing id throws after the view may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Returns the same root stored at construction, typed as ConstraintLayout rather than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
