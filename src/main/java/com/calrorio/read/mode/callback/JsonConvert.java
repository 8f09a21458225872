/*
 * Turns an OkHttp response into the type given at construction by parsing its JSON body with Gson.
 * It also handles a server code that signals an expired login: it clears the saved token and opens
 * LoginActivity. The type must be parameterized, and its first type argument picks how the parsed
 * object is read. A Void argument reads it as a SimpleResponse; any other argument reads it as an
 * HttpResponse. onSuccess is empty here, so callers override it to receive the parsed value.
 */
package com.calrorio.read.mode.callback;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.calrorio.read.app.App;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.ui.activity.LoginActivity;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> extends AbsCallback<T> {
    private Type mType;

    public JsonConvert(Type type) {
        this.mType = type;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) {
        // A plain Class has no type arguments to read, so callers must pass a ParameterizedType or
        // this throws.
        if (!(mType instanceof ParameterizedType)) throw new IllegalStateException("没有填写参数");
        ParameterizedType parameterizedType = ((ParameterizedType) mType);
        //泛型的实际类型
        Type dataType = parameterizedType.getActualTypeArguments()[0];

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }

        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(responseBody.charStream());
        // A type whose argument is Void takes this branch and treats code 401 as an expired login,
        // while any other argument, such as BookListBean, takes the else branch, where the code is
        // -1.
        if (dataType == Void.class) {
            T t = gson.fromJson(jsonReader, mType);
            SimpleResponse simpleResponse = ((SimpleResponse)t);
            // The logout is skipped while the login screen is already on top, so repeated failures
            // don't stack login screens.
            if(simpleResponse.getCode() == 401 && !(ActivityUtils.getTopActivity() instanceof LoginActivity)){
                SPUtils.getInstance().remove(Constant.SP_TOKEN);
                Constant.TOKEN = "";
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                App.mContext.startActivity(new Intent(App.mContext,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ToastUtils.showShort(simpleResponse.getMsg());
            }
            response.close();
            return t;
        } else {
            T t  = gson.fromJson(jsonReader, mType);
            HttpResponse httpResponse = ((HttpResponse)t);
            if(httpResponse.getCode() == -1 && !(ActivityUtils.getTopActivity() instanceof LoginActivity)){
                SPUtils.getInstance().remove(Constant.SP_TOKEN);
                Constant.TOKEN = "";
                App.mContext.startActivity(new Intent(App.mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ToastUtils.showShort(httpResponse.getMsg());
            }
            response.close();
            return t;
        }
    }

}
