// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): turns an OkHttp response into T.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);
}
