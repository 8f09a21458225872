// Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar): a row of five stars; a touch sets the rating
// unless it is an indicator, and every change goes to the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * There are always five whole stars using the system star drawables, while the library takes the
 * star count, step size and drawables from attributes.
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;
    private float rating = -1;
    private boolean isIndicator;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setAdjustViewBounds(true);
            addView(star, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        setRating(0);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        for (int i = 0; i < NUM_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || getWidth() == 0) {
            return false;
        }
        int stars = (int) Math.ceil(event.getX() * NUM_STARS / getWidth());
        setRating(Math.max(1, Math.min(NUM_STARS, stars)));
        return true;
    }
}
