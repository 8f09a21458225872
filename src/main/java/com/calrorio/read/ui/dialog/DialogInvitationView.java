/*
 * Dialog that takes an invitation code, submits it to the server, and on success notifies a
 * listener and closes itself. It cannot be cancelled by the back key or an outside touch. It
 * closes only through the close icon or a successful submit.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description:邀请码弹窗
 */
public class DialogInvitationView extends BaseDialog<DialogInvitationView> {
    /**
     * Called once the server accepts the code, before the dialog is dismissed.
     */
    public interface DialogInvitationListener {
        void onSuc();

    }

    @BindView(R.id.et_dialog_invite)
    EditText etDialogInvite;

    /**
     * Public, and also set through setDialogInvitationListener; while null, a successful submit is
     * not reported.
     */
    public DialogInvitationListener mDialogInvitationListener;

    public DialogInvitationView(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invitation_view, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_dialog_close, R.id.btn_dialog_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_submit:
                // Input is trimmed first, so a blank or whitespace-only code shows a prompt and no
                // request is made.
                if (TextUtils.isEmpty(etDialogInvite.getText().toString().trim())) {
                    ToastUtils.showShort("请填写正确邀请码");
                    return;
                }
                initSubmit(etDialogInvite.getText().toString().trim());
                break;
        }
    }

    private void initSubmit(String inviteCode) {


        ServerApi.getInvitation(inviteCode)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
                        // A code of 1 means success; with any other code the dialog stays open so
                        // the user can try again, and the server's message is shown either way.
                        if (data.getCode() == 1) {
                            if (mDialogInvitationListener != null) {
                                mDialogInvitationListener.onSuc();
                            }
                            dismiss();
                        }
                        ToastUtils.showShort(data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show the error message; the dialog
                        // stays open.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setUiBeforShow() {
        // Both flags are off so the dialog can only be left through its own buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show(R.style.My_Dialog_Animation);
    }

    public void setDialogInvitationListener(DialogInvitationListener dialogInvitationListener) {
        mDialogInvitationListener = dialogInvitationListener;
    }
}
