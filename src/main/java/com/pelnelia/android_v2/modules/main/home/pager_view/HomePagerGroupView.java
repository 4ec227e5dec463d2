/*
 * Hosts a TabLayout linked to a ViewPager2 whose pages come from a HomePagerAdapter. setupViews
 * runs from every constructor: it inflates the binding, adds dividers between tabs, restyles tab
 * text when the selection changes and forwards page selections to an optional listener.
 * setFragmentAttach must be called next to create the adapter and tie tabs to pages. setTagsData
 * and setOnWaterfallFragmentResumeListener use the adapter without a null check, while
 * pauseFragments and setListScrollTop do nothing when it is absent. Each tab's custom view shows
 * the text of the tag at its position in tags.
 */
package com.pelnelia.android_v2.modules.main.home.pager_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.home.HomePageTag;
import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.android_v2.modules.share.waterfall.ProductWaterfallFragment;

import app.shopper.core.feature.main.home.pager.HomePagerAdapter;
import app.shopper.views.databinding.HomePagerGroupViewBinding;

import java.util.List;

public class HomePagerGroupView extends RelativeLayout {

    public HomePagerGroupView(Context context) {
        super(context);
        setupViews();
    }

    public HomePagerGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public HomePagerGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public HomePagerAdapter pagerAdapter;

    public List<HomePageTag> tags;

    public HomePagerGroupViewBinding binding;


    /**
     * The list is stored before it is handed to the adapter, because styleTab reads this.tags by
     * position when the tabs are built.
     */
    public void setTagsData(List<HomePageTag> tags) {
        this.tags = tags;
        pagerAdapter.setTags(tags);
    }

    /**
     * Called by TabLayoutMediator for each page position; it inflates layout_tab_style as the tab
     * view and writes that position's tag text into it. tags must hold an entry for every page
     * position, or get throws IndexOutOfBoundsException.
     */
    private void styleTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.layout_tab_style);

        if (tab.getCustomView() != null) {
            TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
            tabTitleHolder.titleView.setText(tags.get(position).getText());
        }

    }


    /**
     * 配置tab layout
     */
    public final void setupViews() {
        binding = HomePagerGroupViewBinding.inflate(LayoutInflater.from(getContext()), this);


        // The first child of a TabLayout is the strip that holds the tab views. It is cast to
        // LinearLayout so that a divider is drawn between adjacent tabs, inset 10dp at each end.
        LinearLayout mTabStrip = ((LinearLayout) binding.tabLayout.getChildAt(0));
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabStrip.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.linear_divider_middle));
        mTabStrip.setDividerPadding(Tools.dp2px(getContext(), 10));


        // 监听tab条目的点击选中事件
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // The selected tab gets 14sp text in the accent color, and onTabUnselected reverts it
            // to 12sp grey. A fresh TabTitleHolder is built on each call, so no view state is
            // cached between selections.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // 设置tab文字大小和颜色
                if (tab.getCustomView() != null) {
                    TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
                    tabTitleHolder.titleView.setTextSize(14);
                    tabTitleHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_D45427));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // 设置tab文字大小和颜色
                if (tab.getCustomView() != null) {
                    TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
                    tabTitleHolder.titleView.setTextSize(12);
                    tabTitleHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.sds_cool_grey_150));
                }


            }
        });

        // 监听pager条目的变化事件，以通知外部进行相关处理
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The listener is optional; pages still switch when none is set.
                if (pageChangedListener != null) {
                    pageChangedListener.onPageSelected(position);
                }
            }


        });

        // 设置预加载个数
        binding.viewPager.setOffscreenPageLimit(10);

    }

    // 条目布局的控件持有器
    public static class TabTitleHolder {
        public TextView titleView;

        /**
         * The tab view must contain tv_title_tab as a TextView; any other view type makes the cast
         * throw ClassCastException.
         */
        public TabTitleHolder(View tabView) {
            titleView = (TextView) tabView.findViewById(R.id.tv_title_tab);
        }
    }


    public void pauseFragments() {
        if (pagerAdapter != null) {
            pagerAdapter.pauseFragments();
        }
    }

    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }



    /**
     * @param fragment                         传入的需要关联的fragment
     */
    public void setFragmentAttach(Fragment fragment) {

        // Each call creates a new adapter that replaces the previous one and its pages. A new
        // mediator is then attached so the tabs follow the new adapter.
        pagerAdapter = new HomePagerAdapter(fragment);

        binding.viewPager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {

            styleTab(tab, position);

        }).attach();

    }

    /**
     * Delegates to the adapter for the page at position; this does nothing before
     * setFragmentAttach.
     */
    public void setListScrollTop(int position) {

        if (pagerAdapter != null) {
            pagerAdapter.scrollToTop(position);
        }
    }

    public interface OnPageChangedListener {
        void onPageSelected(int position);
    }

    public OnPageChangedListener pageChangedListener;

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.pageChangedListener = listener;
    }


    /**
     * Throws NullPointerException if called before setFragmentAttach, because pagerAdapter is
     * still null then.
     */
    public void setOnWaterfallFragmentResumeListener(ProductWaterfallFragment.WaterfallResumeListener listener) {

        pagerAdapter.setOnWaterfallFragmentResumeListener(listener);

    }

}
