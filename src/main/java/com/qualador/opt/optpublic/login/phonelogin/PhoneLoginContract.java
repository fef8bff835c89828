/*
 * Defines the phone-login contract between a presenter and its view. The presenter takes login and
 * verification-code requests. It answers through view callbacks for success, failure, focus
 * changes, a countdown started and stopped as a pair, the unregistered and un-checked-in states,
 * and raw errors.
 */
package com.qualador.opt.optpublic.login.phonelogin;

import com.qualador.opt.net.model.PhoneLoginModel;
import com.qualador.opt.optpublic.base.mvp.BasePresenter;
import com.qualador.opt.optpublic.base.mvp.BaseView;
import com.qualador.opt.optpublic.login.LoginModel;

public interface PhoneLoginContract {
    interface View extends BaseView {
        void loginSucceed (LoginModel loginResponse);

        void loginFailed (String userInfo);

        void changeFocus ();

        void startTimeDown();

        void stopTimeDown();

        void showUnregisteredView(String content);

        void showUnCheckInView(String content);

        void onErrorHappens(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        void login (PhoneLoginModel model);

        void getVerificationCode (String verificationCode);
    }
}
