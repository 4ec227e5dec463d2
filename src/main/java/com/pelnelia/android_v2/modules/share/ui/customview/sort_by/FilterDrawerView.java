/*
 * A filter drawer that shows a FilterInfo's groups and options in an ExpandableListView through
 * MyFilterListAdapter, toggles options on tap and reports the checked option keys, grouped by
 * group key, to a FilterViewClickListener. SINGLE and CATALOG groups work as a single choice over
 * a tree: tapping an option unchecks the others, drops rows nested deeper than it and inserts its
 * own sub-options right after it, while other group types toggle each option on its own. initData
 * is where data is swapped in, the adapter and an optional bottom bar's total are refreshed, and
 * the initial expand state is set, only when the data goes from empty to non-empty. A bound
 * FilterBottomBarView's clear and show-items buttons report the same key map.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupInfo;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupType;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterItemInfo;

import app.ui.binding.ExpandableListBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterDrawerView extends RelativeLayout {

    private MyFilterListAdapter adapter;
    private FilterViewClickListener filterViewClickListener;

    private FilterInfo filterInfo;

    private FilterBottomBarView bottomBarView = null;

    private ExpandableListBinding2 binding;

    public FilterDrawerView(Context context) {
        super(context);
        initView();
    }

    public FilterDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Groups of type PROPERTY_GROUP start collapsed and every other group starts expanded.
     */
    private void initExpandStateGroup() {
        FilterGroupInfo temp;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            temp = (FilterGroupInfo) adapter.getGroup(i);
            if (FilterGroupType.PROPERTY_GROUP.getString().equals(temp.getType())) {
                binding.expandableList.collapseGroup(i);
            } else {
                binding.expandableList.expandGroup(i);
            }
        }
    }

    private void initView() {
        View.inflate(getContext(), R.layout.expandable_list_view, this);
        binding = ExpandableListBinding2.bind(getChildAt(0));
        binding.deliveryIcon.setOnClickListener(v -> {
            if (filterViewClickListener != null) filterViewClickListener.onCloseViewClick();
        });

        adapter = new MyFilterListAdapter();
        // initData reads this.filterInfo before replacing it, so an empty FilterInfo must be in
        // place before the first call.
        filterInfo = new FilterInfo();
        initData(filterInfo);

        binding.expandableList.setGroupIndicator(null);
        binding.expandableList.setAdapter(adapter);

        // Returning false keeps the list's default expand and collapse on a group tap.
        binding.expandableList.setOnGroupClickListener((parent, view1, groupPosition, id) -> false);

        binding.expandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Ignores taps whose positions fall outside the current data.
            if (filterInfo.getFilters().size() > groupPosition && filterInfo.getFilters().get(groupPosition).getOptions().size() > childPosition) {
                int scrollOffset = -1;
                FilterGroupInfo group = filterInfo.getFilters().get(groupPosition);
                if (group.getType().equals(FilterGroupType.SINGLE.getString()) || group.getType().equals(FilterGroupType.CATALOG.getString())) {
                    FilterItemInfo tmp = group.getOptions().get(childPosition);
                    Iterator<FilterItemInfo> tmpIt = group.getOptions().iterator();
                    FilterItemInfo temp;
                    while (tmpIt.hasNext()) {
                        temp = tmpIt.next();
                        // Compares by identity, so only the tapped object is toggled; tapping a
                        // checked option leaves nothing checked.
                        if (tmp == temp) {
                            temp.setCheck(!temp.isCheck());
                        } else {
                            temp.setCheck(false);
                        }

                        // Removes every row nested deeper than the tapped one, closing other open
                        // branches and its own previous children; rows at its level or above stay,
                        // so the tapped row is never removed.
                        if (temp.getNestingLevel() > tmp.getNestingLevel()) {
                            tmpIt.remove();
                        }
                    }

                    int position = group.getOptions().indexOf(tmp);
                    if (position != -1 && !tmp.getOptions().isEmpty()) {
                        // Inserts the tapped option's sub-options right after it and remembers its
                        // position for scrolling.
                        group.getOptions().addAll(position + 1, tmp.getOptions());
                        scrollOffset = position;
                    }
                } else {
                    group.getOptions().get(childPosition).setCheck(!group.getOptions().get(childPosition).isCheck());
                }

                // Counts the checked rows currently in the group's list and stores the number on
                // the group.
                int checkNum = 0;
                for (FilterItemInfo item : group.getOptions()) {
                    if (item.isCheck()) {
                        checkNum++;
                    }
                }
                group.setSelectNum(checkNum);

                adapter.notifyDataSetChanged();

                // Only scrolls when sub-options were inserted, bringing the tapped row to the top.
                if (scrollOffset != -1) {
                    smoothScrollToPositionFromTop(parent, groupPosition, scrollOffset);
                }

                if (filterViewClickListener != null) {
                    filterViewClickListener.onFilterChecked(getClickedList());
                }

            }
            return false;
        });
    }

    /**
     * Turns a group and child index into a flat list position: each earlier group counts one row
     * plus its children if expanded, then one row for this group's header. With group 0 expanded
     * with 3 children, group 1 collapsed and target group 2 child 4: 1 + 3 + 1 + 1 + 4 = 10.
     */
    private void smoothScrollToPositionFromTop(ExpandableListView listView, int groupPosition, int childPosition) {
        int offset = 0;
        for (int i = 0; i < groupPosition; i++) {
            offset++;
            if (listView.isGroupExpanded(i)) {
                offset += listView.getExpandableListAdapter().getChildrenCount(i);
            }
        }
        offset++;
        listView.smoothScrollToPositionFromTop(offset + childPosition, 0);
    }

    public void bindBottomBarView(FilterBottomBarView filterBottomBarView) {
        this.bottomBarView = filterBottomBarView;
        // Shows the current total right away; initData keeps it updated afterwards.
        filterBottomBarView.setItemNum(filterInfo.getTotal());
        filterBottomBarView.setOnBtnClickListener(new FilterBottomBarView.OnClickListener() {
            @Override
            public void onClearAllClick() {
                // Unchecks everything and reloads the same data; since it is not empty, expand
                // states are left as they are.
                clearFilterSelect();
                if (filterViewClickListener != null) {
                    filterViewClickListener.onFilterChecked(getClickedList());
                }
            }

            @Override
            public void onShowItemsClick() {
                if (filterViewClickListener != null) {
                    filterViewClickListener.onFilterEnter(getClickedList());
                }
            }
        });
    }

    public void clearFilterData() {
        // Swapping in empty data means the next non-empty initData counts as first and resets the
        // expand states.
        initData(new FilterInfo());
    }

    public void clearFilterSelect() {
        for (FilterGroupInfo filterGroupInfo : filterInfo.getFilters()) {
            for (FilterItemInfo item : filterGroupInfo.getOptions()) {
                item.setCheck(false);
            }
        }

        initData(filterInfo);
    }

    /**
     * Groups sharing a key merge into one list; groups with nothing checked are left out, so with
     * no checks the map is empty.
     */
    public Map<String, List<String>> getClickedList() {
        Map<String, List<String>> map = new HashMap<>();
        List<String> tmp;
        for (FilterGroupInfo groupInfo : filterInfo.getFilters()) {
            tmp = map.get(groupInfo.getKey());
            if (tmp == null) {
                tmp = new ArrayList<>();
            }

            for (FilterItemInfo item : groupInfo.getOptions()) {
                if (item.isCheck()) {
                    tmp.add(item.getKey());
                }
            }
            if (!tmp.isEmpty()) {
                map.put(groupInfo.getKey(), tmp);
            }
        }
        return map;
    }

    public boolean hasData() {
        return filterInfo != null && !filterInfo.getFilters().isEmpty();
    }

    public void initData(FilterInfo filterInfo) {
        // Must be read before the field is replaced, since it decides whether expand states get
        // set.
        boolean isFirst = this.filterInfo.getFilters().isEmpty();
        this.filterInfo = filterInfo;
        adapter.setRootList(filterInfo.getFilters());
        adapter.notifyDataSetChanged();
        if (bottomBarView != null) {
            bottomBarView.setItemNum(this.filterInfo == null ? 0 : this.filterInfo.getTotal());
        }
        if (!this.filterInfo.getFilters().isEmpty() && isFirst) {
            initExpandStateGroup();
            // After first loading data, the list selects the first group.
            binding.expandableList.setSelectedGroup(0);
        }
    }

    public void scrollToTop() {
        // Resets the list's own scroll offset in pixels.
        binding.expandableList.scrollTo(0, 0);
    }

    public void setFilterViewClickListener(FilterViewClickListener filterViewClickListener) {
        this.filterViewClickListener = filterViewClickListener;
    }

    public interface FilterViewClickListener {
        public void onFilterEnter(Map<String, List<String>> clickedList);

        public void onFilterChecked(Map<String, List<String>> clickedList);

        public void onCloseViewClick();
    }
}
