/*
 * Shows an item's detail as a vertical list of images and lets the user request it through a
 * contact-info dialog. The id from the launching intent goes to the presenter in initData, and the
 * presenter answers through setShopDetail, which stores the bean and feeds its image URLs to the
 * inner adapter. The exchange button opens the dialog only once that bean is stored. The name,
 * phone and address entered there go back to the presenter with the same id, and setShopPurchase
 * then closes the screen. onSubscribe and onComplete show and hide one loading dialog around
 * presenter work.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.app.GlideApp;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.IntegralDetailBean;
import com.calrorio.read.mode.contract.IntegralDetailContract;
import com.calrorio.read.mode.presenter.IntegralDetailPresenter;
import com.calrorio.read.ui.dialog.DialogShopInfoView;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.view.TransformationUtils;
import com.luck.picture.lib.R;

import java.util.List;

public class IntegralDetailActivity extends BaseActivtiy<IntegralDetailPresenter>implements IntegralDetailContract.View{
    @BindView(com.calrorio.read.R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralDetailAdapter integralDetailAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Item id from the intent extra ID; it is 0 when the extra is absent, and the same value is
     * used for both the detail and the purchase request.
     */
    private int mId;
    /**
     * Null until setShopDetail runs, which is what the exchange click checks before reading it.
     */
    private  IntegralDetailBean data;
    public static final String ID = "id";
    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.activity_integral_detail;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("商品详情");
        mId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected void initView() {
        showLoading(recyclerView);
        mPresenter = new IntegralDetailPresenter();
        loadingDialog = new LoadingDialog(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; images appear only when setShopDetail supplies the list.
        integralDetailAdapter = new IntegralDetailAdapter(null);
        recyclerView.setAdapter(integralDetailAdapter);

    }

    @Override
    protected void initData() {
        // Relies on mPresenter having been assigned in initView.
        mPresenter.getShopDetail(mId);
    }
    @OnClick({com.calrorio.read.R.id.back_view, com.calrorio.read.R.id.btn_duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calrorio.read.R.id.back_view:
                finish();
                break;
            case com.calrorio.read.R.id.btn_duihuan:
                // A click before the detail arrives does nothing, because the dialog needs the
                // address status and address from the bean.
                if(data!=null){
                    DialogShopInfoView shopDialog = new DialogShopInfoView(data.getAddress_status(), data.getAddress_res(), this);
                    shopDialog.setDialogShopInfoListener(new DialogShopInfoView.DialogShopInfoListener() {
                        @Override
                        public void onShopInfo(String name, String phone, String address) {
                            mPresenter.getShopPurchase(mId,name,phone,address);
                        }
                    });
                    shopDialog.showDialog();
                }

                break;
        }
    }

    @Override
    public void setShopDetail(IntegralDetailBean data) {
        this.data = data;
        integralDetailAdapter.setNewData(data.getImage());

    }

    @Override
    public void setShopPurchase() {
        finish();
    }

    @Override
    public void onSubscribe() {
        loadingDialog.show();

    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();

    }


    /**
     * Binds each image URL string to one row, using the default banner as both placeholder and
     * error image and bypassing the memory cache.
     */
    class IntegralDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
        public IntegralDetailAdapter(@Nullable List<String> data) {
            super(com.calrorio.read.R.layout.adapter_integral_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView itemIv = helper.getView(com.calrorio.read.R.id.iv_item);
            GlideApp.with(mContext).load(item).placeholder(com.calrorio.read.R.mipmap.default_banner).error(com.calrorio.read.R.mipmap.default_banner).skipMemoryCache(true).into(new TransformationUtils(itemIv));
        }
    }
}
