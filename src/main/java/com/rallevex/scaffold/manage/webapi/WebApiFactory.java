package com.rallevex.scaffold.manage.webapi;

import com.rallevex.scaffold.manage.retrofit.RetrofitWebApiImpl;
import com.jd.appbase.network.WebApiInterface;

/**
 * Hands out the WebApiInterface the screens send their requests through.
 */
public class WebApiFactory {

    public static WebApiInterface getWebApiImpl() {
        return RetrofitWebApiImpl.getIns();
    }
}
