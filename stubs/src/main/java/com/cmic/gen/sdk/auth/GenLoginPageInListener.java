// Stand-in for the CMIC one-tap login SDK: tells whether the authorization page was opened.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject result);
}
