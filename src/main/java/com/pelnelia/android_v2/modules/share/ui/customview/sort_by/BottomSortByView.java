/*
 * A bottom bar with a filter button and a sort-by button: tapping the sort button opens a popup
 * above the bar with one SortByMenuItem per SortByParam, and tapping an item marks it selected,
 * passes its SortByParam to the listener and closes the popup. The filter button only forwards its
 * click to the same listener, which is called on every tap and so must be set before the first
 * one. setSortByList builds the popup and its items and has to run before openSortView,
 * selectSortBy or setSelectedItem are used. The whole bar hides itself whenever both buttons are
 * hidden.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.RelativeDetailBinding;
import app.ui.binding.ButtonBarBinding3;

import java.util.List;

import app.spans.ScreenUtils;

public class BottomSortByView extends RelativeLayout {

    private PopupWindow sortByMenuPopWin; //下拉菜单
    private List<SortByParam> mSortByList; //SortBy参数列表
    private int selectedIndex = 0;  //已选中项
    /**
     * Pixel height of the popup's top shadow (2dp); openSortView subtracts it so the popup
     * overlaps the bar by that amount.
     */
    private int topShadowOffset; //popwindow顶部阴影宽度
    private OnSortByFilterSubmitListener onSortByFilterSubmitListener;

    private ButtonBarBinding3 popBinding;
    private RelativeDetailBinding binding;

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

    private void initPickerView(List<SortByParam> datas) {
        popBinding = ButtonBarBinding3.inflate(LayoutInflater.from(getContext()), new RelativeLayout(getContext()));
        // Removes any children the layout declares so that child i of the bar is always the item
        // for list entry i, which setSelectedItem relies on.
        popBinding.buttonBar.removeAllViews();
        for (int i = 0, size = datas.size(); i < size; i++) {
            SortByMenuItem tmp = new SortByMenuItem(getContext());
            // The second argument is true only for the last entry; with 3 entries only i = 2 gets
            // it.
            tmp.setInfo(datas.get(i).getDisplayName(), i == datas.size() - 1);
            final int position = i;
            tmp.setItemOnclickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(position);
                    onSortByFilterSubmitListener.OnSortBySubmit(datas.get(position));
                    closeSortView();
                }
            });
            popBinding.buttonBar.addView(tmp);
        }

        // A focusable popup takes touches while open; together with the non-null transparent
        // background below, a touch outside it dismisses it.
        sortByMenuPopWin = new PopupWindow(popBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortByMenuPopWin.setTouchable(true);
        sortByMenuPopWin.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // Any dismissal, including an outside touch, resets the arrow through closeSortView; its
        // isShowing check stops a second dismiss call.
        sortByMenuPopWin.setOnDismissListener(this::closeSortView);
    }

    private void initView() {
        setFocusable(true);
        setClickable(true);
        View.inflate(getContext(), R.layout.imagetab_orderbaritem_with_sortby_filter_view, this);
        topShadowOffset = Tools.dp2px(getContext(), 2.0F);

        binding = RelativeDetailBinding.bind(getChildAt(0));
        binding.secondLayout.setOnClickListener(v -> {
            // Toggles the menu; before setSortByList has run the tap only resets the arrow.
            if (!isSortByOpen() && mSortByList != null) {
                openSortView();
            } else {
                closeSortView();
            }
        });

        // The filter button starts hidden, which also hides the whole bar if the sort button is
        // hidden too.
        showFilterView(false);
        binding.firstLayout.setOnClickListener(v -> onSortByFilterSubmitListener.OnFilterClick());
    }

    public void closeSortView() {
        binding.image.setImageResource(R.drawable.icon_arrow_down_caret);
        if (sortByMenuPopWin != null && sortByMenuPopWin.isShowing()) {
            sortByMenuPopWin.dismiss();
        }
    }

    public SortByParam getSortByInfo() {
        // Bounds check because an empty list passed to setSortByList leaves the old selectedIndex
        // in place.
        if (mSortByList != null && selectedIndex < mSortByList.size()) {
            return mSortByList.get(selectedIndex);
        }
        return null;
    }

    public boolean isFilterBtnShow() {
        return binding.firstLayout.getVisibility() == VISIBLE;
    }

    public boolean isSortByBtnShow() {
        return binding.secondLayout.getVisibility() == VISIBLE;
    }

    public boolean isSortByOpen() {
        return sortByMenuPopWin != null && sortByMenuPopWin.isShowing();
    }

    public void openSortView() {
        binding.image.setImageResource(R.drawable.icon_arrow_up_caret);
        int menuWidth;
        // With the filter button shown the menu spans half the screen plus 2dp, e.g. 1080 / 2 + 6
        // = 546px at density 3; otherwise it spans the full width.
        if (isFilterBtnShow()) {
            menuWidth = ScreenUtils.getScreenWidth(getContext()) / 2 + Tools.dp2px(getContext(), 2.0F);
            popBinding.buttonBar.setBackgroundResource(R.drawable.bottom_sort_by_half);
        } else {
            menuWidth = ScreenUtils.getScreenWidth(getContext());
            popBinding.buttonBar.setBackgroundResource(R.drawable.bottom_sort_by_full);
        }
        sortByMenuPopWin.setWidth(menuWidth);
        // Measures the popup content before it is shown so its height is known for the offset.
        popBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the anchor, so this negative offset lifts it above
        // the bar; with a 150px bar, a 400px menu and a 6px shadow it is -(150 + 400 - 6) = -544.
        int yOffset = -(binding.linearLayout.getMeasuredHeight() + popBinding.getRoot().getMeasuredHeight() - topShadowOffset);
        sortByMenuPopWin.showAsDropDown(binding.linearLayout, 0, yOffset);
    }

    public void selectSortBy(SortByParam sortBy) {
        // indexOf matches by equals; a value not in the list selects the first entry.
        int index = mSortByList.indexOf(sortBy);
        if (index == -1) index = 0;
        setSelectedItem(index);
    }

    public void setOnSortByFilterSubmitListener(OnSortByFilterSubmitListener onSortByFilterSubmitListener) {
        this.onSortByFilterSubmitListener = onSortByFilterSubmitListener;
    }

    public void setSelectedItem(int index) {
        // An index outside the current items is ignored and selectedIndex stays as it was.
        if (popBinding.buttonBar.getChildCount() > index && index >= 0) {
            for (int i = 0; i < popBinding.buttonBar.getChildCount(); i++) {
                ((SortByMenuItem) popBinding.buttonBar.getChildAt(i)).setSelectState(i == index);
            }
            selectedIndex = index;
        }
    }

    public void setSortByList(List<SortByParam> sortByList) {
        mSortByList = sortByList;
        initPickerView(sortByList);
        setSelectedItem(0);
    }

    public void showFilterView(boolean show) {
        binding.firstLayout.setVisibility(show ? VISIBLE : GONE);
        // The bar stays visible while at least one of its two buttons is visible.
        if (isSortByBtnShow() || isFilterBtnShow()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void showSortByView(boolean show) {
        binding.secondLayout.setVisibility(show ? VISIBLE : GONE);
        if (isSortByBtnShow() || isFilterBtnShow()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public static interface OnSortByFilterSubmitListener {

        public void OnSortBySubmit(SortByParam sortBy);

        public void OnFilterClick();

    }
}
