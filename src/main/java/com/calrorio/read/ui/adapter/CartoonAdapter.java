/*
 * Renders a comic chapter as a sequence of items, each either an image page or a pay row, with the
 * layout chosen per item by a MultiTypeDelegate. Items whose type is 1 map to the pay layout and
 * any other type maps to the normal image layout. convert then branches on the holder's view type,
 * so each branch touches only views that exist in its own layout. The pay row compares price with
 * remaining balance to pick its button label and registers two child views for clicks, which the
 * hosting screen receives through the adapter's child-click listener.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.CartoonItemBean;
import com.calrorio.read.view.CartoonImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartoonAdapter extends BaseQuickAdapter<CartoonItemBean, BaseViewHolder> {

    /**
     * View-type codes used both as the delegate's return values and as keys for registerItemType,
     * so the two only need to differ.
     */
    private static int CARTOONNORMAL = 99;
    private static int CARTOONPAY = 98;

    public CartoonAdapter(@Nullable List<CartoonItemBean> data) {
        // No layout id is passed here because each layout is registered on the delegate below.
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<CartoonItemBean>() {
            @Override
            protected int getItemType(CartoonItemBean cartoonItemBean) {

                if (cartoonItemBean.getType() == 1) {
                    return CARTOONPAY;
                } else {
                    return CARTOONNORMAL;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(CARTOONNORMAL, R.layout.adapter_cartoon_normal)
                .registerItemType(CARTOONPAY, R.layout.adapter_cartoon_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartoonItemBean item) {

        // For example, an item with type 1 maps to 98, so it takes the pay branch below.
        if (helper.getItemViewType() == CARTOONNORMAL) {
            CartoonImageView ivCartoon = helper.getView(R.id.iv_cartoon);
            if (!TextUtils.isEmpty(item.getImg())) {
                Picasso.get().load(item.getImg()).into(ivCartoon);
            }
        } else {

            // Equality counts as affordable: price 30 with remain 30 shows the buy label, while
            // price 30 with remain 20 shows the top-up label.
            if (item.getPrice() <= item.getRemain()) {
                helper.setText(R.id.tv_pay,"购买");
            }else {
                helper.setText(R.id.tv_pay,"充值");
            }
            helper
                    .setText(R.id.tv_item_totalPrice, "价格：" + item.getPrice() + "阅读币  余额：" + item.getRemain() + "阅读币")
                    .setText(R.id.tv_item_title, item.getTitle());

            // The auto-purchase area and the pay button report clicks through the adapter's
            // child-click callback.
            helper.addOnClickListener(R.id.ll_auto_purch);
            helper.addOnClickListener(R.id.tv_pay);
        }


    }


}
