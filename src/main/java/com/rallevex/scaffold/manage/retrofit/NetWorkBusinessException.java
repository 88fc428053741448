/*
 * Checked exception that carries only a message, which it hands to Exception's constructor.
 */
package com.rallevex.scaffold.manage.retrofit;

public class NetWorkBusinessException extends Exception {
    public NetWorkBusinessException(String str) {
        super(str);
    }
}
