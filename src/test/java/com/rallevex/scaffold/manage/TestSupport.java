package com.rallevex.scaffold.manage;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.utils.SharePreferencesUtils;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.retrofit.RetrofitWebApiImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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

    /** settle(), then idles past the screens' 300 ms auto refresh and waits for its replies. */
    public static void settleScreens() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the screen by its intent and settleScreens(); destroyStarted() ends it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(c);
        settleScreens();
        return c.get();
    }

    /** Pauses, stops and destroys the screens start() started (call it @After). */
    public static void destroyStarted() {
        for (ActivityController<?> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** The entry of the backend state's array key whose idName is id. */
    public static JsonObject item(String key, String idName, long id) {
        for (JsonElement e : Backend.start().state().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idName).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + id);
    }

    /** The product of the backend state with this skuId. */
    public static JsonObject product(long skuId) {
        return item("products", "skuId", skuId);
    }

    /** The last request the backend stand-in got with this functionId; null if none. */
    public static Backend.Received last(String functionId) {
        Backend.Received found = null;
        for (Backend.Received r : Backend.start().requests()) {
            if (functionId.equals(r.functionId)) {
                found = r;
            }
        }
        return found;
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row of the activity's R.id.recyclerView whose product name starts with namePrefix. */
    public static View row(Activity activity, String namePrefix) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.productNameTv);
            if (name != null && name.getText().toString().startsWith(namePrefix)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + namePrefix);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the view with the id, then settleScreens(). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        settleScreens();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    /** The latest dialog, which must be showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** The list with the id in the latest popup window. */
    public static ListView popupList(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The intent the activity started last, as the next screen gets it: through a Parcel. */
    public static Intent delivered(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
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
