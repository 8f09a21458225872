/*
 * Reading surface that hands drawing and paging to a lazily created NetPageLoader and turns
 * touches into page turns, menu calls or purchase actions. A down event asks the listener whether
 * this gesture may act. Moves past the touch slop set a drag offset that onDraw passes to the
 * loader. The up event picks one outcome: a drag turn, ignoring a vertical swipe, the buy or
 * auto-pay areas of a locked chapter, the center menu, or a side-tap turn.
 */
package com.calrorio.read.ui.read;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calrorio.read.mode.bean.BookContentBean;

import java.util.HashMap;

/**
 * 阅读页：绘制当前页，点击两侧或滑动翻页，点击中间呼出菜单
 */
public class PageView extends View {
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    /**
     * Platform touch slop in pixels; movement below it counts as a tap.
     */
    private final int mSlop;
    /**
     * mDragX is the horizontal offset handed to the loader while dragging; 0 means no drag is in
     * progress.
     */
    private float mDownX, mDownY, mDragX;
    private boolean mCanTouch;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface TouchListener {
        boolean onTouch();

        void center();

        void expense();
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public PageLoader getPageLoader(Context context, HashMap<Integer, BookContentBean> contentMap) {
        // The loader is created once; later calls return it and ignore their arguments.
        if (mPageLoader == null) mPageLoader = new NetPageLoader(context, this, contentMap);
        return mPageLoader;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mPageLoader != null) mPageLoader.setDisplaySize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageLoader != null) mPageLoader.draw(canvas, mDragX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY(), dx = x - mDownX;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;
            // The answer governs the whole gesture: false makes the later move and up events do
            // nothing. setTouchListener must be called before the first touch.
            mCanTouch = mTouchListener.onTouch();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mCanTouch) {
            // 仿真(0) 不画卷页：与覆盖(1) 一样，当前页随手指移动；无(3) 松手才翻页
            if (ReadSettingManager.getInstance().getPageMode() != 3 && (mDragX != 0 || Math.abs(dx) > mSlop)) {
                // Once a drag has started, the non-zero mDragX keeps the page following the finger
                // even back inside the slop.
                mDragX = dx;
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mDragX = 0;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mCanTouch && mPageLoader != null) {
            int w = getWidth(), h = getHeight();
            // A non-null chapterBtn marks a locked chapter, which is what enables the buy and
            // auto-pay areas below.
            boolean locked = mPageLoader.chapterBtn != null, dragged = mDragX != 0;
            mDragX = 0;
            invalidate();
            if (dragged || Math.abs(dx) > mSlop) {
                // A left swipe gives a negative dx and passes true, the same value a tap on the
                // right half passes below; e.g. a 200px swipe left gives dx -200.
                mPageLoader.turn(dx < 0);
            } else if (Math.abs(y - mDownY) > mSlop) {
                return true;
            } else if (locked && mPageLoader.mBtnRect.contains(x, y)) {
                mTouchListener.expense();
            } else if (locked && mPageLoader.mAutoRect.contains(x, y)) {
                // XOR flips the flag between 0 and 1.
                mPageLoader.mAutoPaid ^= 1;
            } else if (x > w / 3f && x < w * 2 / 3f && y > h / 3f && y < h * 2 / 3f) {
                mTouchListener.center();
            } else {
                mPageLoader.turn(x > w / 2f);
            }
        }
        return true;
    }
}
