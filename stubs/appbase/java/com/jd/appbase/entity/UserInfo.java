/*
 * Stand-in for the base library com.jd.appbase (its entity.UserInfo), written from the module's
 * reads; the library itself is not served.
 */
package com.jd.appbase.entity;

import java.util.List;

/** The signed-in user, stored under key_user_info. */
public class UserInfo {
    public String userPin;
    public String dadaPin;
    public String phone;
    public String orgCode;
    /** The user's menus, each with its functions in subRess. */
    public List<ResInfo> ress;

    public String getUserPin() {
        return userPin;
    }

    public String getDadaPin() {
        return dadaPin;
    }
}
