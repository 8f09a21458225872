/*
 * Wraps Android's CountDownTimer behind setters, so the duration, interval and the tick and finish
 * callbacks are configured first and read only when start builds the timer. Each getCountDownTimer
 * call returns a new, independent instance.
 */
package com.calrorio.read.utils;

import android.os.CountDownTimer;

/**
 * 倒计时（如验证码按钮）
 */
public class CountDownTimerUtils {
    private long mMillisInFuture;
    private long mCountDownInterval;
    private TickDelegate mTickDelegate;
    private FinishDelegate mFinishDelegate;
    private CountDownTimer mCountDownTimer;

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
    }

    public void setTickDelegate(TickDelegate tickDelegate) {
        mTickDelegate = tickDelegate;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        mFinishDelegate = finishDelegate;
    }

    public void start() {
        // Both delegates are called from the timer, on each tick and at the end, so they must be
        // set before start. Setter changes made after start have no effect on the running timer.
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTickDelegate.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mFinishDelegate.onFinish();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Does nothing if start was never called.
     */
    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
