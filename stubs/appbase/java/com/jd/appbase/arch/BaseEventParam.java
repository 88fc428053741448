/*
 * Stand-in for the base library com.jd.appbase (its arch.BaseEventParam), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.arch;

/** One event from a view model to its screen: its type and an optional parameter. */
public class BaseEventParam {
    public int type;
    public Object param;

    public BaseEventParam(int type, Object param) {
        this.type = type;
        this.param = param;
    }
}
