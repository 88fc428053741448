/*
 * Exercises the app's network path: PlatformNetRequest builds a RequestEntity,
 * WebApiFactory.getWebApiImpl().netRequest sends it, and the outcome lands in an
 * HttpRequestCallBack. One test sends to the Backend and checks the station id, trace id, platform
 * code and an MD5 signature over the body plus the sign key. The other points the request at a
 * local HttpServer and checks how reply codes route to success, failure, the login screen or the
 * low-version screen. Heard records what each callback received, and TestSupport.await polls its
 * done() before the assertions run.
 */
package com.rallevex.scaffold.manage.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.rallevex.scaffold.manage.TestSupport;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.StopSaleReasonResult;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

/** Requests built by PlatformNetRequest, sent and answered through RetrofitWebApiImpl. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPathTest {

    /** What a callback heard. */
    static class Heard<T> implements HttpRequestCallBack<T> {
        /**
         * started is set by onStart. success and failureCode stay null until an outcome arrives,
         * and done() checks exactly that.
         */
        boolean started;
        T success;
        Integer failureCode;
        String failureMsg;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onSuccess(T result) {
            success = result;
        }

        @Override
        public void onFailure(Throwable e, int code, String msg) {
            failureCode = code;
            failureMsg = msg;
        }

        /**
         * True on either outcome. A success delivering a null result would not count as done.
         */
        boolean done() {
            return success != null || failureCode != null;
        }
    }

    /**
     * Written by startServer and send. The handler reads status and reply when each request
     * arrives, so every send sets the answer to its own request.
     */
    private HttpServer server;
    private int status;
    private String reply;

    @After
    public void stopServer() {
        // Only the reply-code test starts a server, so the field may still be null here.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void requestReachesTheBackendSignedWithStationAndTrace() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signIn();
        Heard<BaseResult> heard = new Heard<>();

        // The request carries a performance date. await waits until either callback has fired.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.queryPerformanceResult("2024-05"), BaseResult.class, heard);
        TestSupport.await(heard::done);

        assertTrue(heard.started);
        assertNotNull("any code but 200-202 and 301 reaches onSuccess", heard.success);
        Backend.Received received = backend.requests().get(0);
        assertEquals("performance/queryPerformanceResult", received.functionId);
        JsonObject body = received.body;
        assertEquals(backend.state().getAsJsonObject("store").get("stationId").getAsLong(), body.get("stationId").getAsLong());
        assertEquals("2024-05", body.get("performanceDate").getAsString());
        assertTrue(body.has("traceId"));
        // The expected signature is the MD5 of the sent body param with the sign key appended, as
        // 32 hex digits. The sent signKey is lowercased before comparing, so its case does not
        // matter.
        String signed = received.params.get("body") + BaseApplication.getInstance().getSignKey();
        // %032x pads to 32 digits, because BigInteger drops leading zeros from the digest.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, received.params.get("signKey").toLowerCase());
        assertEquals("android", received.params.get("platCode"));
    }

    @Test
    public void repliesReachTheRightCallback() throws Exception {
        TestSupport.signIn();
        startServer();
        Application app = RuntimeEnvironment.getApplication();

        // A code 0 reply parses into StopSaleReasonResult, with noSaleMap keyed by integer.
        Heard<StopSaleReasonResult> ok = send(200, "{\"code\":0,\"msg\":\"成功\",\"result\":{\"noSaleMap\":{\"3\":\"缺货\"}}}");
        assertEquals(0, ok.success.code);
        assertEquals("缺货", ok.success.result.noSaleMap.get(3));

        // A nonzero code other than 200 to 202 and 301 still reaches onSuccess and starts no
        // screen.
        assertEquals(7, send(200, "{\"code\":7,\"msg\":\"busy\"}").success.code);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Codes 200 to 202 fail with the reply's msg, start the login screen and clear the user's
        // rights. signIn runs again on each round because each round logs out.
        for (int code = 200; code <= 202; code++) {
            TestSupport.signIn();
            Heard<StopSaleReasonResult> out = send(200, "{\"code\":" + code + ",\"msg\":\"expired\"}");
            assertEquals(code, (int) out.failureCode);
            assertEquals("expired", out.failureMsg);
            Intent login = shadowOf(app).getNextStartedActivity();
            assertEquals("cn.rallevex.scaffold.activity.LoginActivity", login.getComponent().getClassName());
            assertNull("logged out", CommonUtils.getUserInfo().ress);
        }

        // Code 301 fails and starts the low-version screen, passing msg as an extra.
        Heard<StopSaleReasonResult> old = send(200, "{\"code\":301,\"msg\":\"please update\"}");
        assertEquals(301, (int) old.failureCode);
        Intent lowVersion = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.rallevex.scaffold.activity.LowVersionDisableActivity", lowVersion.getComponent().getClassName());
        assertEquals("please update", lowVersion.getStringExtra("msg"));

        // HTTP 502 fails with code -1 and the raw body as the message. A 200 whose body is not
        // JSON also fails with -1. Neither case starts a screen.
        Heard<StopSaleReasonResult> error = send(502, "gateway down");
        assertEquals(-1, (int) error.failureCode);
        assertEquals("gateway down", error.failureMsg);
        assertEquals(-1, (int) send(200, "<html>not json").failureCode);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A server of the test's own that answers each request with the given status and text. */
    private void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each exchange gets the current status and reply, with the content length taken from the
        // UTF-8 bytes.
        server.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /** Sends the screens' stop-sale-reason request to the test's server, which answers as given. */
    private Heard<StopSaleReasonResult> send(int status, String reply) {
        this.status = status;
        this.reply = reply;
        RequestEntity request = PlatformNetRequest.getStopSaleReasonAction();
        // The url is replaced so the request reaches the local server rather than the host it was
        // built for.
        request.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Heard<StopSaleReasonResult> heard = new Heard<>();
        WebApiFactory.getWebApiImpl().netRequest(request, StopSaleReasonResult.class, heard);
        TestSupport.await(heard::done);
        TestSupport.settle();
        return heard;
    }
}
