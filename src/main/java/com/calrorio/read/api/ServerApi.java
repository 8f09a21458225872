/*
 * Builds the HTTP calls to the reading backend as stateless static factories that each return an
 * RxJava Observable. Every method follows one pattern: it packs any arguments into an OkGo
 * HttpParams, builds a Gson TypeToken Type for the reply wrapper it expects, and passes HTTP
 * method, URL, Type and params to RxUtil.request. HttpResponse wrappers carry a typed payload bean
 * or list, while SimpleResponse<Void> is used where no payload is decoded. The class holds no
 * fields, so no call depends on another having been made first.
 */
package com.calrorio.read.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calrorio.read.mode.bean.AccountBean;
import com.calrorio.read.mode.bean.BookContentBean;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.BookRoomDrawerBean;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.mode.bean.CartoonContentBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.mode.bean.ChoicenessChannelBean;
import com.calrorio.read.mode.bean.CommentBean;
import com.calrorio.read.mode.bean.CommentReplyBean;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.mode.bean.IntefralSpBean;
import com.calrorio.read.mode.bean.IntegralBean;
import com.calrorio.read.mode.bean.IntegralDetailBean;
import com.calrorio.read.mode.bean.LoginBean;
import com.calrorio.read.mode.bean.PayBean;
import com.calrorio.read.mode.bean.PayConfigBean;
import com.calrorio.read.mode.bean.PayWeChatBean;
import com.calrorio.read.mode.bean.PicturesBean;
import com.calrorio.read.mode.bean.PicturesDetailBean;
import com.calrorio.read.mode.bean.PicturesTitleBean;
import com.calrorio.read.mode.bean.SearchListBean;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.bean.SplashBean;
import com.calrorio.read.mode.bean.TaskBean;
import com.calrorio.read.mode.bean.UpdateInfoBean;
import com.calrorio.read.mode.bean.UserRatioBean;
import com.calrorio.read.mode.bean.UserRecordBean;
import com.calrorio.read.mode.bean.UserSaleLogBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.utils.RxUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Every URL literal repeats the same host and /api prefix, so moving the backend means editing
 * each string in this class.
 */
public class ServerApi {

