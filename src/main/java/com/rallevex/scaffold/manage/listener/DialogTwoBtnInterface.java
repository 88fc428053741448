package com.rallevex.scaffold.manage.listener;

/**
 * The two buttons of a confirm dialog.
 */
public interface DialogTwoBtnInterface {

    void leftBtnInterface();

    void rightBtnInterface();
}
