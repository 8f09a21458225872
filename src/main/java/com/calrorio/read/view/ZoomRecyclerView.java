/*
 * A RecyclerView that draws its children scaled and shifted without changing their layout. When
 * scaling is enabled, touches feed a pinch detector and a double-tap detector, and both call zoom,
 * which keeps the focus point fixed. Single-finger moves pan horizontally through translate.
 * dispatchDraw applies the shared mScale, mTranX and mTranY, and every event still reaches the
 * list for vertical scrolling.
 */
package com.calrorio.read.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的RecyclerView（漫画阅读）：双指缩放、双击放大/还原，放大后左右拖动，上下仍由列表滚动
 */
public class ZoomRecyclerView extends RecyclerView {
    private static final float MAX_SCALE = 3f;
    private boolean mEnableScale;
    private float mScale = 1f;
    /**
     * After translate, each translation lies between the view size times (1 - mScale) and 0.
     * mLastX is the previous touch x, used for panning.
     */
    private float mTranX, mTranY, mLastX;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(mScale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        mEnableScale = enableScale;
        if (!enableScale) {
            // Disabling resets the scale to 1, which also clamps both translations to 0.
            zoom(1f, 0, 0);
        }
    }

    //以(focusX, focusY)为中心缩放到scale倍
    private void zoom(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        // Keeps the content under the focus at the same screen point. From scale 1, translation 0
        // and focusX 100, zooming to 2 gives mTranX = 100 - 100 * 2 = -100, and content x 100 is
        // drawn at -100 + 100 * 2 = 100.
        mTranX = focusX - (focusX - mTranX) * scale / mScale;
        mTranY = focusY - (focusY - mTranY) * scale / mScale;
        mScale = scale;
        translate(0);
    }

    //水平移动，不超出内容边界
    private void translate(float dx) {
        // With width 1000 and scale 2 the range is -1000 to 0, so the scaled content always covers
        // the view.
        mTranX = Math.min(0, Math.max(getWidth() * (1 - mScale), mTranX + dx));
        mTranY = Math.min(0, Math.max(getHeight() * (1 - mScale), mTranY));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mEnableScale) {
            mScaleDetector.onTouchEvent(e);
            mGestureDetector.onTouchEvent(e);
            // Pans only with one finger and only while zoomed in. mLastX is updated on every
            // event, so a drag measures from the down position.
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && mScale > 1f) {
                translate(e.getX() - mLastX);
            }
            mLastX = e.getX();
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Translating before scaling draws content point x at mTranX + x * mScale.
        canvas.translate(mTranX, mTranY);
        canvas.scale(mScale, mScale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
