/*
 * Sends the app's HTTP calls through one Retrofit service and turns each reply into a BaseResult
 * subclass that the caller chooses. netRequest is the public entry: it passes the request to
 * getNetRequest with an adapter callback, and that adapter acts on some business codes by opening
 * app screens before the caller sees anything. getNetRequest logs the request and the reply, and
 * can post both as sticky EventBus log events. It then picks a form POST or a query GET, parses
 * the raw body itself and reports problems to Bugly through uploadBuglyException. The only shared
 * state is the singleton and its service proxy, built once in the private constructor.
 */
package com.rallevex.scaffold.manage.retrofit;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.IConstant;
import com.rallevex.scaffold.manage.dns.HttpDnsHelper;
import com.rallevex.scaffold.manage.entity.SendAutoPrintLogsEvent;
import com.rallevex.scaffold.manage.utils.SpUtils;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.network.WebApiInterface;
import com.jd.appbase.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RetrofitWebApiImpl implements WebApiInterface {

    private static RetrofitWebApiImpl instance;

    /**
     * Creates the single instance on first use, checking again under the class lock before
     * constructing it.
     */
    public static RetrofitWebApiImpl getIns() {
        if (instance == null) {
            synchronized (RetrofitWebApiImpl.class) {
                if (instance == null) {
                    instance = new RetrofitWebApiImpl();
                }
            }
        }
        return instance;
    }

    private RetrofitWebApiImpl() {
        // The Retrofit setup runs once here and every later request reuses this proxy, so the base
        // URL, the HTTPS flag and both timeouts of 15 apply to all calls.
        mWebServiceInterface =
                new RetrofitHelper.Builder()
                        .setBaseUrl(IConstant.BASE_URL)
                        .setHttpsFlag(true)
                        .setConnectTimeout(15)
                        .setReadTimeout(15)
                        .build()
                        .getRetrofit(BaseApplication.getInstance()).create(WebServiceInterface.class);
    }

    /**
     * Assigned only in the constructor above; being final it cannot be replaced later, so changing
     * endpoints means changing the builder call.
     */
    private final WebServiceInterface mWebServiceInterface;

    @Override
    public <T> void netRequest(RequestEntity requestEntity, Class<T> result, @NonNull HttpRequestCallBack<T> httpRequestCallBack) {

        // The adapter sits between transport and caller: transport errors pass straight through,
        // while a parsed BaseResult is checked for codes that need app-wide handling.
        getNetRequest(requestEntity, result, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                httpRequestCallBack.onStart();
            }

            @Override
            public void onSuccess(BaseResult response) {
                if (response != null) {
                    // Codes 200, 201 and 202 are handled as a session problem, not as success: the
                    // caller gets onFailure with the server message. Unless the request's
                    // functionId is in CommonParameter.WHITELIST, the user is also logged out and
                    // the login screen opens. For example, code 201 for a whitelisted functionId
                    // only fails the call, while for any other functionId it also logs out.
                    if (response.code == 200 || response.code == 201 || response.code == 202) {
                        httpRequestCallBack.onFailure(null, response.code, response.msg);
                        if (!CommonParameter.WHITELIST.contains(requestEntity.getParams().get("functionId"))) {
                            BaseApplication.getInstance().logOut();
                            Intent intent = new Intent();
                            intent.setClassName(BaseApplication.getInstance(), "cn.rallevex.scaffold.activity.LoginActivity");
                            // The start comes from the application context rather than from an
                            // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.getInstance().startActivity(intent);
                        }
                    } else {
                        if (response.code == 301) {
                            // Code 301 fails the call with an empty message and opens the
                            // low-version screen, passing the server's msg and detail as extras.
                            httpRequestCallBack.onFailure(null, response.code, "");
                            Intent intent = new Intent();
                            intent.setClassName(BaseApplication.getInstance(), "cn.rallevex.scaffold.activity.LowVersionDisableActivity");
                            intent.putExtra("msg", response.msg);
                            intent.putExtra("detail", response.detail);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.getInstance().startActivity(intent);
                        } else {
                            // Every other code reaches the caller as success, including codes that
                            // are not HTTP_RESPOND_SUCESS. The unchecked cast holds because
                            // getNetRequest built the object from the same result class, so T must
                            // be that BaseResult subclass.
                            httpRequestCallBack.onSuccess((T) response);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                httpRequestCallBack.onFailure(e, code, msg);
            }
        });
    }

    /**
     * 核心网络请求实现
     */
    private <T> void getNetRequest(RequestEntity requestEntity, Class<T> result, @NonNull HttpRequestCallBack<BaseResult> httpRequestCallBack) {
        // A sticky SendAutoPrintLogsEvent, which EventBus keeps for subscribers that register
        // later, is posted only when the functionId is non-empty and the stored flag
        // flutter.send_net_log_disable reads false, with false as its default.
        if (null != requestEntity) {
            //入参打印
            LogUtils.w("network", "入参" + requestEntity.toString());
            String functionId = getFunctionId(requestEntity);
            if (!TextUtils.isEmpty(functionId) && !SpUtils.readBooleanConfig("flutter.send_net_log_disable", false)) {
                EventBus.getDefault().postSticky(new SendAutoPrintLogsEvent(
                        3, String.valueOf(System.currentTimeMillis()),
                        functionId, requestEntity.toString()));
            }
        }

        HttpDnsHelper.initTTLTime();
        Call<ResponseBody> responseBodyCall;
        // method 1 sends the params as a form-encoded POST body; any other value sends them as GET
        // query parameters. The url goes through @Url, so Retrofit resolves it against the base
        // URL set in the constructor.
        if (requestEntity.method == 1) {
            responseBodyCall = mWebServiceInterface.postWithMap(requestEntity.url, requestEntity.getParams());
        } else {
            responseBodyCall = mWebServiceInterface.getWithMap(requestEntity.url, requestEntity.getParams());
        }
        if (responseBodyCall != null) {
            // onStart fires synchronously before the call is queued, so the caller sees it before
            // any reply or failure.
            httpRequestCallBack.onStart();
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    ResponseBody responseBody = response.body();

                    // Retrofit leaves body() null for a non-2xx HTTP status and puts the content
                    // in errorBody. That text becomes the failure message with code -1. If reading
                    // it throws, the exception is passed instead, with an empty message.
                    if (null == responseBody) {
                        String errorText = "";
                        Exception exception = null;
                        try {
                            errorText = response.errorBody().string();
                        } catch (Exception e) {
                            exception = e;
                        }
                        httpRequestCallBack.onFailure(exception, -1, errorText);
                        uploadBuglyException("网络异常 functionId：" + getFunctionId(requestEntity) + " " + errorText);
                    } else {
                        String str = "";
                        try {
                            // string() consumes and closes the body, so the text is read once into
                            // str and reused for logging, parsing and reports.
                            str = responseBody.string();
                            LogUtils.w("network", "host：" + getHostIp(response) + " functionId：" + getFunctionId(requestEntity) + " 出参" + str);
                            if (!SpUtils.readBooleanConfig("flutter.send_net_log_disable", false)
                                    && !TextUtils.isEmpty(getFunctionId(requestEntity))) {
                                EventBus.getDefault().postSticky(new SendAutoPrintLogsEvent(
                                        3, String.valueOf(System.currentTimeMillis()),
                                        getFunctionId(requestEntity), str));
                            }
                            // A fresh instance of the caller's class parses the reply through
                            // parserT, because the service returns a raw ResponseBody and no
                            // Retrofit converter is involved. result therefore needs an accessible
                            // no-argument constructor and must extend BaseResult; otherwise the
                            // catch blocks below turn the reply into a failure.
                            BaseResult t = (BaseResult) ((BaseResult) result.newInstance()).parserT(str);

                            // bugly上报
                            if (t.code != CommonParameter.HTTP_RESPOND_SUCESS && !"taskModeBatchPickGoodsAuto/taskBatchUpWallOrPackingDetail".equals(getFunctionId(requestEntity))) {
                                uploadBuglyException("业务异常： functionId：" + getFunctionId(requestEntity) + " response:" + str);
                            }

                            httpRequestCallBack.onSuccess(t);
                        } catch (InstantiationException e) {
                            httpRequestCallBack.onFailure(e, -1, "实例化转换异常");
                            uploadBuglyException("实例化转换异常：host：" + getHostIp(response) + " functionId：" + getFunctionId(requestEntity) + " " + str);
                            e.printStackTrace();
                        } catch (JsonSyntaxException e) {
                            httpRequestCallBack.onFailure(e, -1, "数据转换异常");
                            e.printStackTrace();
                            uploadBuglyException("数据转换异常：host：" + getHostIp(response) + " functionId：" + getFunctionId(requestEntity) + " " + str);
                        } catch (Exception e) {
                            httpRequestCallBack.onFailure(e, -1, "网络繁忙，请稍后再试~");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    httpRequestCallBack.onFailure(t, -1, "网络繁忙，请稍后再试");
                    uploadBuglyException("网络异常：" + getFunctionId(requestEntity) + " " + t.toString());
                }
            });
        }
    }

    /**
     * Wraps the text in NetWorkException so Bugly records it as a caught exception, not a crash.
     * Empty text is skipped, and any error from reporting is swallowed so it cannot escape into
     * the network callback.
     */
    final void uploadBuglyException(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                CrashReport.postCatchedException(new NetWorkException(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the host of the URL that produced the raw response, which is an IP address only if
     * that URL used one. Any null step leaves the empty string, so log lines still build.
     */
    final String getHostIp(Response<ResponseBody> response) {
        String hostIp = "";
        if (response != null) {
            okhttp3.Response rawResponse = response.raw();
            if (rawResponse != null) {
                Request request = rawResponse.request();
                if (request != null) {
                    HttpUrl httpUrl = request.url();
                    if (httpUrl != null) {
                        hostIp = httpUrl.host();
                    }
                }
            }
        }
        return hostIp;
    }

    /**
     * Returns "" for a null entity or parameter map, but null when the map has no functionId
     * entry; callers test the value with TextUtils.isEmpty, which treats both as empty.
     */
    final String getFunctionId(RequestEntity requestEntity) {
        if (requestEntity == null || requestEntity.getParams() == null) {
            return "";
        }
        return requestEntity.getParams().get("functionId");
    }

    /**
     * Both methods return the raw ResponseBody so getNetRequest can log the exact text before
     * parsing it.
     */
    public interface WebServiceInterface {

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postWithMap(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Call<ResponseBody> getWithMap(@Url String url, @QueryMap Map<String, String> params);
    }

}
