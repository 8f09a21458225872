/*
 * Shows a reward message for a coin count fixed at construction, and dismisses the dialog when the
 * close icon is tapped.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.calrorio.read.R;

public class DialogSignView extends BaseDialog<DialogSignView> {

    private int mCoin;

    public DialogSignView(Context context, int coin) {
        super(context);
        this.mCoin = coin;
    }

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign, null);
        ButterKnife.bind(this, view);
        // The text is built once, when the view is created; a coin count of 5 puts "5" between the
        // two fixed phrases.
        tvMsg.setText("恭喜您获得" + mCoin + "阅读币");
        return view;
    }

    /**
     * Nothing needs adjusting here because the message was already set in onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }

    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public void showDialog() {
        this.show(R.style.My_Dialog_Animation);
    }
}
