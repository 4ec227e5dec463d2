/*
 * Horizontal swipe row: a main group, given the width from ScreenUtils.getScreenWidth, sits beside
 * a minor group that starts 0 px wide and is revealed by dragging left. A ViewDragHelper captures
 * either group, clamps its position and shifts the other group by the same amount, so the two stay
 * side by side. On release, fling speed or drag distance picks open or closed and the main group
 * slides there. computeScroll then commits the result through setMinorGroupVisible and reports it
 * to the OnDragResultListener. setMinorGroupVisible jumps at once by changing the layout margin,
 * and setMinorGroupVisibleSmooth animates.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.saleapp.R;

import app.spans.ScreenUtils;

public class DragItemLayout extends LinearLayout {

    /**
     * Set once a move passes the horizontal threshold in onTouchEvent and kept until ACTION_UP, so
     * a drag that later turns vertical still feeds the helper.
     */
    private boolean isDraging;
    private int dragStartX;
    /**
     * Fling speed in pixels per second, compared with the release velocity from ViewDragHelper; a
     * faster fling decides the result whatever the position.
     */
    private final double AUTO_OPEN_SPEED_LIMIT = 800.0;


    private OnDragResultListener onDragResultListener;
    private RelativeLayout rl_main_group;
    private LinearLayout ll_minor_group;
    private ViewDragHelper viewDragHelper;
    /**
     * Current left of the main group: 0 when closed, down to -minorGroupWidth when open.
     * onViewReleased compares it with half the minor width.
     */
    private int draggedX;
    private float startY;
    private float startX;
    /**
     * isReadyGroupOpen is the state a running slide is heading for; isMinorGroupOpen takes that
     * value only when computeScroll sees the slide finish.
     */
    private boolean isReadyGroupOpen = false;
    private boolean isMinorGroupOpen = false;
    private int mainGroupWidth;
    private int minorGroupWidth;

    public DragItemLayout(Context context) {
        super(context);
        initView();
    }

    public DragItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 这个布局是水平排布的
        setOrientation(HORIZONTAL);

        inflate(getContext(), R.layout.share_vg_drag_item, this);

        rl_main_group = findViewById(R.id.rl_main_group);
        ll_minor_group = findViewById(R.id.ll_minor_group);
        mainGroupWidth = ScreenUtils.getScreenWidth(getContext());
        // With a width of 0 there is nothing to reveal until setMinorGroupWidth gives the minor
        // group a size.
        minorGroupWidth = 0;

        rl_main_group.getLayoutParams().width = mainGroupWidth;
        ll_minor_group.getLayoutParams().width = minorGroupWidth;

        // Pixel threshold from Tools.dp2px with 5; horizontal travel must exceed it, and also
        // exceed vertical travel, before a drag starts.
        dragStartX = Tools.dp2px(getContext(), 5);

        // Sensitivity 1 keeps the helper's default touch slop.
        viewDragHelper = ViewDragHelper.create(this, 1, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // 允许对主选项栏和次选项栏进行捕获
                return child == rl_main_group || child == ll_minor_group;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // ViewDragHelper uses this range for its horizontal touch slop check and for
                // settle durations; with the default minor width of 0 it reports no horizontal
                // range.
                return minorGroupWidth;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Example with padding 0, main width 1080 and minor width 300: the main group's
                // left stays in [-300, 0] and the minor group's left stays in [780, 1080], so the
                // strip lines up whichever view is grabbed.
                if (child == rl_main_group) {
                    // 最左端只能到负的minorGroupContainerLayout宽度，也就是正好到屏幕右端
                    // 最右端只能到0，也就是正好到屏幕中间
                    return Math.min(Math.max(-getPaddingLeft() - minorGroupWidth, left), 0);
                } else {
                    // 最底端只能到mainGroupLayout宽减去minorGroupLayout的宽
                    // 也就是正好到屏幕右端
                    int oldLeft = getPaddingLeft() + rl_main_group.getMeasuredWidth() - minorGroupWidth;
                    // 最右端只能到mainGroupLayout的左侧再加上根布局的右内边距
                    // 也就是正好到屏幕右端
                    int newRight = getPaddingLeft() + rl_main_group.getMeasuredWidth() + getPaddingRight();
                    return Math.min(Math.max(left, oldLeft), newRight);
                }
            }

            // The main group's left is read before it is offset, so adding dx gives its new left
            // when the minor group is dragged; when the main group itself moves, left already
            // holds that value.
            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                //记录当前的位移
                draggedX = changedView == ll_minor_group ? rl_main_group.getLeft() + dx : left;
                // 移动另一个布局
                if (changedView == ll_minor_group) {
                    rl_main_group.offsetLeftAndRight(dx);
                } else {
                    ll_minor_group.offsetLeftAndRight(dx);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // 当滑动距离到达用户指定距离时动画打开specialGroup
                // 向左快速滑动时也打开，向右快速滑动时关闭
                boolean willShowMinorGroup = false;
                // A fast rightward fling closes and a fast leftward one opens; otherwise the
                // position decides. Example with minor width 300: a slow release at -200 is past
                // -150 and opens, while one at -100 closes.
                if (xvel > AUTO_OPEN_SPEED_LIMIT) {
                    willShowMinorGroup = false;
                } else if (xvel < -AUTO_OPEN_SPEED_LIMIT) {
                    willShowMinorGroup = true;
                } else if (draggedX > -minorGroupWidth / 2) {
                    willShowMinorGroup = false;
                } else {
                    willShowMinorGroup = true;
                }
                isReadyGroupOpen = willShowMinorGroup;

                // 判断是打开还是关闭
                final int left = willShowMinorGroup ? -minorGroupWidth : 0;
                // Only the main group is animated; each settle step goes through
                // onViewPositionChanged, which moves the minor group along with it.
                viewDragHelper.smoothSlideViewTo(rl_main_group, left, 0);

                invalidate();
            }
        });


    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 持续平滑动画 高频调用
        if (viewDragHelper.continueSettling(true)) {
            // continueSettling advances the slide one step and returns true while it runs;
            // invalidating schedules the next frame, which calls computeScroll again.
            invalidate();
        } else {
            // 保持结果
            setMinorGroupVisible(isReadyGroupOpen);
            // Reached on every computeScroll pass with no slide running, so the listener can
            // receive the same state more than once.
            if (onDragResultListener != null) {
                onDragResultListener.onMinorGroupResult(isMinorGroupOpen);
            }
        }
    }

    /**
     * 获取主选项栏
     */
    public RelativeLayout getRl_main_group() {
        return rl_main_group;
    }


    /**
     * 获取次选项栏
     */
    public LinearLayout getLl_minor_group() {
        return ll_minor_group;
    }

    /**
     * @return 是否次选项组展开
     */
    public boolean isMinorGroupOpen() {
        return isMinorGroupOpen;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        startY = ev.getRawY();
        startX = ev.getRawX();
        // 将拦截触摸事件交给viewDragHelper
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                startX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float loacationY = event.getRawY() - startY;
                float loacationX = event.getRawX() - startX;
                if (Math.abs(loacationX) > Math.abs(loacationY) && Math.abs(loacationX) > dragStartX) {
                    isDraging = true;
                }

                // Before a drag starts, moves are consumed but not passed to the helper, and the
                // parent may still intercept them for its own vertical scrolling.
                if (isDraging) {
                    viewDragHelper.processTouchEvent(event);
                    //通知父级不要拦截任何东西
                    this.requestDisallowInterceptTouchEvent(true);
                    return true;
                } else {
                    this.requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            case MotionEvent.ACTION_UP:
                isDraging = false;
                break;
        }
        // DOWN, UP and any other action reach the helper here, so lifting the finger after a drag
        // triggers onViewReleased.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * 设置主选项栏宽度
     *
     * @param width 以像素为单位
     */
    public void setMainGroupWidth(int width) {
        mainGroupWidth = width;
        rl_main_group.getLayoutParams().width = mainGroupWidth;
        requestLayout();
    }

    /**
     * 设置次选项栏宽度
     *
     * @param width 以像素为单位
     */
    public void setMinorGroupWidth(int width) {
        // minorGroupWidth also sets the drag range, the release midpoint and the open position
        // used by both visibility methods.
        minorGroupWidth = width;
        ll_minor_group.getLayoutParams().width = minorGroupWidth;
        requestLayout();
    }

    /**
     * 主动设置次选项栏可见性
     *
     * @param visible 为true则展开
     *                此方法没有动画
     */
    public void setMinorGroupVisible(boolean visible) {
        // Already in the requested state: nothing changes and no layout is requested.
        if (isMinorGroupOpen == visible) {
            return;
        }
        isReadyGroupOpen = visible;
        isMinorGroupOpen = visible;
        // 刷新位置
        rl_main_group.offsetLeftAndRight(0);
        ll_minor_group.offsetLeftAndRight(0);
        // The position now comes from the main group's left margin; on the next layout the
        // horizontal LinearLayout places the minor group right after it, replacing offsets left by
        // dragging.
        draggedX = 0;
        // 修改主选项栏位置
        if (isMinorGroupOpen) {
            ((LayoutParams) rl_main_group.getLayoutParams()).leftMargin = -minorGroupWidth;
        } else {
            ((LayoutParams) rl_main_group.getLayoutParams()).leftMargin = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 主动设置次选项栏的可见性
     *
     * @param visible 是否可见，为true时展开
     *                此方法有动画
     */
    public void setMinorGroupVisibleSmooth(boolean visible) {
        // 判断是打开还是关闭
        final int left = visible ? -minorGroupWidth : 0;
        // As after a release, the target is stored here and computeScroll commits it and notifies
        // the listener when the slide ends.
        isReadyGroupOpen = visible;
        // 绘制平滑动画过程
        viewDragHelper.smoothSlideViewTo(rl_main_group, left, 0);
        invalidate();
    }

    public void setOnDragResultListener(OnDragResultListener onDragResultListener) {
        this.onDragResultListener = onDragResultListener;
    }

    /**
     * Called from computeScroll with the committed state once no slide is running.
     */
    public interface OnDragResultListener {
        /**
         * 为true时展开
         */
        void onMinorGroupResult(boolean isMinorGroupOpen);
    }

}
