/*
 * OkHttp interceptor that logs the method and URL before passing the request on, then logs the
 * status code and URL once the response returns. The response itself is returned unchanged.
 */
package com.bridetor.common.common.http;

import com.ixvanor.mine.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求的方法、地址和响应码
 */
public class ReqeustPrintInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        L.e(request.method() + " " + request.url());
        Response response = chain.proceed(request);
        L.e(response.code() + " " + request.url());
        return response;
    }
}
