/*
 * Builds a tabbed pager of picture categories. initData fetches the category titles and creates
 * one PicturesDetailFragment per title, passing the title's id as its sort. It then attaches the
 * pages to the ViewPager and shows the names in the SlidingTabLayout. A non-1 code, an empty list
 * and a network error all end in the empty state. initView does nothing, since every page depends
 * on the fetched titles.
 */
package com.calrorio.read.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.mode.bean.PicturesTitleBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.MyPagerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PicturesFragment extends BaseFragment{

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * One child page per category, in the same order as the titles array built alongside it.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();


    public static PicturesFragment newInstance(){
        return new PicturesFragment();
    }

    @Override
    protected void initData() {
        ServerApi.getSortTitle()
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<List<PicturesTitleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<PicturesTitleBean>> response) {

                        if (response.getCode() == 1 && response.getData().size() > 0) {
                            showSuccess();
                            List<PicturesTitleBean> data = response.getData();
                            // The tab strip is shown only when there is more than one category to
                            // switch between.
                            if (data.size()>1){
                                tablayout.setVisibility(View.VISIBLE);
                            }else {
                                tablayout.setVisibility(View.GONE);
                            }
                            // titles[i] and mFragmentList entry i come from the same data item,
                            // keeping tab labels aligned with pages.
                            String[] titles = new String[data.size()];
                            for (int i = 0; i < data.size(); i++) {
                                mFragmentList.add(PicturesDetailFragment.newInstance(data.get(i).getId()));
                                titles[i] = data.get(i).getName();
                            }

                            // Limit equals the page count, so with 4 categories all 4 pages stay
                            // alive while swiping and none reloads its data.
                            viewPager.setOffscreenPageLimit(data.size());
                            // The child fragment manager is used because the pages live inside
                            // this fragment.
                            MyPagerAdapter myAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragmentList);
                            viewPager.setAdapter(myAdapter);

                            tablayout.setViewPager(viewPager, titles);

                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the empty state rather than an error state.
                        showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pictures;
    }

    @Override
    protected void initView(View view) {

    }


}
