package com.rallevex.scaffold.manage.entity;

/**
 * One entry of a bottom operation popup: the code the click handler switches on and its label.
 */
public class OperationInfo {
    public int btnCode;
    public String btnName;
}
