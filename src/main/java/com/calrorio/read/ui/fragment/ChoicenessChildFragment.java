/*
 * Shows one content channel's page: a pull-to-refresh list of sections with up to two header views
 * above it. initView reads the channel id from the arguments, creates the presenter, and wires up
 * the list and the refresh listener. initData, which a pull-to-refresh also calls, asks the
 * presenter for that channel's body, and setChoicenessBody receives the result. It rebuilds the
 * headers from scratch (a banner only when the response has banner entries, then the four-button
 * row) and replaces the list data. The banner field and mBannerList are shared with the banner
 * click handler, so clicks index into the latest response.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.ChoicenessContract;
import com.calrorio.read.mode.presenter.ChoicenessPresenter;
import com.calrorio.read.ui.activity.BookListActivity;
import com.calrorio.read.ui.activity.BookRoomActivity;
import com.calrorio.read.ui.activity.IntegralActivity;
import com.calrorio.read.ui.activity.RankingActivity;
import com.calrorio.read.ui.activity.TaskActivity;
import com.calrorio.read.ui.activity.WebViewActivity;
import com.calrorio.read.ui.adapter.ChoicenessChildAdapter;
import com.calrorio.read.view.CustomViewPager;
import com.calrorio.read.view.GlideImageLoader;
import com.calrorio.read.view.MyPageTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessChildFragment extends BaseFragment<ChoicenessPresenter> implements ChoicenessContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Image strings fed to the Banner, one per banner entry and in the same order, so a banner
     * position also indexes the banner field.
     */
    private List<String> mBannerList = new ArrayList<>();
    private ChoicenessChildAdapter choicenessChildAdapter;
    /**
     * Channel id taken from the arguments; it is sent with the body request and passed to the
     * ranking and book-room screens.
     */
    private int id;
    /**
     * Banner entries from the latest response, read by position when a banner is clicked.
     */
    private List<ChoicenessBean.BannerBean> banner;


    /**
     * The id goes into the arguments bundle under "id", which initView reads back, so the value
     * survives the fragment being re-created by the system.
     */
    public static ChoicenessChildFragment newInstance(int id) {
        ChoicenessChildFragment fragment = new ChoicenessChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {

        // Assumes the fragment was built through newInstance; without arguments this line fails.
        id = getArguments().getInt("id");
        mPresenter = new ChoicenessPresenter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows; setChoicenessBody fills them later through setNewData.
        choicenessChildAdapter = new ChoicenessChildAdapter(null);
        recyclerView.setAdapter(choicenessChildAdapter);

        choicenessChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "more" child view reacts, opening the book list for the clicked section
                // with its title and id.
                if (view.getId()==R.id.tv_more){
                    Intent intent = new Intent(mContext, BookListActivity.class);
                    intent.putExtra("title",choicenessChildAdapter.getData().get(position).getTitle());
                    intent.putExtra("id",choicenessChildAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh re-runs the whole load; setChoicenessBody clears the old headers, so
                // repeated refreshes do not stack them.
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choiceness_child;
    }

    /**
     * Only called when mBannerList has at least one image.
     */
    private void initBanner(){

        View headView = LayoutInflater.from(mContext).inflate(R.layout.adapter_choiceness_child_banner,null);

        Banner mBanner = headView.findViewById(R.id.banner);
        CustomViewPager bannerViewPager = headView.findViewById(R.id.bannerViewPager);
        // With two or more images the pager gets the custom transformer and a -40 page margin so
        // pages overlap; with a single image the banner instead gets a fixed 162dp height and 15dp
        // margins on the left, top and right.
        if (mBannerList.size()>1){
            bannerViewPager.setPageTransformer(false,new MyPageTransformer());
            bannerViewPager.setPageMargin(-40);
        }else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(162));
            layoutParams.setMargins(SizeUtils.dp2px(15),SizeUtils.dp2px(15),
                    SizeUtils.dp2px(15),0);
            mBanner.setLayoutParams(layoutParams);
        }
        mBanner.setImages(mBannerList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // An entry with a non-zero article id opens the article details; otherwise
                        // a non-empty link opens the web view; with neither, the click does
                        // nothing.
                        if (banner!=null){
                            if (banner.get(position).getArticleid()!=0){
                                startDetailsActivity(banner.get(position).getArticleid());
                            }else if (!TextUtils.isEmpty(banner.get(position).getLink())){
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra(WebViewActivity.URL,banner.get(position).getLink());
                                startActivity(intent);
                            }
                        }
                    }
                })
                .start();

        // Index 0 keeps the banner above the four-button row.
        choicenessChildAdapter.addHeaderView(headView,0);
    }

    /**
     * 四个小按钮布局
     */
    private void initFourTop(){

        // Index 1 places this row after the banner when one was added.
        View fourChildView = LayoutInflater.from(mContext).inflate(R.layout.adapter_choiceness_child_fourchild,null);
        choicenessChildAdapter.addHeaderView(fourChildView,1);


        // Ranking and book room open for this channel id without a login check, while integral and
        // task below send the user to login when Constant.TOKEN is empty.
        fourChildView.findViewById(R.id.tv_ranking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,RankingActivity.class);
                intent.putExtra(RankingActivity.CHANNELID,id);
                startActivity(intent);
            }
        });
        fourChildView.findViewById(R.id.tv_bookromm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,BookRoomActivity.class);
                intent.putExtra(BookRoomActivity.CHANNELID,id);
                startActivity(intent);
            }
        });
        fourChildView.findViewById(R.id.tv_integral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Constant.TOKEN)){
                    startLoginActivity();
                }else{
                    Intent intent = new Intent(mContext,IntegralActivity.class);
                    startActivity(intent);
                }
            }
        });
        fourChildView.findViewById(R.id.tv_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Constant.TOKEN)){
                    startLoginActivity();
                }else{
                    Intent intent = new Intent(mContext,TaskActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The numeric channel id is sent as a string.
        mPresenter.getChoicenessBody(String.valueOf(id));
    }

    @Override
    public void setChoicenessBody(HttpResponse<ChoicenessBean> res) {

        // Expects non-null data and banner list. The field is replaced before anything else so
        // that later banner clicks read the new entries.
        banner = res.getData().getBanner();

        // Clearing headers and images first keeps each refresh from adding another banner and
        // button row on top of the old ones.
        choicenessChildAdapter.removeAllHeaderView();
        mBannerList.clear();
        if (banner.size()>0){
            for (int i=0;i<banner.size();i++){
                mBannerList.add(banner.get(i).getImage());
            }
            initBanner();
        }
        initFourTop();

        // Replaces the rows with the response's section list.
        choicenessChildAdapter.setNewData(res.getData().getRes_pos());
        choicenessChildAdapter.notifyDataSetChanged();
    }
    @Override
    public void onComplete() {
        // Guards against the bound view being null when the request finishes.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }
}
