// Stand-in for OkGo's Response (com.lzy.okgo.model): the result type named by AbsCallback.onSuccess.
package com.lzy.okgo.model;

public class Response<T> {
}
