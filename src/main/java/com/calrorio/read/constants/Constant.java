/*
 * Holds app-wide settings as mutable statics (channel, device id, token, theme type), a book cache
 * folder path, and fixed string keys grouped by prefix (EB_ and SP_).
 */
package com.calrorio.read.constants;

import com.calrorio.read.ui.read.FileUtils;

import java.io.File;

public class Constant {
    //渠道
    public static String CHANNEL = "qudao";
    //设备id
    public static String MIMEI = "000000000000000";
    //token
    public static String TOKEN = "";

    //主题类型
    public static int THEMETYPE ;

    /**
     * Built once, when the class is first loaded, from FileUtils.getCachePath(). Later changes to
     * that path are not picked up. The trailing separator lets file names be appended directly.
     */
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;;

    //签名加密
    public static final String SIGN = "YOUR_SIGN_KEY";

    public static final String EB_LOGIN = "eb_login";
    public static final String EB_PAY = "eb_pay";
    public static final String EB_INCARNATE_SUC = "incarnate_suc";

    public static final String SP_THEMETYPE = "themetype";
    public static final String SP_TIXIANUSER = "tixina_user";
    public static final String SP_SEARCHHISTORY="searchHistory";
    public static final String SP_FIRSTAPP="fistApp";
    public static final String SP_TOKEN="token";

    public static final String EB_BOOKROOMFILTERREFRESH="书库筛选";
}
