/*
 * Keeps one shared downloader that saves assets into a temp folder in the cache and runs each
 * download on its own thread. The first call to the static a(...) creates the instance, emptying
 * and recreating the temp folder for its cache key. Later calls return that same instance and
 * ignore their arguments until a() clears it. Download requests read connect and read timeouts in
 * seconds from the config JSON, with a default of 5, and pass them on in milliseconds.
 */
package com.ironsource.sdk.l;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.environment.thread.a_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class d_2 {
    public d_2(String cacheKey, JSONObject config) {
        this.b = cacheKey;
        Looper looper = a_2.a();
        // The looper from a_2.a() is given to the c constructor; the resulting object in field a
        // is passed to each download started by a(requestData, assetUrl).
        this.a = new c(looper);

        this.c = config;

        // Start from an empty temp folder
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheKey, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheKey, "temp"));
    }


    /**
     * Config JSON from the first construction, read for timeout values.
     */
    public final JSONObject c;
    public c a;
    public final String b;
    /**
     * Singleton slot, set by the static a(...) and cleared by a().
     */
    public static d_2 e;


    public static synchronized d_2 a(
            String cacheKey, a_2 looperProvider, JSONObject config) {

        if (e == null) {
            e = new d_2(cacheKey, config);
        }
        return e;
    }


    /**
     * True while the thread from the latest a(requestData, assetUrl) call is still running; false
     * before any download has started.
     */
    public final boolean b() {
        Thread thread = d;
        return thread != null && thread.isAlive();
    }

    /**
     * Holds the most recent download thread; each new request replaces it without waiting for the
     * previous one.
     */
    public Thread d;

    public final void a(com.ironsource.sdk.h.c requestData, String assetUrl)
    {
        // optInt returns 5 when the key is missing or not numeric; for example, a missing key
        // gives 5 s, passed on as 5000 ms.
        int connectionTimeout = c.optInt("connectionTimeout", 5);
        int readTimeout = c.optInt("readTimeout", 5);

        F1.a_2 downloadParams = new F1.a_2(
                requestData,
                assetUrl,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp"));
        Runnable downloadRunnable = new F1.c(
                               downloadParams,
                               a);
        // The thread starts at once and is kept in d so that b() can report on it.
        d = new Thread(downloadRunnable);
        d.start();
    }


    public Thread a(
            com.ironsource.sdk.h.c requestData,
            String assetUrl,
            int connectionTimeoutInSec,
            int readTimeoutInSec,
            Handler handler) {
        // A value of 0 or less falls back to the config; for example, arguments 0 and 10 give the
        // configured connect timeout (or 5) and a 10 s read timeout.
        int connectionTimeout = connectionTimeoutInSec <= 0 ? c.optInt("connectionTimeout", 5) : connectionTimeoutInSec;
        int readTimeout = readTimeoutInSec <= 0 ? c.optInt("readTimeout", 5) : readTimeoutInSec;
        F1.a_2 downloadParams = new F1.a_2(
                requestData,
                assetUrl,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp"));
        Runnable downloadRunnable = new F1.c(
                downloadParams,
                handler);

        // Unlike the other overload, this thread is neither started nor stored in d, so b() does
        // not track it, and the caller's handler goes to the task in place of field a.
        return new Thread(downloadRunnable);
    }


    public final synchronized void a() {
        // Clearing the singleton makes the next static a(...) build a new instance, which empties
        // the temp folder again.
        e = null;

        if (a != null) {
            // Clears that object's a field and then drops this instance's reference to it.
            a.a = null;
            a = null;
        }
    }

}