    /**
     * The version argument is the only parameter sent, and the reply is decoded as a SplashBean
     * inside HttpResponse.
     */
    public static Observable<HttpResponse<SplashBean>> getInit(String version) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", version);
        // The empty anonymous subclass is needed because Java erases generics at runtime; the
        // subclass keeps HttpResponse<SplashBean> in its superclass signature, which is where
        // TypeToken reads the full nested type for Gson.
        Type type = new TypeToken<HttpResponse<SplashBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/fun/init", type, httpParams);
    }

    //精选
    public static Observable<HttpResponse<List<ChoicenessChannelBean>>> getChoicenessChannel() {
        // No HttpParams is built, so the three-argument overload of RxUtil.request is called; the
        // payload is a JSON array decoded as List<ChoicenessChannelBean>.
        Type type = new TypeToken<HttpResponse<List<ChoicenessChannelBean>>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bestchoice/getChannel", type);
    }

    /**
     * Channel is a String here, whereas getRankingBody and getBookRoomDrawer take an int under the
     * same key, so callers must pass the matching Java type.
     */
    public static Observable<HttpResponse<ChoicenessBean>> getChoicenessBody(String channel) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("channel", channel);
        Type type = new TypeToken<HttpResponse<ChoicenessBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bestchoice/list", type, httpParams);
    }

    /**
     * Decodes into BookListBean, the same response type used by the search, book-room,
     * reading-history, paid-books and choice-more calls.
     */
    public static Observable<HttpResponse<BookListBean>> getRankingBody(int channel) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("channel", channel);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bookStack/rankingList", type, httpParams);
    }

    //登陆
    public static Observable<SimpleResponse<Void>> getVCode(String phone) {
        // The Void type argument means the payload can only decode to null, so callers get
        // information only from the wrapper's other fields.
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/sendcode", type, httpParams);
    }

    /**
     * Returns the same LoginBean wrapper as getOtherLogin, so both sign-in paths hand callers one
     * result shape.
     */
    public static Observable<HttpResponse<LoginBean>> getLogin(String phone, String code, String pwd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        // TextUtils.isEmpty treats null and "" alike, so code = null or "" sends password = pwd
        // and no code, while code = "4821" sends only code and drops pwd; exactly one of the two
        // keys is put on any call.
        if (TextUtils.isEmpty(code)) {
            httpParams.put("password", pwd);
        } else {
            httpParams.put("code", code);
        }

        Type type = new TypeToken<HttpResponse<LoginBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/login", type, httpParams);
    }

    /**
     * All four values are put unconditionally, so null arguments are passed to HttpParams as they
     * are rather than skipped.
     */
    public static Observable<HttpResponse<LoginBean>> getOtherLogin(String username, String sex, String openid, String image) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", username);
        httpParams.put("sex", sex);
        httpParams.put("openid", openid);
        httpParams.put("image", image);

        Type type = new TypeToken<HttpResponse<LoginBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/wechatLogin", type, httpParams);
    }

    /**
     * Only the new password is sent; no user identifier is among the params, so the target account
     * is not chosen in this method.
     */
    public static Observable<SimpleResponse<Void>> getPwd(String pwd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("password", pwd);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/setPwd", type, httpParams);
    }

    //我的
    public static Observable<HttpResponse<AccountBean>> getAccountBody() {
        // Takes no arguments and calls the three-argument overload; the account bean comes back
        // inside HttpResponse.
        Type type = new TypeToken<HttpResponse<AccountBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/my", type);
    }

    /**
     * Reads the current profile with a parameterless GET into UpdateInfoBean; getSaveUserInfo is
     * the call that writes profile fields back.
     */
    public static Observable<HttpResponse<UpdateInfoBean>> getUpdateUserInfo() {
        Type type = new TypeToken<HttpResponse<UpdateInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/myInfo", type);
    }

    /**
     * Sex is an int here while getOtherLogin sends it as a String; the five text and number fields
     * are put on every call, null or not.
     */
    public static Observable<SimpleResponse<Void>> getSaveUserInfo(String username, int sex, File image, String name, String tel, String address) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", username);
        httpParams.put("sex", sex);
        httpParams.put("name", name);
        httpParams.put("tel", tel);
        httpParams.put("address", address);
        // A null image leaves the key out entirely, so the profile update carries no image field;
        // a non-null File goes through the File overload of put and is added as a file parameter
        // rather than a text value.
        if (image != null) {
            httpParams.put("image", image);
        }

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/updInfo", type, httpParams);
    }

    //书架
    public static Observable<HttpResponse<BookShelfBean>> getBookShelf() {
        // Parameterless GET whose shelf contents decode into BookShelfBean.
        Type type = new TypeToken<HttpResponse<BookShelfBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/shelf", type);
    }

    /**
     * Articleid is a String here, while getBookShelfAdd and the other book calls take an int under
     * the same key.
     */
    public static Observable<SimpleResponse<Void>> getBookShelfDel(String articleid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/shelf/del", type, httpParams);
    }

    //书籍详情
    public static Observable<HttpResponse<DetailsBean>> getDetailsBody(int articleid) {
        // Sends the int articleid alone and decodes the detail page data into DetailsBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        Type type = new TypeToken<HttpResponse<DetailsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/detail", type, httpParams);
    }

    //点赞
    public static Observable<SimpleResponse<Void>> getCommentLike(int pid, int type) {
        // Pid and type are forwarded unchanged with POST; the reply carries no decoded payload.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pid", pid);
        httpParams.put("type", type);

        // Java forbids a local variable with the same name as a parameter, so with an int
        // parameter already called type the Gson Type local must take another name, localType.
        Type localType = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/comment/like", localType, httpParams);
    }

    /**
     * Pages the comment list by articleid and page, both ints, decoded into CommentBean.
     */
    public static Observable<HttpResponse<CommentBean>> getComment(int articleid, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<CommentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/comment/commentList", type, httpParams);
    }

    //评论的回复
    public static Observable<HttpResponse<CommentReplyBean>> getCommentReply(int pid) {
        // Fetches by pid alone, the same key that getCommentLike and getBookScore send.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pid", pid);
        Type type = new TypeToken<HttpResponse<CommentReplyBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/comment/info", type, httpParams);
    }

    /**
     * Takes articleid as an int and POSTs it; the shelf removal call takes the same key as a
     * String.
     */
    public static Observable<SimpleResponse<Void>> getBookShelfAdd(int articleid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/shelf/add", type, httpParams);
    }

    /**
     * The payload is a JSON array decoded as List<ChapterBean>, fetched by articleid only.
     */
    public static Observable<HttpResponse<List<ChapterBean>>> getChapterListBody(int articleid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        Type type = new TypeToken<HttpResponse<List<ChapterBean>>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/chapters", type, httpParams);
    }

    /**
     * Both articleid and chapterid are required; getBookCartoon sends the same pair to a different
     * endpoint and decodes a CartoonContentBean instead.
     */
    public static Observable<HttpResponse<BookContentBean>> getBookContent(int articleid, int chapterid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        httpParams.put("chapterid", chapterid);
        Type type = new TypeToken<HttpResponse<BookContentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/content", type, httpParams);
    }

    /**
     * The Java argument autoPaid is sent under the snake_case key auto_paid; keys here must match
     * the server's spelling exactly, independent of Java names.
     */
    public static Observable<SimpleResponse<Void>> getBookPaid(int chapterid, int autoPaid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("chapterid", chapterid);
        httpParams.put("auto_paid", autoPaid);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/paid", type, httpParams);
    }

    /**
     * A POST with no parameters, so it uses the three-argument overload of RxUtil.request.
     */
    public static Observable<HttpResponse<SignBean>> getSign() {
        Type type = new TypeToken<HttpResponse<SignBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/sign", type);
    }

    /**
     * Unlike getBookPaid, which is keyed by chapterid, this call is keyed by articleid plus an int
     * type; localType is named for the same shadowing reason as in getCommentLike.
     */
    public static Observable<SimpleResponse<Void>> getBookAutoPaId(int articleid, int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        httpParams.put("type", type);
        Type localType = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/autoPaid", localType, httpParams);
    }

    //搜索
    public static Observable<HttpResponse<BookListBean>> getSearchBody(String search,int page) {
        // Sends the search text and page number together, so each page of results is a separate
        // request with the same search value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("search", search);
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/searchBook/search", type, httpParams);
    }

    /**
     * Parameterless GET whose payload is a JSON array decoded as List<SearchListBean>.
     */
    public static Observable<HttpResponse<List<SearchListBean>>> getSearchHot() {
        Type type = new TypeToken<HttpResponse<List<SearchListBean>>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/searchBook/searchList", type);
    }

    //书库
    public static Observable<HttpResponse<List<BookRoomDrawerBean>>> getBookRoomDrawer(int channel) {
        // Sends the int channel and decodes a JSON array into List<BookRoomDrawerBean>.
        HttpParams httpParams = new HttpParams();
        httpParams.put("channel", channel);
        Type type = new TypeToken<HttpResponse<List<BookRoomDrawerBean>>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bookStack/navigation", type, httpParams);
    }

    /**
     * All four int filters are put on every call, none is omitted, so callers must supply a value
     * for page, channel, finish and sortid each time.
     */
    public static Observable<HttpResponse<BookListBean>> getBookRoomBody(int page, int channel, int finish, int sortid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("channel", channel);
        httpParams.put("finish", finish);
        httpParams.put("sortid", sortid);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bookStack/list", type, httpParams);
    }


    //评分与评论
    public static Observable<SimpleResponse<Void>> getBookScore(int articleid, String content, int grade,int pid) {
        // Pid and grade are sent on every call alongside articleid and content, so a caller
        // posting a comment must still choose values for both.
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        httpParams.put("content", content);
        httpParams.put("grade", grade);
        httpParams.put("pid", pid);

        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/book/comment/add", type, httpParams);
    }

    //用户阅读记录
    public static Observable<HttpResponse<BookListBean>> getReadHistoryBody(int page) {
        // Pages with a single int page key and shares the BookListBean reply shape with the other
        // book-list calls.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/lastRead", type, httpParams);
    }

    /**
     * Same request shape as getReadHistoryBody, a page key only, but sent to the paid endpoint.
     */
    public static Observable<HttpResponse<BookListBean>> getSubscript(int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/paid", type, httpParams);
    }

    //精选点击更多
    public static Observable<HttpResponse<BookListBean>> getChoiceListMore(int id,int page) {
        // Id selects the choice section and page pages through it; the reply reuses BookListBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<BookListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/bestchoice/list/more", type, httpParams);
    }

    /**
     * Page and sort are forwarded as given, decoded into PicturesBean.
     */
    public static Observable<HttpResponse<PicturesBean>> getPictures(int page,int sort) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("sort", sort);
        Type type = new TypeToken<HttpResponse<PicturesBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/beautifulImg/list", type, httpParams);
    }

    /**
     * Parameterless GET whose payload is a JSON array decoded as List<PicturesTitleBean>.
     */
    public static Observable<HttpResponse<List<PicturesTitleBean>>> getSortTitle() {
        Type type = new TypeToken<HttpResponse<List<PicturesTitleBean>>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/beautifulImg/getSort", type);
    }

    /**
     * Sends one int id and decodes the single picture record into PicturesDetailBean.
     */
    public static Observable<HttpResponse<PicturesDetailBean>> getPicturesDetails(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<HttpResponse<PicturesDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/beautifulImg/details", type, httpParams);
    }

    /**
     * POSTs the picture id alone; the reply carries no decoded payload.
     */
    public static Observable<SimpleResponse<Void>> getPicturesLike(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/beautifulImg/praise", type, httpParams);
    }

    /**
     * Sends the picture id alone with GET and decodes no payload from the reply.
     */
    public static Observable<SimpleResponse<Void>> getPicturesUpload(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/beautifulImg/upload", type, httpParams);
    }

    //积分商城
    public static Observable<HttpResponse<IntegralBean>> getShopList() {
        // Parameterless GET whose shop catalogue decodes into IntegralBean.
        Type type = new TypeToken<HttpResponse<IntegralBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/list", type);
    }

    /**
     * Looks up one shop item by int id into IntegralDetailBean.
     */
    public static Observable<HttpResponse<IntegralDetailBean>> getShopDetail(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<HttpResponse<IntegralDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/details", type, httpParams);
    }

    /**
     * Sends the item id with name, tel and address, the same three field keys that getSaveUserInfo
     * sends for the profile.
     */
    public static Observable<SimpleResponse<Void>> getShopPurchase(int id, String name, String tel, String address) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("name", name);
        httpParams.put("tel", tel);
        httpParams.put("address", address);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/shop/purchase", type, httpParams);
    }

    /**
     * Parameterless GET whose purchase records decode into IntefralSpBean.
     */
    public static Observable<HttpResponse<IntefralSpBean>> getShopPurchaseHistory() {
        Type type = new TypeToken<HttpResponse<IntefralSpBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/purchaseRecord", type);
    }

    //任务
    public static Observable<HttpResponse<TaskBean>> getTaskList() {
        // Parameterless GET returning the task list inside HttpResponse as a TaskBean.
        Type type = new TypeToken<HttpResponse<TaskBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/task/list", type);
    }

    /**
     * Sends the int tid alone with GET and decodes no payload.
     */
    public static Observable<SimpleResponse<Void>> getTaskFinish(int tid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("tid", tid);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/task/finish", type, httpParams);
    }

    //支付列表
    public static Observable<HttpResponse<PayConfigBean>> getPayConfig() {
        // Parameterless GET whose payment options decode into PayConfigBean.
        Type type = new TypeToken<HttpResponse<PayConfigBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/payConfig", type);
    }

    /**
     * Takes the same int id as getPayWXConfig, but the two hit different endpoints and decode
     * different beans, PayBean here and PayWeChatBean there.
     */
    public static Observable<HttpResponse<PayBean>> getPayZFBConfig(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<HttpResponse<PayBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/pay", type, httpParams);
    }

    /**
     * Sends the int id alone and decodes the reply into PayWeChatBean.
     */
    public static Observable<HttpResponse<PayWeChatBean>> getPayWXConfig(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Type type = new TypeToken<HttpResponse<PayWeChatBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/wechatpay", type, httpParams);
    }

    //分享
    public static Observable<HttpResponse<ShareInfoBean>> getShareInfo(int type, int articleid) {
        // Articleid is only added when type is 1; for example type = 1 with articleid = 57 sends
        // both keys, while type = 2 sends only type and the articleid argument is ignored.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        if (type == 1){
            httpParams.put("articleid", articleid);
        }
        // Named localType because the int parameter already uses the name type.
        Type localType = new TypeToken<HttpResponse<ShareInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/fun/shareInfo", localType, httpParams);
    }

    /**
     * Parameterless GET with no decoded payload, using the three-argument overload.
     */
    public static Observable<SimpleResponse<Void>> getShareInfoFinish() {
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/fun/shareFin", type);
    }

    //记录
    public static Observable<HttpResponse<UserRecordBean>> getUserRecordBean(int type, int page) {
        // Sends type and page together and names its Gson Type local localType because an int
        // parameter is already called type.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("page", page);
        Type localType = new TypeToken<HttpResponse<UserRecordBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/getRecord", localType, httpParams);
    }

    /**
     * Sends the int articleid alone and decodes the reply into BookInfoBean, separate from the
     * DetailsBean that getDetailsBody returns for the same key.
     */
    public static Observable<HttpResponse<BookInfoBean>> getBookInfo(int articleid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        Type type = new TypeToken<HttpResponse<BookInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/info", type, httpParams);
    }

    //漫画
    public static Observable<HttpResponse<CartoonContentBean>> getBookCartoon(int articleid, int chapterid) {
        // Takes the same articleid and chapterid pair as getBookContent but decodes a
        // CartoonContentBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("articleid", articleid);
        httpParams.put("chapterid", chapterid);
        Type type = new TypeToken<HttpResponse<CartoonContentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/book/cartoon", type, httpParams);
    }

    /**
     * POSTs the string under the key code, the same key getLogin uses for its login code, though
     * to a different endpoint.
     */
    public static Observable<SimpleResponse<Void>> getInvitation(String code){
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/useInvite", type, httpParams);
    }

    /**
     * Money is an int here, while getConvertExchange sends money as a String, so the two calls
     * cannot share one argument type.
     */
    public static Observable<SimpleResponse<Void>> getShopWithdrawal(String wechat_id,int money){
        HttpParams httpParams = new HttpParams();
        httpParams.put("wechat_id", wechat_id);
        httpParams.put("money", money);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/shop/withdrawal", type, httpParams);
    }

    /**
     * Parameterless GET whose ratio data decodes into UserRatioBean.
     */
    public static Observable<HttpResponse<UserRatioBean>> getConvertRatio(){
        Type type = new TypeToken<HttpResponse<UserRatioBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/getRatio", type);
    }

    /**
     * Type is an int and money a String, both forwarded as given with POST; the Type local is
     * localType for the shadowing reason above.
     */
    public static Observable<SimpleResponse<Void>> getConvertExchange(int type,String money){
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("money", money);
        Type localType = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "https://api.example/api/user/exchange", localType, httpParams);
    }

    /**
     * Pages with a single int page key and decodes each page into UserSaleLogBean.
     */
    public static Observable<HttpResponse<UserSaleLogBean>> getUserSaleLog(int page){
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Type type = new TypeToken<HttpResponse<UserSaleLogBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, "https://api.example/api/user/getUserSaleLog", type, httpParams);
    }
}
