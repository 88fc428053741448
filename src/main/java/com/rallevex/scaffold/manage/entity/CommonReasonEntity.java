package com.rallevex.scaffold.manage.entity;

/**
 * One stop-sale reason: its code (0 is the "请选择" prompt, 299 a reason the user types) and the
 * name shown. Reason lists show toString(), the name.
 */
public class CommonReasonEntity {
    public int code;
    public String name;

    public CommonReasonEntity(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
