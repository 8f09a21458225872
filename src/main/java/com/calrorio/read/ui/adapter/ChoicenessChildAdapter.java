package com.calrorio.read.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.ui.activity.DetailsActivity;
import com.calrorio.read.ui.activity.WebViewActivity;
import com.calrorio.read.utils.MarginDecoration;
import com.calrorio.read.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a home feed of sections as typed rows. getItemType maps the server type values 1 to 5
 * onto view types, and any other value maps to an empty row. The four list-style types share one
 * layout, which holds a title, a "more" button and a nested RecyclerView. convert() swaps the
 * nested RecyclerView's layout manager and builds a fresh ChoicenessChildItemAdapter over a capped
 * slice of the section's content. Type 5 fills a Banner with the content images. Clicks on nested
 * items and banner entries open DetailsActivity through startDetailsActivity. A banner entry that
 * has no article id but does have a link opens WebViewActivity instead.
 */
public class ChoicenessChildAdapter extends BaseQuickAdapter<ChoicenessBean.ResPosBean, BaseViewHolder> {
    /**
     * View type ids are only compared with one another. TYPE_RV_LIST alone is public.
     */
    public static final int TYPE_RV_LIST = 100;
    private static final int TYPE_RV_GRID = 99;
    private static final int TYPE_RV_GRID3 = 101;
    private static final int TYPE_RV_HOR = 102;
    private static final int TYPE_IMG = 103;
    private static final int TYPE_EMPTY = 104;

    /**
     * One list of image URLs shared by every banner row. It is cleared and refilled on each
     * TYPE_IMG bind.
     */
    private List<String> mBannerList = new ArrayList<>();

    public ChoicenessChildAdapter(@Nullable List<ChoicenessBean.ResPosBean> data) {
        super(data);
        // Example: a section with type 3 becomes TYPE_RV_GRID and is drawn two columns wide, while
        // a type of 0 or 6 becomes TYPE_EMPTY.
        setMultiTypeDelegate(new MultiTypeDelegate<ChoicenessBean.ResPosBean>() {
            @Override
            protected int getItemType(ChoicenessBean.ResPosBean resPosBean) {
                if (resPosBean.getType() == 1) {
                    return TYPE_RV_GRID3;
                } else if (resPosBean.getType() == 2) {
                    return TYPE_RV_LIST;
                } else if (resPosBean.getType() == 3) {
                    return TYPE_RV_GRID;
                } else if (resPosBean.getType() == 4) {
                    return TYPE_RV_HOR;
                } else if (resPosBean.getType() == 5){
                    return TYPE_IMG;
                }else {
                    return TYPE_EMPTY;
                }
            }
        });
        // The four nested-list types can share one layout because convert() sets the layout
        // manager and item layout for each bind.
        getMultiTypeDelegate().registerItemType(TYPE_RV_GRID, R.layout.adapter_choiceness_child_rv)
                .registerItemType(TYPE_RV_LIST, R.layout.adapter_choiceness_child_rv)
                .registerItemType(TYPE_RV_GRID3, R.layout.adapter_choiceness_child_rv)
                .registerItemType(TYPE_RV_HOR, R.layout.adapter_choiceness_child_rv)
                .registerItemType(TYPE_IMG,R.layout.adapter_choiceness_child_img)
                .registerItemType(TYPE_EMPTY,R.layout.adapter_choiceness_child_empty);

    }

