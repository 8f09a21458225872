/*
 * Shows a download-progress dialog with no buttons that the user cannot cancel, and the caller
 * updates its percentage text through setProgress.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.calrorio.read.R;

public class DialogUpdateApk extends BaseDialog<DialogUpdateApk> {

    public DialogUpdateApk(Context context) {
        super(context);
    }

    @BindView(R.id.tv_dialog_pro)
    TextView tvDialogPro;

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_apk, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Both the back key and outside taps are disabled, so only calling code can dismiss this
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    //设置显示下载进度
    public void setProgress(int progress) {
        // A progress of 42 shows "42 %" and the value is not clamped. Call this only after the
        // view has been created, because that is when tvDialogPro is bound.
        tvDialogPro.setText(progress + " %");
    }
}
