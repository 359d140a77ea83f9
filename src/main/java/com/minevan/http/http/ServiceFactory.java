/*
 * Builds Retrofit services that share one OkHttpClient, which has 20-second connect, read and
 * write timeouts and a token-adding interceptor. Each service interface supplies its root address
 * through a public static BASE_URL field read by reflection. Responses go through the shared Gson
 * converter and the RxJava 2 call adapter. The single factory is created lazily, on the first
 * getInstance, through a holder class.
 */
package com.minevan.http.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.minevan.base.BasePreferences;
import com.minevan.base.account.AccountManager;
import com.minevan.base.builder.HobbyGsonBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务工厂。
 * 每个服务接口声明静态字段 BASE_URL 作为根地址；所有请求共用一个 OkHttpClient，
 * 请求头 token 带上登录用户的 token，未登录时带游客 token（sys/querySystemConfig 下发的 guestToken）。
 */
public class ServiceFactory {

    public static final String HEADER_TOKEN = "token";

    private static final int DEFAULT_TIMEOUT_SECONDS = 20;

    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;

    private ServiceFactory() {
        mGson = HobbyGsonBuilder.getGson();
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialized once, on first access, and the JVM makes that
         * initialization thread-safe without explicit locks.
         */
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 按接口的 BASE_URL 创建服务
     */
    public <S> S createService(Class<S> serviceClass) {
        // getField finds only public fields, including inherited ones, and get ignores its
        // argument for a static field. A missing or inaccessible field becomes an
        // IllegalArgumentException naming the interface.
        String baseUrl;
        try {
            Field field = serviceClass.getField("BASE_URL");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(serviceClass.getName() + " has no static BASE_URL field", e);
        }
        // A new Retrofit is built on each call, while the client and Gson are shared, so all
        // services use the same connection pool and interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 登录用户的 token，没有时用游客 token。
     * 先等 AccountManager 从本地读完账号（在请求线程上），避免启动后的第一批请求误用游客 token
     */
    static String currentToken() {
        AccountManager accountManager = AccountManager.getInstance();
        String token = accountManager.isLoginSync() ? accountManager.getToken() : null;
        if (TextUtils.isEmpty(token)) {
            token = BasePreferences.getKeyGuesssToken();
        }
        // Never returns null; an empty string means no token is available.
        return token == null ? "" : token;
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            String token = currentToken();
            // With no token, the request goes out unchanged rather than with an empty header.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(original);
            }
            // header replaces any token header the service already set on the request.
            Request request = original.newBuilder()
                    .header(HEADER_TOKEN, token)
                    .build();
            return chain.proceed(request);
        }
    }
}