    @Override
    protected void convert(BaseViewHolder helper, final ChoicenessBean.ResPosBean item) {

        RecyclerView recyclerView = null;
        // Only the nested-list layouts contain these views. The image and empty layouts do not, so
        // looking them up there is skipped.
        if (helper.getItemViewType() !=TYPE_IMG && helper.getItemViewType() !=TYPE_EMPTY){
            recyclerView= helper.getView(R.id.recyclerView);
            helper.setText(R.id.tv_title, item.getTitle());
            // Routes "more" taps to the adapter's item-child click listener, which is set by
            // whoever owns this adapter.
            helper.addOnClickListener(R.id.tv_more);
        }




        // TYPE_EMPTY has no case here, so it binds nothing.
        switch (helper.getItemViewType()) {

            case TYPE_RV_GRID: // 两列的方式
                if (recyclerView == null) return;
                List<ChoicenessBean.ResPosBean.ContentBean> gridData;
                // At most four items are shown. For example, ten items give subList(0, 4), a 2x2
                // grid, and subList is a view over the same content list, not a copy.
                if (item.getContent().size() > 4) {
                    gridData = item.getContent().subList(0, 4);
                }else {
                    gridData = item.getContent();
                }
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                final ChoicenessChildItemAdapter adapterGrid = new ChoicenessChildItemAdapter(item.getType(), R.layout.adapter_choiceness_child_item_grid, gridData);
                // Holders are recycled, so adding the decoration on every bind would stack
                // margins. The count check adds it only once per RecyclerView.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new MarginDecoration(25));
                recyclerView.setAdapter(adapterGrid);
                adapterGrid.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the nested adapter's capped data, which matches the
                        // section's content for the first items.
                        startDetailsActivity(adapterGrid.getData().get(position).getArticleid());
                    }
                });
                break;
            case TYPE_RV_LIST: // 列表的方式
                if (recyclerView == null) return;
                List<ChoicenessBean.ResPosBean.ContentBean> listData;
                // Capped at three rows. A section with two items shows both unchanged.
                if (item.getContent().size() > 3) {
                    listData = item.getContent().subList(0, 3);
                }else {
                    listData = item.getContent();
                }


                // Each bind replaces the layout manager and the adapter, so nothing from the
                // previous section bound to this holder carries over.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                final ChoicenessChildItemAdapter adapterList = new ChoicenessChildItemAdapter(item.getType(), R.layout.adapter_choiceness_child_item_list, listData);

                recyclerView.setAdapter(adapterList);
                adapterList.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startDetailsActivity(adapterList.getData().get(position).getArticleid());
                    }
                });
                break;
            case TYPE_RV_GRID3: // 四列的方式
                if (recyclerView == null) return;
                List<ChoicenessBean.ResPosBean.ContentBean> grid3Data;
                // Capped at eight, which gives two full rows in the four-column grid.
                if (item.getContent().size() > 8) {
                    grid3Data = item.getContent().subList(0, 8);
                }else {
                    grid3Data = item.getContent();
                }
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                final ChoicenessChildItemAdapter adapterGrid3 = new ChoicenessChildItemAdapter(item.getType(), R.layout.adapter_choiceness_child_item_grid3, grid3Data);
                recyclerView.setAdapter(adapterGrid3);
                adapterGrid3.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startDetailsActivity(adapterGrid3.getData().get(position).getArticleid());
                    }
                });
                break;
            case TYPE_RV_HOR: // 横向方式
                if (recyclerView == null) return;
                List<ChoicenessBean.ResPosBean.ContentBean> horData;
                // Capped at four items in one horizontal strip.
                if (item.getContent().size() > 4) {
                    horData = item.getContent().subList(0, 4);
                }else {
                    horData = item.getContent();
                }
                // The default LinearLayoutManager is vertical, so the orientation must be set
                // before it is attached.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                final ChoicenessChildItemAdapter adapterHor = new ChoicenessChildItemAdapter(item.getType(), R.layout.adapter_choiceness_child_item_hor, horData);
                recyclerView.setAdapter(adapterHor);
                adapterHor.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       startDetailsActivity(adapterHor.getData().get(position).getArticleid());
                    }
                });
                break;
            case TYPE_IMG:
                Banner banner = helper.getView(R.id.banner_item_img);
                mBannerList.clear();
                // Collects one image per content entry, in order, so a banner position matches a
                // content index.
                for (int i = 0; i < item.getContent().size(); i++) {
                    mBannerList.add(item.getContent().get(i).getImage());
                }
                banner.setImages(mBannerList).setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {

                                // An article id takes priority. An id of 0 means no article, so a
                                // non-empty link is opened in the web view instead. If both are
                                // missing, the click does nothing.
                                if (item.getContent().get(position).getArticleid() != 0){
                                    startDetailsActivity(item.getContent().get(position).getArticleid());
                                }else if (!TextUtils.isEmpty(item.getContent().get(position).getLink())) {
                                    Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                                    intentWeb.putExtra(WebViewActivity.URL,item.getContent().get(position).getLink());
                                    mContext.startActivity(intentWeb);
                                }

                            }
                        }).start();

        }
    }

    /**
     * Each entry point for opening a book goes through here, passing the id under
     * DetailsActivity.BOOKID.
     */
    protected void startDetailsActivity(int bookId) {
        Intent detailsIntent = new Intent();
        detailsIntent.setClass(mContext, DetailsActivity.class);
        detailsIntent.putExtra(DetailsActivity.BOOKID, bookId);
        mContext.startActivity(detailsIntent);
    }
}
