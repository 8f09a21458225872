/*
 * Builds one HTTP request with OkGo's shared OkHttp client and wraps it in an Observable that
 * emits the parsed result. The request runs only when subscribed, on the io scheduler, and its
 * result or error is delivered on the Android main thread. The three-argument overload sends no
 * params.
 */
package com.calrorio.read.utils;

import android.text.TextUtils;

import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.callback.JsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求:GET 参数在地址上,POST 表单(有文件时 multipart),带登录 token,JsonConvert 解析
 */
public class RxUtil {

    public static <T> Observable<T> request(HttpMethod method, String url, Type type) {
        return request(method, url, type, null);
    }

    public static <T> Observable<T> request(final HttpMethod method, final String url, final Type type, final HttpParams params) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // All text params are written into the query, the form body and the multipart body
                // at once. Only one of the three is used later, chosen by the method and by
                // whether any file exists.
                HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
                FormBody.Builder form = new FormBody.Builder();
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (params != null) {
                    for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                        httpUrl.addQueryParameter(e.getKey(), e.getValue());
                        form.add(e.getKey(), e.getValue());
                        multipart.addFormDataPart(e.getKey(), e.getValue());
                    }
                    for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                        multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
                    }
                }
                Request.Builder builder = new Request.Builder();
                // The token header is added only when a login token is set.
                if (!TextUtils.isEmpty(Constant.TOKEN)) {
                    builder.header("token", Constant.TOKEN);
                }
                // POST sends the bare url with a multipart body if any file param exists,
                // otherwise a url-encoded form. Every other method sends the query url with no
                // body, so a GET with id=5 becomes url?id=5.
                if (method == HttpMethod.POST) {
                    builder.url(url).post(params != null && !params.fileParamsMap.isEmpty() ? multipart.build() : form.build());
                } else {
                    builder.url(httpUrl.build());
                }
                // Executes synchronously on the subscribing thread. JsonConvert turns the response
                // into T using type, and any thrown exception reaches the subscriber as an error.
                return new JsonConvert<T>(type).convertResponse(OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
