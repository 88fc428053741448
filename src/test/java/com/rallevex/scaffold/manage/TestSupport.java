package com.rallevex.scaffold.manage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.utils.SharePreferencesUtils;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.retrofit.RetrofitWebApiImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.backend.Backend;

/**
 * Shared test support: the backend stand-in, the signed-in user, waiting for network replies.
 */
public final class TestSupport {

    private static final long TIMEOUT_MILLIS = 10_000;

    private TestSupport() {
    }

    /** Starts the backend stand-in (once per JVM), resets it to the seed and returns it. */
    public static Backend backend() {
        Backend backend = Backend.start();
        backend.reset();
        return backend;
    }

    /**
     * Plays the sign-in of the app: stores the backend state's "user" and "store" as plain JSON
     * where CommonUtils reads them (prefs key_user_info, key_store_info) and drops what
     * CommonUtils had cached. Edit backend().state() first to sign in someone else.
     */
    public static void signIn() {
        JsonObject state = Backend.start().state();
        Context context = BaseApplication.getInstance().getApplicationContext();
        CommonUtils.cleanStoreInfo();
        CommonUtils.userInfo = null;
        SharePreferencesUtils.writeStrConfig("key_user_info", state.get("user").toString(), context);
        SharePreferencesUtils.writeStrConfig("key_store_info", state.get("store").toString(), context);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + TIMEOUT_MILLIS + " ms");
            }
            pause();
        }
    }

    /**
     * Waits until no request is in flight (none queued or running in the client, none being
     * answered by the stand-in) and the main looper is idle, i.e. every reply has been delivered
     * and whatever it started has finished too.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        int quiet = 0;
        while (quiet < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = callsInClient() > 0 || Backend.start().inFlight() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            if (busy && System.currentTimeMillis() > end) {
                fail("requests still in flight after " + TIMEOUT_MILLIS + " ms");
            }
            if (quiet < 2) {
                pause();
            }
        }
    }

    /**
     * Calls queued or running in the OkHttp client behind RetrofitWebApiImpl (0 before its first
     * use). A call counts until its reply has been posted to the main looper.
     */
    private static int callsInClient() {
        try {
            Field instance = RetrofitWebApiImpl.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object impl = instance.get(null);
            if (impl == null) {
                return 0;
            }
            Field service = RetrofitWebApiImpl.class.getDeclaredField("mWebServiceInterface");
            service.setAccessible(true);
            Object handler = Proxy.getInvocationHandler(service.get(impl));
            for (Field field : handler.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    Retrofit retrofit = (Retrofit) field.get(handler);
                    Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
                    return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
                }
            }
            throw new IllegalStateException("no Retrofit behind RetrofitWebApiImpl");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
