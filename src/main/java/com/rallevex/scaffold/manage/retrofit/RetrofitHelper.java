/*
 * Collects connection settings through its Builder and turns them into a Retrofit instance. Each
 * getRetrofit call builds a fresh OkHttpClient with the timeouts in seconds and the allowed
 * connection specs. It then builds a Retrofit whose callbacks are posted to the main looper. The
 * Builder defaults both timeouts to 10 seconds and leaves https off. baseUrl has no default, and a
 * null one makes the Retrofit builder throw.
 */
package com.rallevex.scaffold.manage.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance behind RetrofitWebApiImpl: base URL, timeouts in seconds, and
 * whether https is allowed besides plain http.
 */
public class RetrofitHelper {

    /**
     * These are copied from the builder when build runs, so changing the builder afterwards does
     * not affect this helper.
     */
    private final String baseUrl;
    private final boolean httpsFlag;
    private final long connectTimeout;
    private final long readTimeout;

    private RetrofitHelper(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.httpsFlag = builder.httpsFlag;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    /**
     * Replies are delivered on the main thread, where the callers update their views.
     */
    public Retrofit getRetrofit(Context context) {
        // Each call creates its own client, so two Retrofit instances from one helper share no
        // connection pool. With httpsFlag false, only CLEARTEXT is allowed, and https URLs fail to
        // connect.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .connectionSpecs(httpsFlag
                        ? Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
                        : Collections.singletonList(ConnectionSpec.CLEARTEXT))
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit hands each callback Runnable to this executor, which posts it to the main
        // looper. An enqueued call's onResponse then runs on the UI thread.
        Executor mainThread = mainHandler::post;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .build();
    }

    public static class Builder {

        private String baseUrl;
        private boolean httpsFlag;
        /**
         * An untouched Builder yields 10-second connect and read timeouts.
         */
        private long connectTimeout = 10;
        private long readTimeout = 10;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** true: https as well as plain http; false: plain http only. */
        public Builder setHttpsFlag(boolean httpsFlag) {
            this.httpsFlag = httpsFlag;
            return this;
        }

        /** In seconds. */
        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /** In seconds. */
        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Nothing is validated here. A negative timeout only fails when getRetrofit passes it to
         * OkHttp, which throws IllegalArgumentException.
         */
        public RetrofitHelper build() {
            return new RetrofitHelper(this);
        }
    }
}
