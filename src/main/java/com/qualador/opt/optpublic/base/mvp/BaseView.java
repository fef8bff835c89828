/*
 * Callbacks a presenter can invoke on its view: toggle loading, show a message.
 */
package com.qualador.opt.optpublic.base.mvp;

/**
 * @Description MVP View接口基类方法
 */

public interface BaseView {

    void showLoading();

    void hideLoading();

    void toastMsg(String msg);
}
