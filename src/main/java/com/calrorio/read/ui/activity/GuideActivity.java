/*
 * Shows a swipeable pager of four full-screen guide images, and from the last one records that the
 * guide was seen and moves on to MainActivity. The inner adapter builds one ImageView per page
 * from the pics array and removes it from the container when the pager discards that page. Back
 * presses are ignored, so the click on the final image is the path onward to MainActivity.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;

public class GuideActivity extends BaseActivtiy {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Sets the page order. The adapter's count and its last-page check both come from this array's
     * length, so adding an image moves the exit click to the new last page.
     */
    private int pics[] = {R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3,
            R.mipmap.guide4};
    @Override
    protected void initView() {
        GuideAdapter guideAdapter = new GuideAdapter();
        viewPager.setAdapter(guideAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initLoadBefore() {

    }



    class GuideAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return pics.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setImageResource(pics[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the last page, index 3 with four images, gets the click listener. The earlier
            // pages are display-only.
            if (position==pics.length-1){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores a marker under SP_FIRSTAPP before starting MainActivity. finish
                        // then removes the guide so it is not left on the back stack.
                        SPUtils.getInstance().put(Constant.SP_FIRSTAPP,"fistApp");
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        finish();
                    }
                });
           }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page key returned by instantiateItem is the ImageView itself, so an identity
            // comparison matches a view to its page.
            return view==object;
        }
    }

    /**
     * The empty override swallows the back key so the guide cannot be left that way.
     */
    @Override
    public void onBackPressed() {
    }
}
