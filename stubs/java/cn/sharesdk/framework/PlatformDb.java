// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the user a platform's client reports.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String userId;
    private final String userGender;
    private final String userIcon;
    private final String userName;

    /** userGender: "m" or "f". */
    public PlatformDb(String userId, String userGender, String userIcon, String userName) {
        this.userId = userId;
        this.userGender = userGender;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
