/*
 * Lets the user write a comment on a book and, when the parent id is 0, pick a star grade, then
 * posts both through ServerApi.getBookScore. Book id, an existing grade and a parent id arrive as
 * int intent extras under the three public keys, and each defaults to 0 when absent. A nonzero
 * grade makes the rating bar read-only. A zero grade leaves it editable, and its listener stores
 * the chosen value in mGrade. Tapping the title sign checks the text and submits it, and a
 * response code of 1 closes the screen.
 */
package com.calrorio.read.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EvaluateBookActivity extends BaseActivtiy {
    /**
     * Intent extra keys that callers use to pass the book id, the prior grade and the parent id.
     */
    public static final String BOOKID= "bookid";
    public static final String GRADE= "grade";
    public static final String PID= "pid";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_sign)
    TextView titleSign;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.srb_start_max)
    ScaleRatingBar srbStartMax;
    @BindView(R.id.tv_start_max_num)
    TextView tvStartMaxNum;
    @BindView(R.id.et_content)
    EditText etContent;
    private LoadingDialog loadingDialog;
    private int mBookId,mGrade,mPID;
    @Override
    protected void initLoadBefore() {
        mBookId = getIntent().getIntExtra(BOOKID,0);
        mGrade = getIntent().getIntExtra(GRADE,0);
        mPID = getIntent().getIntExtra(PID,0);
        // A zero pid shows the grade row and any other value hides it. A nonzero pid therefore
        // submits without a visible picker and sends mGrade exactly as it arrived in the intent.
        if (mPID==0){
            llGrade.setVisibility(View.VISIBLE);
        }else {
            llGrade.setVisibility(View.GONE);
        }
        titleTxt.setText(R.string.evaluate_tv_title);
        titleSign.setText("评价");
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // Reads mGrade, which initLoadBefore fills from the intent. Grade 0 means not yet rated,
        // so the bar stays editable. Any other value, for example 4, shows 4 stars as an
        // indicator, and the label includes the 4.
        if (mGrade==0){
            srbStartMax.setIsIndicator(false);
            tvStartMaxNum.setText("未评分");
        }else {
            srbStartMax.setIsIndicator(true);
            srbStartMax.setRating(mGrade);
            tvStartMaxNum.setText("已评分: "+mGrade+"分");
        }
        srbStartMax.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                tvStartMaxNum.setText(rating+"分");
                srbStartMax.setRating(rating);
                // The cast truncates a fractional rating: 3.5 becomes 3, so the server gets a
                // whole number while the label shows "3.5分".
                mGrade = (int) rating;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_book;
    }

    @OnClick({R.id.back,R.id.title_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_sign:
                initEvaluateData();
                break;
        }
    }

    private void initEvaluateData() {
        // TextUtils.isEmpty only checks the length, so text made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(etContent.getText())){
            ToastUtils.showShort("评论内容不能为空");
            return;
        }
       ServerApi.getBookScore(mBookId,etContent.getText().toString(),mGrade,mPID)
               .compose(bindToLife())
               .subscribe(new Observer<SimpleResponse<Void>>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       // The dialog shown at subscription is dismissed in onError or in
                       // onComplete, whichever ends the stream.
                       loadingDialog.show();
                   }

                   @Override
                   public void onNext(SimpleResponse<Void> voidSimpleResponse) {
                       // Code 1 counts as success and finishes the activity. The server message is
                       // toasted in both cases, including when the submit fails.
                       if (voidSimpleResponse.getCode()==1){
                           finish();
                       }
                       ToastUtils.showShort(voidSimpleResponse.getMsg());
                   }

                   @Override
                   public void onError(Throwable e) {
                       loadingDialog.dismiss();
                       ToastUtils.showShort(e.getMessage());
                   }

                   @Override
                   public void onComplete() {
                       loadingDialog.dismiss();
                   }
               });
    }
}
