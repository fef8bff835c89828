// Stand-in for the Huawei HiAI Vision SDK card detector (obfuscated package/name as imported by
// HuaweiCardVision.kt): q() answers "unavailable" (-1, the caller needs 0), H(config) only keeps
// the config, and A(frame, result, callback) recognises nothing, leaves result untouched and
// answers -1.
package ig;

import android.content.Context;

import com.huawei.hiai.vision.visionkit.text.config.c_2;

public class a_2 {
    public static final int RESULT_UNAVAILABLE = -1;

    private c_2 config;

    public a_2(Context context) {
    }

    public int q() {
        return RESULT_UNAVAILABLE;
    }

    public void H(c_2 config) {
        this.config = config;
    }

    public int A(gg.f_2 frame, Object result, Object callback) {
        return RESULT_UNAVAILABLE;
    }
}
