/*
 * Edits the user profile. initData fetches the current values and fills the form, switching to the
 * success, empty or error state. Tapping the head opens a content picker, and the picked image is
 * copied into the cache and kept in mImage. Save checks the nickname and then sends all fields
 * plus the picked image. The loading dialog covers the save request from subscription until
 * completion or error, and a code of 1 closes the screen. Every touch passes through a keyboard
 * helper before normal dispatch.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.UpdateInfoBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 编辑资料
 */
public class UpdateInfoActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Modal spinner created in initView and shown only while the save request runs.
     */
    private LoadingDialog loadingDialog;
    /**
     * Cached copy of the picked head image; it stays null until a pick succeeds, and until then
     * the save call is given null for the image.
     */
    private File mImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("编辑资料");
        showLoading(llLoading);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        ServerApi.getUpdateUserInfo()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<UpdateInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UpdateInfoBean> response) {
                        if (response.getCode() == 1) {
                            showSuccess();
                            UpdateInfoBean bean = response.getData();
                            GlideAppUtil.loadImage(UpdateInfoActivity.this, bean.getImage(), R.mipmap.default_head, civHead);
                            etNickname.setText(bean.getUsername());
                            // A server sex of 1 selects the woman button and any other value
                            // selects man, matching the 1/0 mapping used on save.
                            rgSex.check(bean.getSex() == 1 ? R.id.rb_woman : R.id.rb_man);
                            etName.setText(bean.getName());
                            etTel.setText(bean.getTel());
                            etAddress.setText(bean.getAddress());
                        } else {
                            // A code other than 1 is shown as the empty state rather than an
                            // error, and the form stays unfilled.
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.back_view, R.id.civ_head, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.civ_head:
                // Request code 1 ties this picker to the check in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.btn_save:
                // Only the nickname is required; the other fields are trimmed and may be sent
                // empty.
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                //sex 男 0  女 1
                ServerApi.getSaveUserInfo(etNickname.getText().toString().trim(), rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 1 : 0,
                        mImage, etName.getText().toString().trim(), etTel.getText().toString().trim(), etAddress.getText().toString().trim())
                        .compose(bindToLife())
                        .subscribe(new Observer<SimpleResponse<Void>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                loadingDialog.show();
                            }

                            @Override
                            public void onNext(SimpleResponse<Void> response) {
                                // Every response is toasted, but only code 1 closes the screen, so
                                // a rejected save leaves the form open for another try.
                                ToastUtils.showShort(response.getMsg());
                                if (response.getCode() == 1) {
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort(e.getMessage());
                                // In RxJava an error ends the stream without onComplete, so the
                                // dialog has to be dismissed here as well.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The fixed name means each pick overwrites the same cache file, and only the latest
            // pick is kept.
            File file = new File(getCacheDir(), "head.jpg");
            try {
                // mImage changes only when the copy succeeds; a failed write leaves the previous
                // pick or null in place.
                if (FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()))) {
                    mImage = file;
                    GlideAppUtil.loadImage(this, file.getPath(), R.mipmap.default_head, civHead);
                }
            } catch (FileNotFoundException e) {
                // openInputStream throws FileNotFoundException when the picked URI cannot be
                // opened.
                ToastUtils.showShort("图片读取失败");
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the normal dispatch, so the touched view still receives the event.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
