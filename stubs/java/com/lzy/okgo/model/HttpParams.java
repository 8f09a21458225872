// Stand-in for OkGo's HttpParams (com.lzy.okgo.model): request parameters, text values and files.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    /**
     * A repeated key replaces the file here, whereas OkGo appends it.
     */
    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
