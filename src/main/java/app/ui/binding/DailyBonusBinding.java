/*
 * Binds the daily bonus screen, a RelativeLayout holding a calendar view, five day entries, status
 * and bonus images and texts, header, normal and failure layouts, and a scroll view. Each inflate
 * overload builds the daily_bonus layout and passes its root to bind, which also accepts a root
 * inflated elsewhere. The five day entries come from included layouts, each wrapped in its own
 * ListItemBinding2, so this binding reaches their contents only through those nested bindings. All
 * references are resolved once in bind and kept in final fields; nothing is looked up again later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.day_bonus.DailyBonusCalendarView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class DailyBonusBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public DailyBonusBinding(RelativeLayout rootView, DailyBonusCalendarView calendarView,
                             ListItemBinding2 day1, ListItemBinding2 day2, ListItemBinding2 day3,
                             ListItemBinding2 day4, ListItemBinding2 day5,
                             ImageView statusIconView, ImageView statusImageView,
                             ImageView bonusIconView, LinearLayout bonusLayout,
                             LinearLayout normalLayout, PageLoadFailLayout failLayout,
                             RelativeLayout headerLayout, ScrollView scrollView,
                             AppCompatTextView titleView, TextView statusText, TextView daysText,
                             TextView bonusText, TextView todayText) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.statusIconView = statusIconView;
        this.statusImageView = statusImageView;
        this.bonusIconView = bonusIconView;
        this.bonusLayout = bonusLayout;
        this.normalLayout = normalLayout;
        this.failLayout = failLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.statusText = statusText;
        this.daysText = daysText;
        this.bonusText = bonusText;
        this.todayText = todayText;
    }

    public final DailyBonusCalendarView calendarView;

    /**
     * day1 to day5 share one binding class, and each wraps a different include root found under
     * its own ID.
     */
    public final ListItemBinding2 day1;

    public final ListItemBinding2 day2;

    public final ListItemBinding2 day3;

    public final ListItemBinding2 day4;

    public final ListItemBinding2 day5;

    public final ImageView statusIconView;

    public final ImageView statusImageView;

    public final ImageView bonusIconView;

    public final LinearLayout bonusLayout;

    public final LinearLayout normalLayout;

    public final PageLoadFailLayout failLayout;

    public final RelativeLayout headerLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView titleView;

    public final TextView statusText;

    public final TextView daysText;

    public final TextView bonusText;

    /**
     * Bound from the view whose ID is valueText, not todayText, so renaming that ID in the layout
     * breaks this field.
     */
    public final TextView todayText;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is detached and the caller must attach it.
     */
    public static DailyBonusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. With false,
     * parent may be null and is only used while inflating.
     */
    public static DailyBonusBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.daily_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves nineteen children in the order the constructor takes them. id always holds the ID
     * that was last tried, so the labelled block's break reaches the throw with the failing ID.
     * For example, if daysText is missing, the exception names daysText, and bonusText and
     * valueText are never looked up.
     */
    public static DailyBonusBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.calendarView;
            DailyBonusCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.day1;
            // Each day include is found first as a plain View. Only a null include root is
            // reported here; whatever ListItemBinding2.bind does with the include's contents
            // happens before day2 is looked up.
            View day1View = ViewBindings.findChildViewById(rootView, id);
            if (day1View == null) {
                break missingId;
            }
            ListItemBinding2 day1 = ListItemBinding2.bind(day1View);

            id = R.id.day2;
            View day2View = ViewBindings.findChildViewById(rootView, id);
            if (day2View == null) {
                break missingId;
            }
            ListItemBinding2 day2 = ListItemBinding2.bind(day2View);

            id = R.id.day3;
            View day3View = ViewBindings.findChildViewById(rootView, id);
            if (day3View == null) {
                break missingId;
            }
            ListItemBinding2 day3 = ListItemBinding2.bind(day3View);

            id = R.id.day4;
            View day4View = ViewBindings.findChildViewById(rootView, id);
            if (day4View == null) {
                break missingId;
            }
            ListItemBinding2 day4 = ListItemBinding2.bind(day4View);

            id = R.id.day5;
            View day5View = ViewBindings.findChildViewById(rootView, id);
            if (day5View == null) {
                break missingId;
            }
            ListItemBinding2 day5 = ListItemBinding2.bind(day5View);

            id = R.id.statusIconView;
            ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
            if (statusIconView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.bonusIconView;
            ImageView bonusIconView = ViewBindings.findChildViewById(rootView, id);
            if (bonusIconView == null) {
                break missingId;
            }

            id = R.id.bonusLayout;
            LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusLayout == null) {
                break missingId;
            }

            id = R.id.normalLayout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.failLayout;
            // failLayout and the other custom view types are matched by ID alone. If the view
            // under that ID has another class, the assignment throws ClassCastException rather
            // than the missing-view message.
            PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.daysText;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }

            id = R.id.bonusText;
            TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView todayText = ViewBindings.findChildViewById(rootView, id);
            if (todayText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast fails for any other root even when all
            // nineteen children exist.
            return new DailyBonusBinding((RelativeLayout) rootView, calendarView, day1, day2, day3,
                    day4, day5, statusIconView, statusImageView, bonusIconView, bonusLayout,
                    normalLayout, failLayout, headerLayout, scrollView, titleView, statusText,
                    daysText, bonusText, todayText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so that the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
