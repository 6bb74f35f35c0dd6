/*
 * Keeps the process-wide Application in a static field, so code without a Context can reach
 * resources and shared objects. onCreate sets that instance and initialises OneSignal.
 * getHttpClient and getGson build their objects on the first call and return the same one
 * afterwards.
 */
package com.lanmemex.video;

import android.app.Application;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import android.support.multidex.MultiDex;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import unnamed.RequestWrapper;
import unnamed.HttpClientFactory;
import unnamed.dqc;

public class TheVideoStatusApp extends Application {

    /**
     * Null until onCreate runs; activities and fragments that call getInstance are created only
     * after Application.onCreate.
     */
    private static TheVideoStatusApp instance;
    private OkHttpClient httpClient;
    private Gson gson;

    public static TheVideoStatusApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dqc.c(this);
        OneSignal.startInit(this)
                .autoPromptLocation(false)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    public OkHttpClient getHttpClient() {
        // Built once, with a JSON Content-Type header and 270-second read and connect timeouts.
        if (httpClient == null) {
            HttpClientFactory.HttpClientBuilder clientBuilder = new HttpClientFactory.HttpClientBuilder();

            ArrayMap<String, String> headers = new ArrayMap<>();
            headers.put("Content-Type", "application/json");
            clientBuilder.addHeaders(headers);

            httpClient = clientBuilder
                    .readTimeout(270L, TimeUnit.SECONDS)
                    .connectTimeout(270L, TimeUnit.SECONDS)
                    .build();
        }

        return httpClient;
    }

    public Gson getGson() {
        if (gson == null) {
            RequestWrapper.RequestWrapperBuilder requestWrapperBuilder = new RequestWrapper.RequestWrapperBuilder();
            gson = requestWrapperBuilder.build();
        }
        return gson;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate loads classes from secondary dex files.
        MultiDex.install(this);
    }
}
