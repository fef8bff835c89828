/*
 * Callback that receives a single string result.
 */
package com.qualador.opt.optpublic.web.support;

public interface CallBackFunction {
    void onCallBack(String data);
}
