/*
 * Retrofit converter factory that parses response bodies with its own Gson instance and logs each
 * raw body.
 */
package com.bridetor.common.common.http.print;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ixvanor.mine.utils.L;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用Gson解析响应并打印响应体; 请求体不处理(返回null), 交给后面的GsonConverterFactory
 */
public class PrintGsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static PrintGsonConverterFactory create() {
        return new PrintGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The Gson adapter is looked up once per type, when Retrofit builds the converter, not
        // once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                // The body is read fully into a string so it can be both logged and parsed; the
                // finally block closes it even when parsing throws.
                String json = body.string();
                L.e(json);
                return adapter.fromJson(json);
            } finally {
                body.close();
            }
        };
    }
}
