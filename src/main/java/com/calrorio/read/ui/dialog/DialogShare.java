/*
 * Bottom sheet dialog that shares a link described by a ShareInfoBean to WeChat Moments, WeChat
 * chat, QQ or Qzone through ShareSDK, then reports the finished share to the server. Each button
 * builds its own ShareParams from the same bean and installs a listener. On success the listener
 * shows a toast and calls getShareFinishData, then the share is started. A non-empty shouTu string
 * only changes the four button labels; the shared content stays the same. The dialog dismisses
 * itself after any click, while the share result still arrives in the platform listener.
 */
package com.calrorio.read.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * @Description:分享弹窗
 */
public class DialogShare extends BottomBaseDialog<DialogShare> {

    /**
     * These four views are bound so their labels can be replaced in onCreateView.
     */
    @BindView(R.id.tv_wx_pyq)
    TextView tvWxPyq;
    @BindView(R.id.tv_wx_share)
    TextView tvWxShare;
    @BindView(R.id.tv_qq_share)
    TextView tvQqShare;
    @BindView(R.id.tv_qq_zong)
    TextView tvQqZong;


    /**
     * Every share branch reads this bean, so it must be non-null before a share button is clicked.
     */
    private ShareInfoBean mShareInfo;
    /**
     * Any non-empty value switches the four labels to the apprentice-recruiting wording; its
     * content is not used otherwise.
     */
    private String mShouTu;

    public DialogShare(Context context, ShareInfoBean shareInfo) {
        super(context);
        mShareInfo = shareInfo;
    }


    /**
     * Three-argument form for the recruiting variant of the same share sheet.
     */
    public DialogShare(Context context, ShareInfoBean shareInfo, String shouTu) {
        super(context);
        mShareInfo = shareInfo;
        mShouTu = shouTu;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        // Labels are changed only after binding, because the views are null until ButterKnife.bind
        // runs.
        if (!TextUtils.isEmpty(mShouTu)) {
            tvWxPyq.setText("朋友圈收徒");
            tvWxShare.setText("微信收徒");
            tvQqShare.setText("QQ收徒");
            tvQqZong.setText("空间收徒");
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * The numeric id only closes the dialog; each of the other four starts one share.
     */
    @OnClick({2131296737, R.id.tv_wx_pyq, R.id.tv_wx_share, R.id.tv_qq_share, R.id.tv_qq_zong})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296737:
                dismiss();
                break;
            case R.id.tv_wx_pyq:
                // The Moments share sets title, image and URL but no body text.
                Platform.ShareParams wxParams = new Platform.ShareParams();
                wxParams.setTitle(mShareInfo.getTitle());
                // Without an image URL, the launcher icon is converted to a bitmap and sent as
                // image data instead, so the card always has a picture.
                if (TextUtils.isEmpty(mShareInfo.getImage())) {
                    wxParams.setImageData(ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher)));
                } else {
                    wxParams.setImageUrl(mShareInfo.getImage());
                }
                wxParams.setUrl(mShareInfo.getLink());
                // The webpage type makes the share a link card pointing at the bean's link.
                wxParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
                //先清除授权
                pyq.removeAccount(true);
                //再关闭sso授权
                pyq.SSOSetting(false);
                // The listener is set before share() so the result reaches it: success shows a
                // toast and reports to the server, an error shows its message, and a cancel does
                // nothing.
                pyq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShort("分享成功");
                        getShareFinishData();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                pyq.share(wxParams);
                break;
            case R.id.tv_wx_share:
                // Same setup as the Moments branch, plus the bean's content as body text.
                Platform.ShareParams wxShare = new Platform.ShareParams();
                wxShare.setTitle(mShareInfo.getTitle());
                wxShare.setText(mShareInfo.getContent());
                if (TextUtils.isEmpty(mShareInfo.getImage())) {
                    wxShare.setImageData(ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher)));
                } else {
                    wxShare.setImageUrl(mShareInfo.getImage());
                }
                // The rest of this branch follows the Moments one, with the Wechat platform in its
                // place.
                wxShare.setUrl(mShareInfo.getLink());
                wxShare.setShareType(Platform.SHARE_WEBPAGE);
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                //先清除授权
                wx.removeAccount(true);
                //再关闭sso授权
                wx.SSOSetting(false);
                wx.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShort("分享成功");
                        getShareFinishData();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wx.share(wxShare);
                break;
            case R.id.tv_qq_share:
                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setTitle(mShareInfo.getTitle());
                qqParams.setText(mShareInfo.getContent());
                if (TextUtils.isEmpty(mShareInfo.getImage())) {
                    qqParams.setImageData(ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher)));
                } else {
                    qqParams.setImageUrl(mShareInfo.getImage());
                }
                // QQ takes the link through setTitleUrl rather than setUrl, and no share type is
                // set.
                qqParams.setTitleUrl(mShareInfo.getLink());
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //先清除授权
                qq.removeAccount(true);
                //再关闭sso授权
                qq.SSOSetting(false);
                // Same result handling as the WeChat branches.
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShort("分享成功");
                        getShareFinishData();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qq.share(qqParams);
                break;
            case R.id.tv_qq_zong:
                Platform.ShareParams qZoneParams = new Platform.ShareParams();
                qZoneParams.setTitle(mShareInfo.getTitle());
                // Qzone also takes the link through setTitleUrl.
                qZoneParams.setTitleUrl(mShareInfo.getLink());
                qZoneParams.setText(mShareInfo.getContent());
                // The image URL is passed as given, with no launcher-icon fallback.
                qZoneParams.setImageUrl(mShareInfo.getImage());
                // Unlike the other three branches, the account is not removed and SSO is left
                // unchanged before sharing.
                Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                qZone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap hashMap) {
                        ToastUtils.showShort("分享成功");
                        getShareFinishData();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qZone.share(qZoneParams);
                break;
        }
        // Runs after every click, share buttons included, so the sheet closes as soon as a share
        // is launched.
        dismiss();
    }

    /**
     * Tells the server that a share completed; the response and any error are not acted on.
     */
    private void getShareFinishData() {

        ServerApi.getShareInfoFinish()
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
