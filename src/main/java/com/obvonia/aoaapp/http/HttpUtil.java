/*
 * Builds each server call as a lazy Single. The URL is the base address followed by a path with
 * query values, and Gson parses the response body into the requested type.
 */
package com.obvonia.aoaapp.http;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.bean.AutoBeans;
import com.obvonia.aoaapp.bean.HomeCardBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import io.reactivex.Single;

/**
 * The venue server's calls. Its address is the base_url setting (strings.xml).
 */
public class HttpUtil {
    private static HttpUtil instance;
    private final String baseUrl;

    private HttpUtil(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static HttpUtil getInstance() {
        // Built on first use from the string resource, so App.onCreate must have run before this
        // is called.
        if (instance == null) instance = new HttpUtil(App.getContext().getString(R.string.base_url));
        return instance;
    }

    public Single<AutoBeans> getImgs(int id) {
        return get("imgs?id=" + id, AutoBeans.class);
    }

    public Single<HomeCardBean> homeCards(int id, int page) {
        return get("cards?id=" + id + "&page=" + page, HomeCardBean.class);
    }

    private <T> Single<T> get(String path, Class<T> type) {
        // Nothing is fetched until something subscribes; an IOException becomes the Single's
        // error, and RxUtils.toSimpleSingle keeps the read off the main thread.
        return Single.fromCallable(() -> {
            // For example, homeCards(3, 2) reads baseUrl + "cards?id=3&page=2"; try-with-resources
            // closes the stream whether parsing ends or fails.
            try (Reader reader = new InputStreamReader(new URL(baseUrl + path).openStream(), "UTF-8")) {
                return GsonUtil.getInstance().fromJson(reader, type);
            }
        });
    }
}
