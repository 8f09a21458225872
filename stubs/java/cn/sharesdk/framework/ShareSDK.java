// Stand-in for ShareSDK (cn.sharesdk.framework): the platforms, and which clients (WeChat, QQ) this host has: none,
// unless a test installs one with installClient.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, PlatformDb> CLIENTS = new HashMap<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Test hook: installs the client app of a platform (Wechat.NAME or QQ.NAME; it serves WechatMoments or QZone too)
     * with the user it reports; a null user uninstalls it. */
    public static synchronized void installClient(String clientName, PlatformDb user) {
        if (user == null) {
            CLIENTS.remove(clientName);
        } else {
            CLIENTS.put(clientName, user);
        }
    }

    static synchronized PlatformDb client(String platformName) {
        return CLIENTS.get(platformName.startsWith("Wechat") ? "Wechat" : "QQ");
    }
}
