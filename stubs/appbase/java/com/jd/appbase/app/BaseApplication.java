/*
 * Stand-in for the base library com.jd.appbase (its app.BaseApplication), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.jd.appbase.utils.SharePreferencesUtils;

/**
 * The manifest's application class. Keeps the application instance, the key that signs requests
 * and decrypts the stored user, and the counters that tell cached copies of the stored user and
 * store that they are stale.
 */
public class BaseApplication extends Application {

    /** Key of the stored (signed-in) user, as CommonUtils reads it. */
    private static final String KEY_USER_INFO = "key_user_info";

    /** Signs request bodies (MD5 of body + key) and is the DES key of the stored user. */
    private static final String SIGN_KEY = "appbase-local-sign-key";

    private static BaseApplication instance;

    /**
     * Static, so the counter keeps rising for the whole process, also across application instances:
     * a cache that saw one value never sees it again after a bump.
     */
    private static int updateUserInfoFlagCount = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getSignKey() {
        return SIGN_KEY;
    }

    public int getUpdateUserInfoFlagCount() {
        return updateUserInfoFlagCount;
    }

    /** Nothing here marks the stored store stale, so this counter never moves. */
    public int getUpdateStoreInfoFlagCount() {
        return 0;
    }

    /**
     * Signs the user out: drops the stored user and bumps the user counter, so the next read of the
     * user rereads the (now empty) store.
     */
    public void logOut() {
        SharePreferencesUtils.removeConfig(KEY_USER_INFO, this);
        updateUserInfoFlagCount++;
    }

    /** True for a test (debuggable) build. */
    public boolean istest() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
