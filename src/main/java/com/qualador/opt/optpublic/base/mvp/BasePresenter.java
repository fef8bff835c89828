package com.qualador.opt.optpublic.base.mvp;

/**
 * @Description MVP presenter接口基类方法
 */

public interface BasePresenter<T extends BaseView> {

    //可在此添加 Activity 生命周期
    void onStart();

    void onStop();

    /**
     * Links the presenter to its view; T must extend BaseView.
     */
    void attachView(T view);
}
