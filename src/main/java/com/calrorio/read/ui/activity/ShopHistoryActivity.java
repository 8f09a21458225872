/*
 * Lists the user's purchases made with points, with each record's shipping state. initLoadBefore
 * sets the title and shows a loading state over the list. initView attaches a vertical layout and
 * an adapter with no data. initData fetches the history through ServerApi and then shows a
 * success, empty or error state. The inner adapter draws each record as a row: cover image, name,
 * price in points, creation time and a shipping badge whose text and colours depend on
 * order_status.
 */
package com.calrorio.read.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.IntefralSpBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.utils.GlideAppUtil;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopHistoryActivity extends BaseActivtiy {

    @BindView(R.id.title_txt)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopHistoryAdapter shopHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_history;
    }

    @Override
    protected void initLoadBefore() {
        title.setText("兑换明细");
        showLoading(recyclerView);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, so nothing is listed until setNewData in onNext
        // supplies the fetched records.
        shopHistoryAdapter = new ShopHistoryAdapter(null);
        recyclerView.setAdapter(shopHistoryAdapter);
    }

    @Override
    protected void initData() {
        ServerApi.getShopPurchaseHistory()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<IntefralSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntefralSpBean> tHttpResponse) {
                        // Success needs both code 1 and at least one record. A response with code
                        // 1 and zero records, or with any other code, shows the empty state, not
                        // the error state. onError is reached only when the observable signals an
                        // error.
                        if (tHttpResponse.getCode() == 1 && tHttpResponse.getData().getResult().size() > 0) {
                            showSuccess();
                            // setNewData replaces the adapter's whole list rather than appending,
                            // so a repeated load would not duplicate rows.
                            shopHistoryAdapter.setNewData(tHttpResponse.getData().getResult());
                        } else {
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

    @OnClick(R.id.back_view)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * Rows are recycled between records, so convert sets every field and both badge styles in full
     * on each bind. Otherwise one record's badge styling would show up on another record.
     */
    private class ShopHistoryAdapter extends BaseQuickAdapter<IntefralSpBean.ResultBean, BaseViewHolder> {

        public ShopHistoryAdapter(@Nullable List<IntefralSpBean.ResultBean> data) {
            super(R.layout.adapter_shop_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntefralSpBean.ResultBean item) {
            // default_cover is passed to GlideAppUtil along with the record's cover address.
            ImageView iv_item_img = helper.getView(R.id.iv_item_img);
            GlideAppUtil.loadImage(mContext, item.getCover(), R.mipmap.default_cover, iv_item_img);
            // The price is joined with the 积分 suffix, so a price of 200 is shown as "200积分".
            helper.setText(R.id.tv_item_name, item.getName())
                    .setText(R.id.tv_item_jifen, item.getPrice() + "积分")
                    .setText(R.id.tv_item_time, item.getCreated_at());
            TextView tv_item_lingqu = helper.getView(R.id.tv_item_lingqu);
            // Only order_status 1 gets the shipped label and the blue rounded background. Every
            // other value, including 0, gets the unshipped label, black_66 text and a white_cc
            // background. Both backgrounds have 6dp corners, converted to pixels for the device
            // density.
            if (item.getOrder_status() == 1) {
                Drawable bg_blue = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(6))
                        .setSolidColor(ContextCompat.getColor(mContext, R.color.blue_88))
                        .build();
                tv_item_lingqu.setText("已发货");
                tv_item_lingqu.setTextColor(ContextCompat.getColor(mContext, R.color.transparent));
                tv_item_lingqu.setBackground(bg_blue);
            } else {
                Drawable bg_default = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(6))
                        .setSolidColor(ContextCompat.getColor(mContext, R.color.white_cc))
                        .build();
                tv_item_lingqu.setText("未发货");
                tv_item_lingqu.setTextColor(ContextCompat.getColor(mContext, R.color.black_66));
                tv_item_lingqu.setBackground(bg_default);
            }
        }
    }
}
