/*
 * Stand-in for the base library com.jd.appbase (its entity.ResInfo), written from the module's
 * reads; the library itself is not served.
 */
package com.jd.appbase.entity;

import java.util.List;

/** One of the user's menus or functions (code, shown name) with the ones under it. */
public class ResInfo {
    public String code;
    public String name;
    public List<ResInfo> subRess;
}
