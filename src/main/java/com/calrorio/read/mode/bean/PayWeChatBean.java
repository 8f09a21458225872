/*
 * Holds the WeChat payment parameters under result: appid, partnerid, prepayid, package, noncestr,
 * timestamp and sign.
 */
package com.calrorio.read.mode.bean;

import com.google.gson.annotations.SerializedName;

public class PayWeChatBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson's SerializedName maps
         * it to the JSON key package. Without the annotation, this field would stay null after
         * parsing.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * timestamp is the only int among these parameters; the rest are strings.
         */
        private int timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
