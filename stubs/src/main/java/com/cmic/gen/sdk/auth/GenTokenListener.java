// Stand-in for the CMIC (China Mobile) one-tap login SDK: token / phone-info answer.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
