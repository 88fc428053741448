package com.rallevex.scaffold.manage.common;

import android.os.Environment;

import java.io.File;

/**
 * Constants shared by the network layer and the file helpers.
 */
public interface IConstant {

    /**
     * The backend every request is sent to (RequestEntity url and Retrofit base URL). A setting:
     * the system property manage.baseUrl, by default this machine's loopback.
     */
    String BASE_URL = System.getProperty("manage.baseUrl", "http://127.0.0.1:18089/");

    /**
     * Root folder on external storage for the module's files; CommonUtils.getDirPath appends a
     * sub folder name to it, so it ends with a separator.
     */
    String ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "rallevex" + File.separator;
}
