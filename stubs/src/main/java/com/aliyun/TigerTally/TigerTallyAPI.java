// Stand-in for the Aliyun TigerTally (anti-bot / WAF) SDK (com.aliyun.TigerTally.TigerTallyAPI):
// no native library, no device collection, no network. init answers not-initialised (-1),
// vmpSign signs nothing (null, so no wToken header is added), cptCheck answers 0 (no captcha
// demanded), and the captcha from cptCreate cannot be solved (see TTCaptcha).
package com.aliyun.TigerTally;

import android.app.Activity;
import android.app.Application;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

public class TigerTallyAPI {
    public static final int RESULT_NOT_INITIALISED = -1;

    public enum CollectType {
        DEFAULT,
        NOT_GRANTED
    }

    private static volatile String account = "";

    private TigerTallyAPI() {
    }

    public static int init(Application application, String appKey, CollectType collectType) {
        return RESULT_NOT_INITIALISED;
    }

    public static void setAccount(String acc) {
        account = acc == null ? "" : acc;
    }

    /** No signature is produced: always null. */
    public static String vmpSign(int type, byte[] input) {
        return null;
    }

    public static TTCaptcha cptCreate(Activity activity, TTCaptcha.TTOption option, TTCaptcha.TTListener listener) {
        return new TTCaptcha(activity, option, listener);
    }

    /** 0: the response does not demand a captcha (nothing is checked by this stand-in). */
    public static int cptCheck(String cookie, String body) {
        return 0;
    }

    public static String getAccountForTest() {
        return account;
    }
}
