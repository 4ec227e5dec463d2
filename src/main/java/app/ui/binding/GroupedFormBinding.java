/*
 * Gives typed access to the views of the grouped_form layout once inflate has added them into the
 * caller's parent. inflate attaches the layout and hands the parent to bind. bind searches the
 * parent for each required id in a fixed order and keeps the id being looked up in a local, so the
 * first absent view can be named in a NullPointerException. Only when every lookup succeeds does
 * bind pass all found views and the nested binding to the constructor, which stores them in final
 * fields; getRoot returns the view they were bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

/**
 * Binds a form inflated straight into the caller's parent, so rootView is that parent;
 * thirty-three children are required, including one included layout bound by ImageTextBinding.
 */
public final class GroupedFormBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given. Through inflate it is the caller's parent, which may
     * hold views besides this form.
     */
    @NonNull
    public final View rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references; bind requires
     * one under the id barrier.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Found under the id constraintLayout2, so the field name does not match its id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so a
     * caller can show or hide a set of views through one field. All six groups are found under ids
     * of the same names.
     */
    @NonNull
    public final Group group15;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final Group group4;

    @NonNull
    public final Group group5;

    @NonNull
    public final Group group6;

    /**
     * A nested binding, not a View: bind gets it by passing the view found under includeImageText
     * to ImageTextBinding.bind, and the included layout's own fields are reached through it.
     */
    @NonNull
    public final ImageTextBinding includeImageText;

    /**
     * Typed ImageView, so the view under settingImg must be an ImageView or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ImageView settingImg;

    /**
     * tagTitle through tagTitle7 are seven TextViews, found one after another under ids of the
     * same names.
     */
    @NonNull
    public final TextView tagTitle;

    @NonNull
    public final TextView tagTitle2;

    @NonNull
    public final TextView tagTitle3;

    @NonNull
    public final TextView tagTitle4;

    @NonNull
    public final TextView tagTitle5;

    @NonNull
    public final TextView tagTitle6;

    @NonNull
    public final TextView tagTitle7;

    /**
     * text11 and text21 are looked up first, then text3 through text7, giving seven text fields in
     * all.
     */
    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text21;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * textTitle through textTitle4 are the four title TextViews, looked up after the seven text
     * fields.
     */
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTitle2;

    @NonNull
    public final TextView textTitle3;

    @NonNull
    public final TextView textTitle4;

    /**
     * viewDay1 through viewDay5 are kept as plain View, so any view type under those ids is
     * accepted; they are the last five lookups.
     */
    @NonNull
    public final View viewDay1;

    @NonNull
    public final View viewDay2;

    @NonNull
    public final View viewDay3;

    @NonNull
    public final View viewDay4;

    @NonNull
    public final View viewDay5;

    /**
     * Stores each argument in the field of the same name. In this file only bind calls it, once
     * every lookup and the nested bind have succeeded.
     */
    public GroupedFormBinding(@NonNull View rootView, @NonNull Barrier barrier,
                              @NonNull ConstraintLayout constraintLayout, @NonNull Group group15,
                              @NonNull Group group2, @NonNull Group group3,
                              @NonNull Group group4, @NonNull Group group5,
                              @NonNull Group group6, @NonNull ImageTextBinding includeImageText,
                              @NonNull ImageView settingImg, @NonNull TextView tagTitle,
                              @NonNull TextView tagTitle2, @NonNull TextView tagTitle3,
                              @NonNull TextView tagTitle4, @NonNull TextView tagTitle5,
                              @NonNull TextView tagTitle6, @NonNull TextView tagTitle7,
                              @NonNull TextView text11, @NonNull TextView text21,
                              @NonNull TextView text3, @NonNull TextView text4,
                              @NonNull TextView text5, @NonNull TextView text6,
                              @NonNull TextView text7, @NonNull TextView textTitle,
                              @NonNull TextView textTitle2, @NonNull TextView textTitle3,
                              @NonNull TextView textTitle4,
                              @NonNull View viewDay1, @NonNull View viewDay2,
                              @NonNull View viewDay3, @NonNull View viewDay4,
                              @NonNull View viewDay5) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.group15 = group15;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.group6 = group6;
        this.includeImageText = includeImageText;
        this.settingImg = settingImg;
        this.tagTitle = tagTitle;
        this.tagTitle2 = tagTitle2;
        this.tagTitle3 = tagTitle3;
        this.tagTitle4 = tagTitle4;
        this.tagTitle5 = tagTitle5;
        this.tagTitle6 = tagTitle6;
        this.tagTitle7 = tagTitle7;
        this.text11 = text11;
        this.text21 = text21;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.textTitle = textTitle;
        this.textTitle2 = textTitle2;
        this.textTitle3 = textTitle3;
        this.textTitle4 = textTitle4;
        this.viewDay1 = viewDay1;
        this.viewDay2 = viewDay2;
        this.viewDay3 = viewDay3;
        this.viewDay4 = viewDay4;
        this.viewDay5 = viewDay5;
    }

    /**
     * Returns rootView as stored; when the binding came from inflate, this is the caller's parent,
     * not a view the inflater created.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached form: the layout is always added into parent.
     */
    @NonNull
    public static GroupedFormBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Throws with the parameter name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate adds the inflated views
        // to parent and returns parent, so its return value is not needed here.
        inflater.inflate(R.layout.grouped_form, parent);
        // bind runs on parent rather than on a new root, so every lookup searches everything
        // parent holds.
        return bind(parent);
    }

    /**
     * Looks up each required view under rootView and returns the binding, or throws
     * NullPointerException naming the first id not found; lookups after a missing one are skipped.
     */
    @NonNull
    public static GroupedFormBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, because each step sets it before
        // searching, so the throw can report exactly which view failed.
        int id;
        // The labelled block has no break: a failed check falls through the closing braces of the
        // nested ifs to the end of the block and on to the throw.
        missingId:
        {
            // The lookup order decides which id is reported. With barrier missing, the message
            // names barrier even if other views are absent too.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier != null) {
                id = R.id.constraintLayout2;
                // Searched as constraintLayout2 but stored in constraintLayout, so a missing view
                // reports id/constraintLayout2.
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
                if (constraintLayout != null) {
                    id = R.id.group15;
                    // The six groups are checked from group15, then group2 to group6. For example,
                    // if group15 and group3 exist but group2 does not, the message names group2
                    // and group3 is never searched.
                    Group group15 = ViewBindings.findChildViewById(rootView, R.id.group15);
                    if (group15 != null) {
                        id = R.id.group2;
                        // Each later check runs only when the one before returned a view, so a
                        // single call reports at most one id.
                        Group group2 = ViewBindings.findChildViewById(rootView, R.id.group2);
                        if (group2 != null) {
                            id = R.id.group3;
                            Group group3 = ViewBindings.findChildViewById(rootView, R.id.group3);
                            if (group3 != null) {
                                id = R.id.group4;
                                Group group4 = ViewBindings.findChildViewById(rootView, R.id.group4);
                                if (group4 != null) {
                                    id = R.id.group5;
                                    Group group5 = ViewBindings.findChildViewById(rootView, R.id.group5);
                                    if (group5 != null) {
                                        id = R.id.group6;
                                        Group group6 = ViewBindings.findChildViewById(rootView, R.id.group6);
                                        if (group6 != null) {
                                            id = R.id.includeImageText;
                                            // Only the root of the included layout is fetched
                                            // here; its inner views are left to the nested bind
                                            // below.
                                            View info_img1 = ViewBindings.findChildViewById(rootView, R.id.includeImageText);
                                            // If includeImageText is absent, the message names it
                                            // and ImageTextBinding.bind is never called.
                                            if (info_img1 != null) {
                                                // Any failure inside ImageTextBinding.bind comes from
                                                // that call, not from the throw at the end of this
                                                // method, and id stays on includeImageText.
                                                ImageTextBinding includeImageText = ImageTextBinding.bind(info_img1);
                                                // id moves on to settingImg only after the nested
                                                // bind has returned.
                                                id = R.id.settingImg;
                                                // Lookups resume on rootView, not on the included
                                                // layout, so the remaining ids are searched across
                                                // everything under the root.
                                                ImageView settingImg = ViewBindings.findChildViewById(rootView, R.id.settingImg);
                                                if (settingImg != null) {
                                                    id = R.id.tagTitle;
                                                    // The seven tagTitle lookups run in numeric order,
                                                    // right after settingImg.
                                                    TextView tagTitle = ViewBindings.findChildViewById(rootView, R.id.tagTitle);
                                                    if (tagTitle != null) {
                                                        id = R.id.tagTitle2;
                                                        TextView tagTitle2 = ViewBindings.findChildViewById(rootView, R.id.tagTitle2);
                                                        if (tagTitle2 != null) {
                                                            id = R.id.tagTitle3;
                                                            TextView tagTitle3 = ViewBindings.findChildViewById(rootView, R.id.tagTitle3);
                                                            if (tagTitle3 != null) {
                                                                id = R.id.tagTitle4;
                                                                // For example, if tagTitle4 is the first missing
                                                                // one, tagTitle5 to tagTitle7 and every later field
                                                                // are not searched and the message names tagTitle4.
                                                                TextView tagTitle4 = ViewBindings.findChildViewById(rootView, R.id.tagTitle4);
                                                                if (tagTitle4 != null) {
                                                                    id = R.id.tagTitle5;
                                                                    TextView tagTitle5 = ViewBindings.findChildViewById(rootView, R.id.tagTitle5);
                                                                    if (tagTitle5 != null) {
                                                                        id = R.id.tagTitle6;
                                                                        TextView tagTitle6 = ViewBindings.findChildViewById(rootView, R.id.tagTitle6);
                                                                        if (tagTitle6 != null) {
                                                                            id = R.id.tagTitle7;
                                                                            TextView tagTitle7 = ViewBindings.findChildViewById(rootView, R.id.tagTitle7);
                                                                            if (tagTitle7 != null) {
                                                                                id = R.id.text11;
                                                                                // text11 and text21 come before text3, so if text21
                                                                                // and text3 are both missing, the message names
                                                                                // text21.
                                                                                TextView text11 = ViewBindings.findChildViewById(rootView, R.id.text11);
                                                                                if (text11 != null) {
                                                                                    id = R.id.text21;
                                                                                    TextView text21 = ViewBindings.findChildViewById(rootView, R.id.text21);
                                                                                    if (text21 != null) {
                                                                                        id = R.id.text3;
                                                                                        TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
                                                                                        if (text3 != null) {
                                                                                            id = R.id.text4;
                                                                                            // From text3 on, the text ids run in numeric order
                                                                                            // up to text7.
                                                                                            TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
                                                                                            if (text4 != null) {
                                                                                                id = R.id.text5;
                                                                                                TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
                                                                                                if (text5 != null) {
                                                                                                    id = R.id.text6;
                                                                                                    TextView text6 = ViewBindings.findChildViewById(rootView, R.id.text6);
                                                                                                    if (text6 != null) {
                                                                                                        id = R.id.text7;
                                                                                                        TextView text7 = ViewBindings.findChildViewById(rootView, R.id.text7);
                                                                                                        if (text7 != null) {
                                                                                                            id = R.id.textTitle;
                                                                                                            // The four title lookups follow text7; reaching here
                                                                                                            // means every earlier view, the nested binding
                                                                                                            // included, was found.
                                                                                                            TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
                                                                                                            if (textTitle != null) {
                                                                                                                id = R.id.textTitle2;
                                                                                                                TextView textTitle2 = ViewBindings.findChildViewById(rootView, R.id.textTitle2);
                                                                                                                if (textTitle2 != null) {
                                                                                                                    id = R.id.textTitle3;
                                                                                                                    TextView textTitle3 = ViewBindings.findChildViewById(rootView, R.id.textTitle3);
                                                                                                                    if (textTitle3 != null) {
                                                                                                                        id = R.id.textTitle4;
                                                                                                                        // textTitle4 is the last TextView; after it only the
                                                                                                                        // five plain View lookups remain.
                                                                                                                        TextView textTitle4 = ViewBindings.findChildViewById(rootView, R.id.textTitle4);
                                                                                                                        if (textTitle4 != null) {
                                                                                                                            id = R.id.viewDay1;
                                                                                                                            // The five viewDay lookups come last, so a missing
                                                                                                                            // viewDay5 is reported only after all thirty-two
                                                                                                                            // other lookups succeeded.
                                                                                                                            View viewDay1 = ViewBindings.findChildViewById(rootView, R.id.viewDay1);
                                                                                                                            if (viewDay1 != null) {
                                                                                                                                id = R.id.viewDay2;
                                                                                                                                // For example, with viewDay1 found and viewDay2
                                                                                                                                // absent, id is viewDay2 at the throw and viewDay3
                                                                                                                                // to viewDay5 are skipped.
                                                                                                                                View viewDay2 = ViewBindings.findChildViewById(rootView, R.id.viewDay2);
                                                                                                                                if (viewDay2 != null) {
                                                                                                                                    id = R.id.viewDay3;
                                                                                                                                    View viewDay3 = ViewBindings.findChildViewById(rootView, R.id.viewDay3);
                                                                                                                                    if (viewDay3 != null) {
                                                                                                                                        id = R.id.viewDay4;
                                                                                                                                        View viewDay4 = ViewBindings.findChildViewById(rootView, R.id.viewDay4);
                                                                                                                                        if (viewDay4 != null) {
                                                                                                                                            id = R.id.viewDay5;
                                                                                                                                            // If viewDay5 is absent, every field before it was
                                                                                                                                            // found, yet none of them reaches a binding and the
                                                                                                                                            // method still throws.
                                                                                                                                            View viewDay5 = ViewBindings.findChildViewById(rootView, R.id.viewDay5);
                                                                                                                                            if (viewDay5 != null) {
                                                                                                                                                // Reached only when every lookup returned a view.
                                                                                                                                                // rootView is passed as given, with no cast, so a
                                                                                                                                                // root of any View type works.
                                                                                                                                                return new GroupedFormBinding(rootView, barrier,
                                                                                                                                                        constraintLayout, group15, group2, group3,
                                                                                                                                                        group4, group5, group6, includeImageText,
                                                                                                                                                        settingImg, tagTitle, tagTitle2, tagTitle3,
                                                                                                                                                        tagTitle4, tagTitle5, tagTitle6, tagTitle7,
                                                                                                                                                        text11, text21, text3, text4, text5, text6,
                                                                                                                                                        text7, textTitle, textTitle2, textTitle3,
                                                                                                                                                        textTitle4, viewDay1,
                                                                                                                                                        viewDay2, viewDay3, viewDay4, viewDay5);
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
                            }
                        }
                    }
                }
            }

        }
        // getResourceName yields the package:type/entry form, so a missing tagTitle6 gives a
        // message ending in id/tagTitle6.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the message sets this failure apart: its type is the same NullPointerException that
        // the parent check in inflate throws with the message parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
