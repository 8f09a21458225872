/*
 * Binds each comment on a details page into an adapter_comment row and lets the user like a
 * comment once. convert fills the avatar, texts and counters, tags the like counter with its
 * comment, and sends the counter's click to getCommentLike. getCommentLike asks the server to
 * record the like and, on code 1, updates the comment bean and, if the row still shows that bean,
 * the counter itself.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 评论
 */
public class DetailCommentAdapter extends BaseQuickAdapter<DetailsBean.CommentBean, BaseViewHolder> {
    public DetailCommentAdapter(@Nullable List<DetailsBean.CommentBean> data) {
        super(R.layout.adapter_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.CommentBean item) {

        CircleImageView itemHead = helper.getView(R.id.civ_item_head);
        // default_head is passed as the fallback image for the round avatar.
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_head, itemHead);

        // Counts are appended to an empty string so setText gets text rather than an int, which
        // the holder would take as a string resource id.
        helper.setText(R.id.tv_item_name, item.getUsername())
                .setText(R.id.tv_item_comment, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_item_dz, item.getLike() + "")
                .setText(R.id.tv_item_pl, item.getComment_num() + "");

        TextView itemDz = helper.getView(R.id.tv_item_dz);
        // The tag records which comment this recycled row currently shows; getCommentLike compares
        // it by reference before touching the view.
        itemDz.setTag(item);
        // Only is_like 0 leaves the counter clickable with the plain icon; any other value shows
        // it as liked and disables it, so the listener below gets no clicks.
        if (item.getIs_like() == 0) {
            itemDz.setEnabled(true);
            SystemUtil.setTextViewLeftDrawable(itemDz, R.mipmap.details_praise);
        } else {
            itemDz.setEnabled(false);
            SystemUtil.setTextViewLeftDrawable(itemDz, R.mipmap.details_praise_opt);
        }

        // Each bind replaces the listener, so a click always targets the comment bound last to
        // this row.
        itemDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentLike(itemDz, item);
            }
        });
    }

    //评论点赞
    private void getCommentLike(final TextView textView, final DetailsBean.CommentBean item) {
        ServerApi.getCommentLike(item.getPid(), 1)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // Code 1 counts as success: the bean is updated even if its row has
                        // scrolled away, so a later rebind shows it liked with the new count, e.g.
                        // like 4 becomes 5.
                        if (response.getCode() == 1) {
                            item.setIs_like(1);
                            item.setLike(item.getLike() + 1);
                        }
                        // 行已复用给别的评论时不改它
                        if (response.getCode() == 1 && textView.getTag() == item) {
                            textView.setEnabled(false);
                            textView.setText(String.valueOf(item.getLike()));
                            SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.details_praise_opt);
                        }
                        // The server message is shown for every response, success or not.
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves both the bean and the row unchanged.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
