// Stand-in for FlycoDialog's MaterialDialog (com.flyco.dialog.widget): a message with a row of text buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * There is no title, and each entry of btnTexts gets a button with no limit, while FlycoDialog's
 * MaterialDialog has a title and shows at most the three buttons that btnNum allows.
 */
public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private String content;
    private String[] btnTexts = {"取消", "确定"};
    private OnBtnClickL[] listeners = {};
    private TextView contentView;
    private LinearLayout buttons;

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    /** The listeners go to the buttons in order; a button without one dismisses the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(new ColorDrawable(Color.WHITE));
        int pad = 2 * padding();
        root.setPadding(pad, pad, pad, pad / 2);
        contentView = new TextView(mContext);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(15);
        root.addView(contentView);
        buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons);
        return root;
    }

    private int padding() {
        return (int) (10 * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setUiBeforShow() {
        contentView.setText(content);
        buttons.removeAllViews();
        for (int i = 0; i < btnTexts.length; i++) {
            final OnBtnClickL listener = i < listeners.length ? listeners[i] : null;
            TextView button = new TextView(mContext);
            button.setText(btnTexts[i]);
            button.setTextColor(Color.parseColor("#0085FF"));
            button.setTextSize(15);
            button.setPadding(padding(), padding(), padding(), padding());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
    }
}
