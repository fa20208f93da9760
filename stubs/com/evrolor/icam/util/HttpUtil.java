// Stand-in for the maker's HTTP helper (not served by any registry): hands on to OkHttp; the callback runs on
// OkHttp's thread.
package com.evrolor.icam.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void get(String url, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
