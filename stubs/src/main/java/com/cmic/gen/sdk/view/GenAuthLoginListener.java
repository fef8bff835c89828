// Stand-in for the CMIC one-tap login SDK: called when login is tapped without the privacy box.
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);

    /** Lets the app continue (true) or stop (false) the login. */
    interface AuthLoginCallBack {
        void onAuthLoginCallBack(boolean proceed);
    }
}
