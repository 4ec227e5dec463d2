/*
 * Bottom bar with a sort-by label, a filter button and a picker panel for choosing a sort option.
 * Tapping the label opens or closes the panel. Opening reloads the picker from the stored list and
 * restores the last submitted index, so a scroll that was not confirmed is dropped. Submitting
 * commits the picker index, updates the label, passes the chosen SortByParam to the listener and
 * closes the panel. The filter button only notifies the listener.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;

import java.util.List;

public class  BottomSortByView extends RelativeLayout {

    @BindView(R.id.rl_sort_by_group)
    public RelativeLayout rl_sort_by_group;

    @BindView(R.id.tv_sort_by)
    public TextView tv_sort_by;

    @BindView(R.id.rl_picker_group)
    public RelativeLayout rl_picker_group;

    @BindView(R.id.iv_picker_submit)
    public ImageView iv_picker_submit;

    @BindView(R.id.pv_data)
    public PickerView pv_data;

    @BindView(R.id.rl_filter)
    public RelativeLayout rl_filter;

    @BindView(R.id.include_line_vertical)
    public View include_line_vertical;

    /**
     * Set by setSortByList. While it is null, opening the panel shows whatever data the picker
     * already holds.
     */
    private List<SortByParam> mSortByList;

    @Nullable
    public OnSortByFilterSubmitListener onSortByFilterSubmitListener;

    public BottomSortByView(Context context) {
        super(context);
        initView();
    }

    public BottomSortByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomSortByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Restores the last committed index before showing the panel, discarding any unconfirmed
     * selection.
     */
    public void openSortView(){
        pv_data.setSelected(pv_data.getLastSelectedIndex());
        rl_picker_group.setVisibility(VISIBLE);
    }

    public void closeSortView(){
        rl_picker_group.setVisibility(GONE);
    }

    public RelativeLayout getRl_picker_group(){
        return rl_picker_group;
    }

    /**
     * Selects and commits an index from code and updates the label as a submit would. It does not
     * call the listener or close the panel.
     */
    public void setSelectedItem(int selectIndex){
        pv_data.setSelected(selectIndex);
        pv_data.setLastSelectedIndex(pv_data.getmSelectedIndex());
        tv_sort_by.setText(pv_data.getSelectedContent().getDisplayName());
    }

    /**
     * Only moves the committed index to 0. The label and the current picker selection stay as they
     * are until the panel next opens, which then selects index 0.
     */
    public void resetSortBySelected(){
        pv_data.setLastSelectedIndex(0);
    }

    /**
     * Has the same effect as resetSortBySelected.
     */
    public void resetAllSelected(){
        resetSortBySelected();
    }

    public void setOnSortByFilterSubmitListener(@Nullable OnSortByFilterSubmitListener onSortByFilterSubmitListener) {
        this.onSortByFilterSubmitListener = onSortByFilterSubmitListener;
    }

    public List<SortByParam> getmSortByList() {
        return mSortByList;
    }

    public void setSortByList(List<SortByParam> sortByList) {
        mSortByList = sortByList;
        initPickerView(sortByList);
    }

    public void showFilterView(boolean show){
        rl_filter.setVisibility(show ? VISIBLE : GONE);
        include_line_vertical.setVisibility(show ? VISIBLE : GONE);
    }

    private void initPickerView(List<SortByParam> sortByParams){
        pv_data.setDataList(sortByParams);
        pv_data.setCanScrollLoop(false);
    }

    private void initView(){
        // Inflating must come before ButterKnife.bind, which finds the bound fields among the
        // inflated children. The listeners below need those fields set.
        inflate(getContext(), R.layout.view_bottom_sort_by, this);
        ButterKnife.bind(this);
        rl_sort_by_group.setOnClickListener(this::toggleSortView);
        iv_picker_submit.setOnClickListener(this::onSubmitClicked);
        rl_filter.setOnClickListener(this::onFilterClicked);
    }

    private void toggleSortView(View v){
        // Only GONE counts as closed. A panel left INVISIBLE would take the else branch and be
        // closed again.
        if (rl_picker_group.getVisibility() == GONE) {
            if (mSortByList != null)
                initPickerView(mSortByList);
            openSortView();
        } else {
            closeSortView();
        }
    }

    private void onSubmitClicked(View v){
        // Commits before reading the content, so the label and the listener both get the submitted
        // option.
        pv_data.setLastSelectedIndex(pv_data.getmSelectedIndex());
        tv_sort_by.setText(pv_data.getSelectedContent().getDisplayName());
        if (onSortByFilterSubmitListener != null)
            onSortByFilterSubmitListener.OnSortBySubmit(pv_data.getSelectedContent());
        closeSortView();
    }

    private void onFilterClicked(View v) {
        if (onSortByFilterSubmitListener != null)
            onSortByFilterSubmitListener.OnFilterClick();
    }

    public interface OnSortByFilterSubmitListener {
        void OnSortBySubmit(SortByParam data);
        void OnFilterClick();
    }


}
