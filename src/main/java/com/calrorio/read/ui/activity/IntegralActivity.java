/*
 * Integral shop screen that loads the shop list from ServerApi.getShopList, shows the user's
 * points and lists goods grouped by type. The outer vertical list has one row per GoodsBeanX
 * group. Each row builds its own three-column grid with IntegralAdapter for that group's goods.
 * Tapping a good opens IntegralDetailActivity with the good's id. The base class helpers switch
 * between the loading, success, empty and error views around the single request.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.IntegralBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.IntegralAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class IntegralActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_jifen)
    TextView tvJiFen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    private IntegralTitleAdapter integralTitleAdapter;
    @Override
    protected void initLoadBefore() {
      // The loading view stays until the response calls showSuccess or showEmpty, or an error
      // calls showError.
      showLoading(llLoading);
        titleTxt.setText("积分商城");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, and initInfo fills it with setNewData once the
        // response arrives.
        integralTitleAdapter = new IntegralTitleAdapter(null);
        recyclerView.setAdapter(integralTitleAdapter);

    }

    @Override
    protected void initData() {
        ServerApi.getShopList()
                .compose(bindToLife())
        .subscribe(new Observer<HttpResponse<IntegralBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<IntegralBean> integralBeanHttpResponse) {
                // Code 1 means the data is usable. Any other code shows the empty view rather than
                // the error view, and only a failed stream reaches onError.
                if (integralBeanHttpResponse.getCode()==1){
                    IntegralBean integralBean = integralBeanHttpResponse.getData();
                    showSuccess();
                    initInfo(integralBean);

                }else{
                    showEmpty();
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

    private void initInfo(IntegralBean integralBean) {
        // The points label is the integral value followed by the points suffix; an integral of 120
        // shows "120积分".
        tvJiFen.setText(integralBean.getResult().getIntegral() + "积分");
        integralTitleAdapter.setNewData(integralBean.getResult().getGoods());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    /**
     * back_view finishes the screen, and tv_jifen_history opens ShopHistoryActivity.
     */
    @OnClick({R.id.back_view, R.id.tv_jifen_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jifen_history:
                startActivity(new Intent(this, ShopHistoryActivity.class));
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }


    class IntegralTitleAdapter extends BaseQuickAdapter<IntegralBean.ResultBean.GoodsBeanX, BaseViewHolder> {
        public IntegralTitleAdapter(@Nullable List<IntegralBean.ResultBean.GoodsBeanX> data) {
            super(R.layout.adapter_integral_title, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralBean.ResultBean.GoodsBeanX item) {
            helper.setText(R.id.tv_item_title,item.getGoods_type());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A new layout manager and adapter are created each time a row is bound, including
            // when a recycled row is reused. This keeps the inner grid showing the current group's
            // goods.
            recyclerView.setLayoutManager(new GridLayoutManager(IntegralActivity.this,3));
            IntegralAdapter integralAdapter = new IntegralAdapter(item.getGoods());
            recyclerView.setAdapter(integralAdapter);
            integralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext,IntegralDetailActivity.class);
                    // Uses the integralAdapter captured in this bind, so the position indexes
                    // within this row's group of goods, not the whole list.
                    intent.putExtra(IntegralDetailActivity.ID,integralAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });
        }
    }

}
