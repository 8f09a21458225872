/*
 * Wraps an AppBean under app with version, url and desc strings. getApp returns null when app is
 * missing.
 */
package com.calrorio.read.mode.bean;

public class SplashBean {
    private AppBean app;

    public AppBean getApp() {
        return app;
    }

    public static class AppBean {
        private String version;
        private String url;
        private String desc;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }
}
