/*
 * Holds every server endpoint the app requests as a string constant, each joining the one base
 * address with a relative path. Each value is a constant expression built from constants, so the
 * compiler copies the text into the classes that use it, and a change to the base or a path takes
 * effect there only after those classes are recompiled. Paths are grouped by their first segment:
 * user and sharing, book and comments, shop and agreements, tasks, ranking lists, chosen lists,
 * images and search.
 */
package com.calrorio.read.api;

public final class URLConstans {
    /**
     * Must keep its trailing slash, since every path below is appended without a leading one; for
     * example, the base followed by "user/login" forms USERLOGIN with exactly one slash between
     * the two parts.
     */
    private static final String BASELOCAURL = "https://novel.reader.example/api/";

    /**
     * SLIDES and the two share entries use the fun/ folder; the rest of this block is under user/.
     */
    public static final String SLIDES = BASELOCAURL + "fun/init";//发现页轮播
    public static final String USERLOGIN = BASELOCAURL + "user/login";//登录
    public static final String USERSENDCODE = BASELOCAURL + "user/sendcode";//获取登录验证码
    public static final String USERWECHATLOGIN = BASELOCAURL + "user/wechatLogin";//微信登陆
    public static final String USERSETPWD = BASELOCAURL + "user/setPwd";//设置密码
    public static final String USERMY = BASELOCAURL + "user/my";//我的
    public static final String USERMYINFO = BASELOCAURL + "user/myInfo";//获取用户信息
    public static final String USERUPDINFO = BASELOCAURL + "user/updInfo";//修改用户信息
    public static final String USERLASTREAD = BASELOCAURL + "user/lastRead";//最后阅读记录
    public static final String USERPAID = BASELOCAURL + "user/paid";//已购
    public static final String USERUSEINVITE = BASELOCAURL + "user/useInvite";//使用邀请码
    public static final String USERGETRECORD = BASELOCAURL + "user/getRecord";//书币记录
    public static final String USERGETUSERSALELOG = BASELOCAURL + "user/getUserSaleLog";//推广记录
    public static final String USERGETRATIO = BASELOCAURL + "user/getRatio";//书币比例
    public static final String USEREXCHANGE = BASELOCAURL + "user/exchange";//换取书币
    public static final String APIUSERINVITE = BASELOCAURL + "user/invite";//邀请码
    public static final String FUNSHAREFIN = BASELOCAURL + "fun/shareFin";//分享
    public static final String FUNSHAREINFO = BASELOCAURL + "fun/shareInfo";//分享配置

    /**
     * Book endpoints; the shelf and comment actions add a further segment, such as book/shelf/add.
     */
    public static final String BOOKDETAIL = BASELOCAURL + "book/detail";//详情
    public static final String BOOKINFO = BASELOCAURL + "book/info";//书籍信息
    public static final String BOOKCHAPTERS = BASELOCAURL + "book/chapters";//书籍章节
    public static final String BOOKCONTENT = BASELOCAURL + "book/content";//阅读内容
    public static final String BOOKSHELF = BASELOCAURL + "book/shelf";//我的书架
    /**
     * BOOKSHELFADD and BOOKSHELFDEL use the BOOKSHELF path as their prefix, so a change to that
     * folder touches all three strings.
     */
    public static final String BOOKSHELFADD = BASELOCAURL + "book/shelf/add";//我的书架添加书籍
    public static final String BOOKSHELFDEL = BASELOCAURL + "book/shelf/del";//我的书架删除书籍
    public static final String BOOKPAID = BASELOCAURL + "book/paid";//购买
    public static final String BOOKSIGN = BASELOCAURL + "book/sign";//书籍支持
    public static final String BOOKAUTOPAID = BASELOCAURL + "book/autoPaid";//自动购买
    public static final String BOOKCARTOON = BASELOCAURL + "book/cartoon";//漫画列表
    public static final String BOOKCOMMENTINFO = BASELOCAURL + "book/comment/info";//评论详情
    public static final String BOOKCOMMENTCOMMENTLIST = BASELOCAURL + "book/comment/commentList";//评论列表
    public static final String BOOKCOMMENTLIKE = BASELOCAURL + "book/comment/like";//评论点赞
    public static final String BOOKCOMMENTADD = BASELOCAURL + "book/comment/add";//评论添加

    /**
     * The two agreement paths sit directly under the base with no folder segment, unlike every
     * other constant here.
     */
    public static final String AGREEMENT = BASELOCAURL + "agreement";//充值协议
    public static final String AGREEMENT2 = BASELOCAURL + "agreement2";//提现协议
    public static final String SHOPLIST = BASELOCAURL + "shop/list";//商城列表
    public static final String SHOPDETAILS = BASELOCAURL + "shop/details";//商城兑换物品详情
    public static final String SHOPPAY = BASELOCAURL + "shop/pay";//快币充值列表
    public static final String SHOPPAYCONFIG = BASELOCAURL + "shop/payConfig";//快币充值配置
    public static final String SHOPPURCHASE = BASELOCAURL + "shop/purchase";//书城
    public static final String SHOPPURCHASERECORD = BASELOCAURL + "shop/purchaseRecord";//充值记录
    public static final String SHOPWECHATPAY = BASELOCAURL + "shop/wechatpay";//微信充值
    public static final String SHOPWITHDRAWAL = BASELOCAURL + "shop/withdrawal";//提现申请

    public static final String TASKLIST = BASELOCAURL + "task/list";//任务列表
    public static final String TASKFINISH = BASELOCAURL + "task/finish";//任务完成

    /**
     * Folder names mix letter case, as in bookStack/ here and bestchoice/ below, and are kept
     * exactly as written.
     */
    public static final String BOOKSTACKNAVIGATION = BASELOCAURL + "bookStack/navigation";//榜单-导航
    public static final String BOOKSTACKRANKINGLIST = BASELOCAURL + "bookStack/rankingList";//榜单-榜单详情
    public static final String BOOKSTACKLIST = BASELOCAURL + "bookStack/list";//榜单-书籍列表

    public static final String BESTCHOICELIST = BASELOCAURL + "bestchoice/list";//精选列表
    public static final String BESTCHOICEGETCHANNEL = BASELOCAURL + "bestchoice/getChannel";//精选=》大分类列表
    /**
     * Adds a /more segment to the BESTCHOICELIST path instead of using a new folder.
     */
    public static final String BESTCHOICELISTMORE = BASELOCAURL + "bestchoice/list/more";//精选列表啊=》大分类

    /**
     * All five image endpoints share the beautifulImg/ folder.
     */
    public static final String BEAUTIFULIMGLIST = BASELOCAURL + "beautifulImg/list";//美图秀发列表
    public static final String BEAUTIFULIMGUPLOAD = BASELOCAURL + "beautifulImg/upload";//美图秀发上传图片
    public static final String BEAUTIFULIMGDETAILS = BASELOCAURL + "beautifulImg/details";//美图秀发详情
    public static final String BEAUTIFULIMGPRAISE = BASELOCAURL + "beautifulImg/praise";//美图秀发点赞
    public static final String BEAUTIFULIMGGETSORT = BASELOCAURL + "beautifulImg/getSort";//美图秀发分类

    /**
     * Both search paths share the searchBook/ folder.
     */
    public static final String SEARCHBOOKSEARCH = BASELOCAURL + "searchBook/search";//搜素
    public static final String SEARCHBOOKSEARCHLIST = BASELOCAURL + "searchBook/searchList";//搜素列表

}
