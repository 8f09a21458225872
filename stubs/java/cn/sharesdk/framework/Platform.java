// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): one platform; share and showUser report to the listener
// at once, done when the platform's client is installed, an error when it is not.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isClientValid() {
        return ShareSDK.client(name) != null;
    }

    /**
     * Does nothing here; in ShareSDK it clears the platform's stored authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The installed client's user, or an empty one. */
    public PlatformDb getDb() {
        PlatformDb user = ShareSDK.client(name);
        return user != null ? user : new PlatformDb(null, null, null, null);
    }

    public void showUser(String account) {
        // The account argument is ignored and the result map is always empty, while ShareSDK
        // fetches the user's profile and passes it in that map.
        report(ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    /** The listener's result is the shared content. */
    public void share(ShareParams params) {
        report(ACTION_SHARE, params.values);
    }

    private void report(int action, HashMap<String, Object> res) {
        if (listener == null) {
            return;
        }
        if (isClientValid()) {
            listener.onComplete(this, action, new HashMap<>(res));
        } else {
            listener.onError(this, action, new Throwable("客户端未安装"));
        }
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
