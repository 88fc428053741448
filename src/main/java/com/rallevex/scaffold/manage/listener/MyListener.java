package com.rallevex.scaffold.manage.listener;

/**
 * A one-method callback: the caller hands back whatever its event carries (a menu code, a
 * position, a chosen skuId, ...).
 */
public interface MyListener {

    void onHandle(Object obj);
}
