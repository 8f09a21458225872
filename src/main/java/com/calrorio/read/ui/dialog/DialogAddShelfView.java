/*
 * Shows a bottom dialog with two tappable views and reports which one was tapped. onCreateView
 * inflates the layout and binds the views' clicks to onClick through ButterKnife. onClick then
 * passes 0 for tv_dialog_add or 1 for tv_dialog_cancel to the listener given to
 * setDialogAddShelfListener. showDialog opens it with a custom animation style.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.calrorio.read.R;

/**
 * @Description:添加书籍弹窗
 */
public class DialogAddShelfView extends BottomBaseDialog<DialogAddShelfView> {
    public interface DialogAddShelfListener{
        /**
         * Receives 0 for the add view and 1 for the cancel view.
         */
        void onAddShelfListener(int type);
    }
    private DialogAddShelfListener mDialogAddShelfListener;
    public DialogAddShelfView(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_shelf, null);
        // Without this binding, taps on either view never reach onClick.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }
    @OnClick({R.id.tv_dialog_add, R.id.tv_dialog_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_add:
                // With no listener set, the tap is ignored; nothing in onClick dismisses the
                // dialog.
                if(mDialogAddShelfListener!=null){
                    mDialogAddShelfListener.onAddShelfListener(0);
                }

                break;
            case R.id.tv_dialog_cancel:
                if(mDialogAddShelfListener!=null){
                    mDialogAddShelfListener.onAddShelfListener(1);
                }
                break;
        }
    }


    public void setDialogAddShelfListener(DialogAddShelfListener dialogAddShelfListener) {
        mDialogAddShelfListener = dialogAddShelfListener;
    }
    public void showDialog() {
        show(R.style.My_Dialog_Animation);
    }
}
