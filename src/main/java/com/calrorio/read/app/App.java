/*
 * Sets up the app's shared services once per process and keeps process-wide state that other code
 * reads statically. onCreate stores the application context and initializes the utility library.
 * It gives OkGo an OkHttp client built by initOkHttpClient, registers three LoadSir page states
 * with loading as the default, and then opens the greenDAO database. When the api.base system
 * property is set, the client sends every request to that host. activityList is a static list of
 * open activities that closeAll finishes, though nothing in this class adds to it.
 */
package com.calrorio.read.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.calrorio.read.mode.callback.EmptyCallback;
import com.calrorio.read.mode.db.DaoDbHelper;
import com.calrorio.read.mode.callback.ErrorCallback;
import com.calrorio.read.mode.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {

    /**
     * Null until onCreate runs, and after that it holds the Application itself rather than an
     * Activity.
     */
    public static Context mContext;
    //所有打开的Activity
    public static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        OkGo.getInstance().init(this).setOkHttpClient(initOkHttpClient());
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // DaoDbHelper.getInstance returns null until this call has run, so it is the last step of
        // startup.
        DaoDbHelper.init(this);
    }

    //设置了系统属性api.base（如 http://127.0.0.1:8080/）时，所有请求都发往该地址，路径和参数不变
    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String apiBase = System.getProperty("api.base");
        if (apiBase != null) {
            // HttpUrl.get throws IllegalArgumentException on a malformed value, so a bad property
            // stops startup here instead of failing per request.
            final HttpUrl base = HttpUrl.get(apiBase);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only the scheme, host and port are swapped, and the base's own path is
                    // ignored. For example, with a base of scheme http on port 8080, an https
                    // request on port 443 to /book/list?page=2 goes out as plain http on port 8080
                    // to /book/list?page=2.
                    HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }

    //关闭所有Activity
    public static void closeAll() {
        // Iterates over a copy so that, if finishing an activity removes it from activityList
        // during the loop, no ConcurrentModificationException is thrown.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
