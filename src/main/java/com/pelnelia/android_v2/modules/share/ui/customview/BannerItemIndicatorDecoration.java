/*
 * Draws a page indicator on top of a RecyclerView that uses a LinearLayoutManager. The number of
 * dots is the adapter count minus two. A fractional position is worked out from the first visible
 * item and how far that item has scrolled past its start. Dots at or after that position are drawn
 * one by one, and a single bar joins all dots up to it, all in one colour, so the selection grows
 * as the list scrolls.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BannerItemIndicatorDecoration extends RecyclerView.ItemDecoration {

    private int indicatorHeight;        //指示器的高度

    private int indicatorWidth;         //指示器的宽度

    private int indicatorMargin;        //指示器的间隙

    private int indicatorMarginParentBottom;     //距离容器底部的边距

    /**
     * One paint, in the selected colour, draws both the single dots and the joined bar.
     */
    private Paint paint;                //画笔


    public BannerItemIndicatorDecoration(int indicatorHeight, int indicatorWidth, int indicatorMargin, int indicatorMarginParentBottom, int selectColor) {
        this.indicatorHeight = indicatorHeight;
        this.indicatorWidth = indicatorWidth;
        this.indicatorMargin = indicatorMargin;
        this.indicatorMarginParentBottom = indicatorMarginParentBottom;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(selectColor);
    }

    /**
     * 在Item之上绘制指示器
     *
     * @param c      Canvas 最终绘制区域
     * @param parent RecyclerView
     * @param state  RecyclerView的状态
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                if (adapter.getItemCount() < 3) {    //如果原始数量 小于3，不设置指示器
                    return;
                }
                // For example, 5 adapter items give 3 dots; both variables hold the same value.
                int itemCount = adapter.getItemCount() - 2;
                int innerItemCount = adapter.getItemCount() - 2;

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
                // Starts as the index of the first visible item and gains the fraction of that
                // item that has scrolled out of view.
                double centerPosition = linearLayoutManager.findFirstVisibleItemPosition();
                final View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());

                if (firstView != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstView.getLayoutParams();
                    // Offset of the item's left edge from its start margin, which is negative
                    // while the item is partly scrolled off. abs turns it into a fraction of the
                    // width: left -250 on a 1000 wide item at index 2 gives 2.25.
                    int percentWidth = firstView.getLeft() - lp.getMarginStart();

                    double overScrollPercent = Math.abs((double) percentWidth / (double) firstView.getMeasuredWidth());
                    centerPosition = centerPosition + overScrollPercent;

                    if (centerPosition < 1) {       //如果中心位置 小于1，认为是1，使第一个位置下的点为选中状态
                        centerPosition = 1;
                    }
                    if (centerPosition > itemCount) {  //如果中心位置 大于最大个数，认为是最大个数，使第最后一个位置下的点为选中状态
                        centerPosition = itemCount;
                    }

                    // Centres the row: a canvas 1080 wide with 3 dots of width 20 and gaps of 10
                    // uses 3*20 + 2*10 = 80, so leftX = (1080 - 80) / 2 = 500.
                    int leftX = (c.getWidth() - itemCount * indicatorWidth - (itemCount - 1) * indicatorMargin) / 2;
                    int indicatorBottom = c.getHeight() - indicatorMarginParentBottom;
                    int indicatorTop = indicatorBottom - indicatorHeight;

                    // Half the height as the corner radius gives each dot and the bar fully
                    // rounded ends.
                    int rectRadius = indicatorHeight / 2;       //圆角矩形的半径
                    for (int i = 0; i < innerItemCount; i++) {
                        // Dots below the position are skipped because the bar drawn afterwards
                        // covers them. At position 2.25 the test is 1.25 > i, so indices 0 and 1
                        // are skipped and only index 2 is drawn on its own.
                        if (centerPosition - 1 > i) {      //点位于中心点左侧，且不是被选中的点
                            continue;
                        }

                        RectF rectNormal = new RectF();
                        rectNormal.left = leftX + ((indicatorWidth + indicatorMargin) * i);
                        rectNormal.right = rectNormal.left + indicatorWidth;
                        rectNormal.bottom = indicatorBottom;
                        rectNormal.top = indicatorTop;

                        c.drawRoundRect(rectNormal, rectRadius, rectRadius, paint);
                    }

                    //画选中的区域
                    RectF rectSelect = new RectF();
                    rectSelect.left = leftX;
                    // Whole dots come from the integer part of the position, but gaps come from
                    // the full fractional value. With dot width 20 and gap 10, position 1 gives
                    // 20, position 2.25 gives 40 + 12.5 = 52.5, 2.9 gives 59, and 3 gives 80.
                    rectSelect.right = (float) (rectSelect.left + (((int) centerPosition) * indicatorWidth + ((centerPosition - 1) * indicatorMargin)));
                    rectSelect.bottom = indicatorBottom;
                    rectSelect.top = indicatorTop;
                    c.drawRoundRect(rectSelect, rectRadius, rectRadius, paint);
                }
            }
        }
    }
}
