/*
 * Shows the shelf books in a four-column grid inside a dialog, lets each one be toggled as
 * selected, and sends the selected article ids to the server in one delete request. Selection
 * lives in each ShelfBean's opt flag. The item click handler toggles it, the delete button
 * collects the flagged ids, and the success handler removes the flagged items. After a successful
 * response the remaining list goes to the registered listener and the dialog closes. The list is
 * supplied at construction and bound to the adapter in setUiBeforShow.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.ui.adapter.DialogBookDelAdapter;
import com.luck.picture.lib.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Description:书架编辑弹窗
 */
public class DialogBookDelView extends BaseDialog<DialogBookDelView> {
    /**
     * Receives the adapter's own data after a successful delete, with the deleted items already
     * removed.
     */
    public interface DialogBookDelListener {
        void onBookDelListener(List<BookShelfBean.ShelfBean> list);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DialogBookDelAdapter dialogBookDelAdapter;
    private DialogBookDelListener mDialogBookDelListener;
    /**
     * Shelf list handed to the adapter in setUiBeforShow; the opt flags on its items carry the
     * selection.
     */
    private List<BookShelfBean.ShelfBean> mBookList;

    /**
     * Optional progress dialog owned by the caller; null is allowed and every use is guarded.
     */
    private LoadingDialog mLoadingDialog;

    public DialogBookDelView(Context context, List<BookShelfBean.ShelfBean> bookList, LoadingDialog loadingDialog) {
        super(context);
        mBookList = bookList;
        mLoadingDialog = loadingDialog;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(com.calrorio.read.R.layout.dialog_bookdel, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {


        // Four books per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        dialogBookDelAdapter = new DialogBookDelAdapter(mBookList);
        recyclerView.setAdapter(dialogBookDelAdapter);

        dialogBookDelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a book flips its opt flag and redraws the grid so the selection mark
                // follows the flag; nothing is sent until the delete button is pressed.
                BookShelfBean.ShelfBean shelfBean = dialogBookDelAdapter.getData().get(position);
                shelfBean.setOpt(shelfBean.isOpt()?false:true);
                dialogBookDelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The numeric id only closes the dialog; tv_del starts deletion.
     */
    @OnClick({2131296737, com.calrorio.read.R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296737:
                dismiss();
                break;
            case com.calrorio.read.R.id.tv_del:
                // Collects the flagged books' article ids, each followed by a comma, so ids 12 and
                // 34 give "12,34,".
                StringBuilder articleids = new StringBuilder();
                for (int i = 0; i < dialogBookDelAdapter.getData().size(); i++) {
                    if (dialogBookDelAdapter.getData().get(i).isOpt()) {
                        articleids.append(dialogBookDelAdapter.getData().get(i).getArticleid()).append(",");

                    }
                }
                // An empty builder means no book is flagged, so the user is asked to select books
                // and no request is sent.
                if(articleids==null||articleids.length()<1){
                    ToastUtils.showShort("请选择要删除的书籍");
                    return;
                }
                // drop the trailing comma
                getBookShelfRemove(articleids.subSequence(0, articleids.length() - 1).toString());
                break;
        }
    }

    public void showDialog() {
        show(com.calrorio.read.R.style.My_Dialog_Animation);
    }

    public void getBookShelfRemove(String articleids) {
        // The loading dialog appears on subscribe and hides on error or completion.
        ServerApi.getBookShelfDel(articleids)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        if (mLoadingDialog != null)
                            mLoadingDialog.show();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {

                        // Code 1 counts as success; any other code leaves the selection and the
                        // dialog as they are, and the server message is shown in both cases.
                        if (data.getCode() == 1) {
                            for (int i = 0; i < dialogBookDelAdapter.getData().size(); i++) {

                                if (dialogBookDelAdapter.getData().get(i).isOpt()) {
                                    dialogBookDelAdapter.getData().remove(i);
                                    // Items are removed in place, so i steps back after each
                                    // removal because the next item shifts into index i. With [A*,
                                    // B*, C], both A and B are removed, where a plain forward loop
                                    // would skip B.
                                    i--;
                                }
                            }
                            if (mDialogBookDelListener != null) {
                                mDialogBookDelListener.onBookDelListener(dialogBookDelAdapter.getData());
                            }
                            dismiss();
                        }
                        ToastUtils.showShort(data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        if (mLoadingDialog != null)
                            mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        if (mLoadingDialog != null)
                            mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Must be set before a delete succeeds, or the remaining list is not reported.
     */
    public void setDialogBookDelListener(DialogBookDelListener dialogBookDelListener) {
        mDialogBookDelListener = dialogBookDelListener;
    }
}
