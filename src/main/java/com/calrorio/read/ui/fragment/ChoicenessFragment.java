/*
 * Hosts the channel tabs and the top-bar actions. initData fetches the channel list and, on
 * success, builds one ChoicenessChildFragment per channel inside a ViewPager linked to the
 * SlidingTabLayout. The search button opens search. The sign-in button calls getSign when a token
 * exists and otherwise goes to login; getSign shows the loading dialog for the length of the
 * request and a reward dialog on success. Both requests pass through bindToLife before
 * subscribing.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.ChoicenessChannelBean;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.activity.SearchActivity;
import com.calrorio.read.ui.adapter.MyPagerAdapter;
import com.calrorio.read.ui.dialog.DialogSignView;
import com.calrorio.read.ui.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Child pages, rebuilt on each successful load; index i matches titles[i].
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Created in initView and used by getSign, so initView must have run before a sign-in request.
     */
    private LoadingDialog loadingDialog;


    public static ChoicenessFragment newInstance() {
        return new ChoicenessFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choiceness;
    }

    @Override
    protected void initView(View rootView) {
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    protected void initData() {
        ServerApi.getChoicenessChannel()
                .compose(this.<HttpResponse<List<ChoicenessChannelBean>>>bindToLife())
                .subscribe(new Observer<HttpResponse<List<ChoicenessChannelBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<List<ChoicenessChannelBean>> res) {

                        // Three outcomes: code 1 with channels builds the pages, code 1 with an
                        // empty list shows the empty state, and any other code (or a request
                        // error) shows the error state.
                        if (res.getCode()==1 && res.getData().size()>0){
                            showSuccess();

                            mFragmentList.clear();
                            List<ChoicenessChannelBean> data = res.getData();

                            // The tab strip is only shown when there is more than one channel to
                            // switch between.
                            if (data.size()>1){
                                tablayout.setVisibility(View.VISIBLE);
                            }else{
                                tablayout.setVisibility(View.GONE);
                            }
                            String[] titles = new String[data.size()];
                            for (int i=0;i<data.size();i++){
                                mFragmentList.add(ChoicenessChildFragment.newInstance(data.get(i).getChannel_id()));
                                titles[i] = data.get(i).getChannel_name();
                            }
                            // A limit equal to the channel count keeps every page alive; with 4
                            // channels, all 4 child fragments stay loaded instead of being rebuilt
                            // when swiped away.
                            viewPager.setOffscreenPageLimit(data.size());
                            // The child fragment manager is used because the pages are nested
                            // inside this fragment.
                            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),mFragmentList);
                            viewPager.setAdapter(myPagerAdapter);
                            tablayout.setViewPager(viewPager,titles);
                        }else if (res.getCode()==1){
                            showEmpty();
                        }else{
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests the daily sign-in reward; callers check the login token first.
     */
    public void getSign() {

        ServerApi.getSign()
                .compose(this.<HttpResponse<SignBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SignBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the request starts; it is dismissed in onError or
                        // onComplete.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(HttpResponse<SignBean> res) {
                        if (res.getCode() == 1) {
                            SignBean data = res.getData();
                            // The coin amount from the response is shown in the sign-in dialog.
                            new DialogSignView(mContext, data.getCoin()).showDialog();
                        }else{
                            // On a non-success code the server's message is shown as a toast.
                            ToastUtils.showShort(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is shown and the dialog closed, because onComplete
                        // does not run after an error.
                        ToastUtils.showShort(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.tv_search, R.id.iv_sign_in})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext,SearchActivity.class));
                break;
            case R.id.iv_sign_in:
                // Sign-in needs a login token; an empty Constant.TOKEN sends the user to login
                // instead.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    getSign();
                }
                break;
        }
    }
}
