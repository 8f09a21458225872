// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): wraps its content; pulling it down
// past its top refreshes, pulling it up past its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Imitates pull-to-refresh with no header or footer views: a vertical drag past the touch slop on
 * the first child, when that child (or a visible child inside it) cannot scroll further that way,
 * is intercepted, shifts the child by half the drag, and on release past 80dp calls the refresh or
 * load-more listener; the finish methods only change flags, with none of the library's closing
 * animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float trigger = 80 * getResources().getDisplayMetrics().density;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        enableLoadMore = true;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /** 1: a pull of dy starts a refresh, -1: it loads more, 0: neither. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (content == null || Math.abs(dy) < touchSlop) {
            return 0;
        }
        if (dy > 0 && onRefreshListener != null && !refreshing && !canScroll(content, -1)) {
            return 1;
        }
        if (dy < 0 && onLoadMoreListener != null && enableLoadMore && !loading && !noMoreData
                && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    /** The content, or a list inside it (e.g. under a LoadSir frame), can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int pull = pull(dy);
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pull != 0 ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                content.setTranslationY(0);
                if (pull == 1 && dy >= trigger) {
                    refreshing = true;
                    noMoreData = false;
                    onRefreshListener.onRefresh(this);
                } else if (pull == -1 && -dy >= trigger) {
                    loading = true;
                    onLoadMoreListener.onLoadMore(this);
                }
                break;
            default:
                content.setTranslationY(0);
        }
        return true;
    }
}
