/*
 * Checked exception holding a message; uploadBuglyException wraps error text in it so the text can
 * be posted to Bugly.
 */
package com.rallevex.scaffold.manage.retrofit;

/**
 * 网络异常
 */
public class NetWorkException extends Exception {
    public NetWorkException(String str) {
        super(str);
    }
}
