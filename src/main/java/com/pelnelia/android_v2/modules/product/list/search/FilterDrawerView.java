/*
 * Drawer panel that lists property groups in an expandable list and turns taps on child rows into
 * filter selections. The group named "Brands" holds at most one selected brand id, with 0 meaning
 * none; every other group can add or remove any number of Filter entries. After each tap the
 * listener receives the selected property ids as strings together with the brand id.
 * setPropertyGroups hands the groups and the current selection to the adapter, and a listener must
 * be set before the close button or a row is tapped.
 */
package com.pelnelia.android_v2.modules.product.list.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Filter;
import com.pelnelia.android_v2.model.PropertyGroup;

import base.shop.app.modules.product.list.filter.FilterExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterDrawerView extends RelativeLayout {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.elv_filter)
    public ExpandableListView elv_filter;

    public Context context;
    public List<Filter> selectedFilters;
    public Integer selectedBrandId;

    public List<PropertyGroup> propertyGroups;
    public FilterExpandableAdapter adapter;
    public FilterViewClickListener listener;


    public FilterDrawerView(Context context){
        super(context);
        this.context = context;
        initViews();
    }

    public FilterDrawerView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FilterDrawerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflating comes before ButterKnife.bind so the bound views exist, and the adapter, filter
     * list and brand id are set before setPropertyGroups, which passes all three to the adapter.
     */
    public final void initViews(){
        inflate(getContext(), R.layout.view_filter_drawer, this);
        ButterKnife.bind(this);

        iv_close.setOnClickListener(this::onCloseClick);

        adapter = new FilterExpandableAdapter();
        adapter.setContext(context);
        selectedFilters = new ArrayList<>();
        selectedBrandId = 0;
        setPropertyGroups(new ArrayList<>());
        elv_filter.setGroupIndicator(null);
        elv_filter.setAdapter(adapter);
        // Returning false leaves group clicks to the list's default expand and collapse.
        elv_filter.setOnGroupClickListener(((parent, v, groupPosition, id) -> false));
        elv_filter.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
    }

    private void onCloseClick(View view){
        listener.onCloseRequested();
    }

    /**
     * Toggles the tapped property; e.g. tapping brand 7 twice sets selectedBrandId to 7 and then
     * back to 0, while tapping the same non-brand property twice adds and then removes its Filter.
     */
    private boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id){
        // groups other than brands allow several selected properties
        if(!propertyGroups.get(groupPosition).getName().equals("Brands")) {
            // check if property already exists
            Integer propertyId = propertyGroups.get(groupPosition).getProperties().get(childPosition).getId();
            Filter existing = null;

            for (Filter filter : selectedFilters) {
                if (filter.getPropertyId().equals(propertyId)) {
                    existing = filter;
                    break;
                }
            }

            // Only a newly added filter marks the row as selected; removing one leaves the list's
            // selection as it is.
            if (existing == null) {
                Filter filter = new Filter();
                filter.setCancel(false);
                filter.setPropertyGroupId(propertyGroups.get(groupPosition).getId());
                filter.setPropertyId(propertyGroups.get(groupPosition).getProperties().get(childPosition).getId());
                filter.setPropertyName(propertyGroups.get(groupPosition).getProperties().get(childPosition).getName());
                selectedFilters.add(filter);
                elv_filter.setSelectedChild(groupPosition, childPosition, true);
            } else {
                selectedFilters.remove(existing);
            }
        }else {
            // toggle selected brand
            if(selectedBrandId.equals(propertyGroups.get(groupPosition).getProperties().get(childPosition).getId())){
                selectedBrandId = 0;
            }else {
                selectedBrandId = propertyGroups.get(groupPosition).getProperties().get(childPosition).getId();
                elv_filter.setSelectedChild(groupPosition, childPosition, true);
            }

        }
        // The listener is notified after every tap, including ones that only deselect.
        List<String> filterPropertyIds = toPropertyIds(selectedFilters);
        listener.onFilterChanged(filterPropertyIds, selectedBrandId);
        return false;
    }

    public List<String> toPropertyIds(List<Filter> filterList){
        List<String> propertyIds = new ArrayList<>();
        for(int i = 0; i < filterList.size(); i++){
            propertyIds.add(filterList.get(i).getPropertyId().toString());
        }
        return propertyIds;
    }

    /**
     * Replaces the groups and re-sends the current selection so the adapter can mark selected rows
     * again.
     */
    public void setPropertyGroups(List<PropertyGroup> groups){
        propertyGroups = groups;
        adapter.setGroups(propertyGroups);
        adapter.setSelection(selectedFilters, selectedBrandId);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears list choices, collapses every group and empties selectedFilters; selectedBrandId, the
     * adapter and the listener are left untouched.
     */
    public void clearFilters(){
        elv_filter.clearChoices();
        for(int i = 0; i < propertyGroups.size(); i++){
            elv_filter.collapseGroup(i);
        }
        if(selectedFilters != null && selectedFilters.size() > 0) {
            selectedFilters.clear();
        }
    }

    public void setFilterViewClickListener(FilterViewClickListener listener){
        this.listener = listener;
    }

    /**
     * Making the opened drawer clickable lets it consume taps on its empty areas instead of
     * passing them to the views underneath.
     */
    public DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }
    };

    /**
     * Callbacks for the drawer's close button and for each change of the selected properties and
     * brand.
     */
    public interface FilterViewClickListener{
        void onCloseRequested();
        void onFilterChanged(List<String> propertyIds, Integer brandId);
    }
}
