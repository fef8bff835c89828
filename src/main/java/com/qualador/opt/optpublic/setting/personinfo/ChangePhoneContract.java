/*
 * Defines the view and presenter for changing the bound phone number. The presenter requests a
 * verification code and submits the change, and the view answers with countdown, focus, error and
 * success callbacks.
 */
package com.qualador.opt.optpublic.setting.personinfo;

import com.qualador.opt.optpublic.base.mvp.BasePresenter;
import com.qualador.opt.optpublic.base.mvp.BaseView;

public interface ChangePhoneContract {

    interface View extends BaseView {
        void startTimeDown();

        void stopTimeDown();

        void onErrorHappens(Throwable e);

        void showUnCheckInView(String message);

        void changeFocus();

        /**
         * 换绑手机成功
         */
        void changePhoneSucceed();
    }

    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(String phone);

        void changePhone(ChangePhoneModel model);
    }
}
