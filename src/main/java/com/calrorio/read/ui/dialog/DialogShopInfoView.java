/*
 * Shows a form dialog that collects a name, phone and address and passes the three values to a
 * registered listener once none of them is empty. The constructor's status picks the mode in
 * setUiBeforShow: 0 leaves the fields blank, and any other value copies the bean's name, tel and
 * address into them. The views are bound in onCreateView, so they can only be touched after the
 * base dialog has built its view. onClick never calls dismiss, so closing the dialog after a
 * submit is left to the caller.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.IntegralDetailBean;

public class DialogShopInfoView extends BaseDialog<DialogShopInfoView> {
    private IntegralDetailBean.AddressResBean mBean;
    /**
     * 0 means the fields start blank; any other value means prefill from mBean, so mBean must be
     * non-null in that case.
     */
    private int mStatus;

    public DialogShopInfoView(int status, IntegralDetailBean.AddressResBean bean, Context context) {
        super(context);
        this.mBean = bean;
        this.mStatus = status;
    }

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.et_dialog_name)
    EditText etDialogName;
    @BindView(R.id.et_dialog_phone)
    EditText etDialogPhone;
    @BindView(R.id.et_dialog_address)
    EditText etDialogAddress;

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // An outside tap cannot close the form.
        setCanceledOnTouchOutside(false);
        if (mStatus == 0) {
            tvDialogTitle.setText("请填写收货信息");
        } else {
            tvDialogTitle.setText("请确认收货信息");
            etDialogName.setText(mBean.getName());
            // Moving the selection to the text length puts the cursor after the prefilled text;
            // the same is done for each field.
            etDialogName.setSelection(etDialogName.getText().toString().length());
            etDialogPhone.setText(mBean.getTel());
            etDialogPhone.setSelection(etDialogPhone.getText().toString().length());
            etDialogAddress.setText(mBean.getAddress());
            etDialogAddress.setSelection(etDialogAddress.getText().toString().length());
        }
    }

    @OnClick(R.id.btn_duihuan)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_duihuan) {
            String name = etDialogName.getText().toString();
            String phone = etDialogPhone.getText().toString();
            String address = etDialogAddress.getText().toString();
            // TextUtils.isEmpty only checks for null or zero length, so whitespace-only input
            // passes.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                ToastUtils.showShort("填入信息不能为空");
                return;
            }
            // With no listener set, valid input is dropped silently.
            if (mDialogShopInfoListener != null) {
                mDialogShopInfoListener.onShopInfo(name, phone, address);
            }
        }
    }

    private DialogShopInfoListener mDialogShopInfoListener;

    public interface DialogShopInfoListener {
        void onShopInfo(String name, String phone, String address);
    }

    public void setDialogShopInfoListener(DialogShopInfoListener dialogShopInfoListener) {
        this.mDialogShopInfoListener = dialogShopInfoListener;
    }

    public void showDialog() {
        this.show(R.style.My_Dialog_Animation);
    }

}
