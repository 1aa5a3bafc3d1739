/*
 * Configures Retrofit and RxJava for callers that hold an instance. initRetrofit builds a client
 * for a given base URL. toSubscribe maps each HttpResult through HttpResultFunc, then runs the
 * request on the io scheduler and delivers results on the Android main thread. switchNetwrokPath
 * only forwards to HttpUtils, so clients built here keep their own URL.
 */
package com.bridetor.common.common.http;

import com.bridetor.common.common.http.print.PrintGsonConverterFactory;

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

public class HttpOperation {

    /**
     * 操作码
     */
    public static final int CODE_REQUEST_SUCCESS = 1;// 请求成功
    public static final String MEDIA_TEXT = "application/x-www-form-urlencoded";
    public static final String MEDIA_FILE = "multipart/form-data";
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse(MEDIA_TEXT + "; charset=utf-8");
    public static final MediaType MEDIA_TYPE_FILE = MediaType.parse(MEDIA_FILE + "; charset=utf-8");
    /**
     * Shared by every instance and thread; each failed result overwrites it, so it holds only the
     * latest ApiException.
     */
    static ApiException apiException;
    private static final int DEFAULT_TIMEOUT = 20;



    public void switchNetwrokPath(String url) {
        HttpUtils.switchNetwrokPath(url);
    }

    /**
     * Builds a new Retrofit on each call and caches nothing; Retrofit rejects a path that does not
     * end in "/". Only the connect timeout is set, to 20 seconds. Converter factories are tried in
     * the order added, so PrintGsonConverterFactory gets the first chance.
     */
    public Retrofit initRetrofit(String path){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new ReqeustPrintInterceptor());
        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(PrintGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(path)
                .build();
    }



    public <T>void originalToSubscribe(Observable<T> observable, Subscriber<T> subscriber) {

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
            // A code other than 1 throws inside map, so RxJava delivers the ApiException to the
            // subscriber's onError instead of onNext.
            if (!isRequestSuccess(httpResult)) {
                apiException = new ApiException(httpResult.getCode(), httpResult.getMsg());
                throw apiException;
            }
            return httpResult.getData();
        }
    }


    public  <T> void toSubscribe(Observable<HttpResult<T>> o, Subscriber<T> s) {
        originalToSubscribe(o.map(new HttpOperation.HttpResultFunc<T>()), s);
    }


    public static <T> boolean isRequestSuccess(HttpResult<T> httpResult) {
        return httpResult.getCode() == CODE_REQUEST_SUCCESS;
    }



}
