/*
 * Holds one process-wide Retrofit client and Api proxy built from Constans.getNetworkPath(). Both
 * are created lazily when the holder class first loads through getInstance or getApi.
 * switchNetwrokPath stores a new base URL and rebuilds both, so later getApi calls see it, while
 * Api references fetched earlier keep the old URL. toSubscribe unwraps HttpResult envelopes with
 * HttpResultFunc, turning any code other than 200 into an ApiException. It runs the work on the io
 * scheduler and delivers callbacks on the Android main thread.
 */
package com.bridetor.common.common.http;

import com.bridetor.common.common.Constans;
import com.bridetor.common.common.http.print.PrintGsonConverterFactory;
import com.ixvanor.mine.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpUtils {

    /**
     * 超时时间
     */
    private static final int DEFAULT_TIMEOUT = 25;

    static Retrofit retrofit;

    /**
     * 请求成功
     */
    public static final int CODE_REQUEST_SUCCESS = 200;



    public static final String MEDIA_TEXT = "application/x-www-form-urlencoded";
    public static final String MEDIA_FILE = "multipart/form-data";
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse(MEDIA_TEXT + "; charset=utf-8");
    public static final MediaType MEDIA_TYPE_FILE = MediaType.parse(MEDIA_FILE + "; charset=utf-8");


    /**
     * Reassigned by every initRetrofit call and read through getApi.
     */
    private static Api api;

    private static class SingletonHolder {
        private static final HttpUtils INSTANCE = new HttpUtils();
    }

    public static Api getApi() {
        // Forces the holder to load, and its constructor builds retrofit and api; without this
        // call api could still be null.
        HttpUtils.getInstance();
        return api;
    }

    public static HttpUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpUtils() {
        initRetrofit();
    }

    public static void switchNetwrokPath(String url) {
        Constans.setNetworkPath(url);
        // Rebuilds immediately; if the singleton was not yet created, its constructor later
        // rebuilds once more from the same stored path.
        initRetrofit();
    }

    public static void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new ReqeustPrintInterceptor());
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(PrintGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constans.getNetworkPath())
                .build();

        L.e("  "+Constans.getNetworkPath());
        api = retrofit.create(Api.class);
    }

    public static <T>void originalToSubscribe(Observable<T> observable, Subscriber<T> subscriber) {

        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    /**
     * 用来统一处理Http 的 code and msg
     *
     * @param <T> Subscriber真正请求得到的数据类型
     */
    public static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> httpResult) {
            if (!isRequestSuccess(httpResult)) {
                //按code解析服务器异常
                throw new ApiException(httpResult.getCode(), httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }

    public static <T> void toSubscribe(Observable<HttpResult<T>> o, Subscriber<T> s) {

        // A null observable is ignored silently, and the subscriber gets no onNext, onError or
        // onCompleted.
        if (o == null) {
            return;
        }
        originalToSubscribe(o.map(new HttpUtils.HttpResultFunc<T>()), s);
    }


    /**
     * A null httpResult throws NullPointerException here.
     */
    public static <T> boolean isRequestSuccess(HttpResult<T> httpResult) {
        return httpResult.getCode() == CODE_REQUEST_SUCCESS;
    }
}
