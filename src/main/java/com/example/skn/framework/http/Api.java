package com.example.skn.framework.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit services on the base URL (set by the Application from the base_url setting), and the
 * transformer that unwraps the server's envelope.
 */
public class Api {
    public static final String CODE_SUCCESS = "000";
    public static final String CODE_NOT_LOGON = "401";

    private static volatile String baseUrl = "http://127.0.0.1:8080/";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /** The server's base URL; a missing trailing / is added. */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** A service on the current base URL; every request carries the header token when token is not empty. */
    public static <T> T getDefault(Class<T> service, final String token) {
        OkHttpClient.Builder client = CLIENT.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder().header("token", token).build();
                    return chain.proceed(request);
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * code "000" gives data (null included); any other code is an ApiException(code, msg) that
     * RequestCallBack turns into onNotLogon ("401") or onFailure. Runs on io, delivers on main.
     */
    public static <T> Observable.Transformer<BaseEntity<T>, T> handlerResult() {
        return new Observable.Transformer<BaseEntity<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseEntity<T>> upstream) {
                return upstream.flatMap(new Func1<BaseEntity<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseEntity<T> entity) {
                        if (entity == null) {
                            return Observable.error(new IOException("empty response"));
                        }
                        if (CODE_SUCCESS.equals(entity.getCode())) {
                            return Observable.just(entity.getData());
                        }
                        return Observable.error(new ApiException(entity.getCode(), entity.getMsg()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
