package com.rallevex.scaffold.manage.dns;

/**
 * Keeps the time-to-live window of resolved host addresses. Host names are resolved by the
 * system resolver; RetrofitWebApiImpl starts a new window before each request.
 */
public class HttpDnsHelper {

    /** How long a window lasts, in milliseconds. */
    private static final long TTL_MILLIS = 60 * 1000L;

    /** When the current window ends (0 until the first request). */
    private static long ttlEndTime;

    /**
     * Starts a new window when the current one has ended; a window still running is kept.
     */
    public static synchronized void initTTLTime() {
        long now = System.currentTimeMillis();
        if (now >= ttlEndTime) {
            ttlEndTime = now + TTL_MILLIS;
        }
    }
}
