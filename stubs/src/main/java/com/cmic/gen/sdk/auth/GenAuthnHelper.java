// Stand-in for the CMIC (China Mobile) one-tap login SDK (com.cmic.gen.sdk.auth.GenAuthnHelper):
// one-tap login is unavailable and nobody is ever signed in. getPhoneInfo and loginAuth answer
// resultCode RESULT_UNAVAILABLE with no token; loginAuth first tells the page-in listener that the
// authorization page did not open. The app therefore falls back to its own login. No network.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    /** resultCode of every answer: one-tap login unavailable (stand-in value, not a success code). */
    public static final String RESULT_UNAVAILABLE = "200999";
    public static final String DESC_UNAVAILABLE = "one-tap login unavailable (stand-in SDK)";

    private static volatile GenAuthnHelper instance;

    private GenLoginPageInListener pageInListener;
    private GenAuthThemeConfig themeConfig;

    private GenAuthnHelper() {
    }

    public static GenAuthnHelper getInstance(Context context) {
        GenAuthnHelper h = instance;
        if (h == null) {
            synchronized (GenAuthnHelper.class) {
                h = instance;
                if (h == null) {
                    h = new GenAuthnHelper();
                    instance = h;
                }
            }
        }
        return h;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        this.pageInListener = listener;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        this.themeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int requestCode) {
        if (listener != null) {
            listener.onGetTokenComplete(requestCode, unavailable());
        }
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        GenLoginPageInListener pageIn = pageInListener;
        if (pageIn != null) {
            pageIn.onLoginPageInComplete(RESULT_UNAVAILABLE, unavailable());
        }
        if (listener != null) {
            listener.onGetTokenComplete(requestCode, unavailable());
        }
    }

    /** No authorization page is ever shown, so there is nothing to close. */
    public void quitAuthActivity() {
    }

    private static JSONObject unavailable() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_UNAVAILABLE);
            result.put("desc", DESC_UNAVAILABLE);
        } catch (JSONException ignored) {
            // put with a non-null key and a String value does not throw
        }
        return result;
    }
}
