// Stand-in for the Chuck HTTP inspector that the app carried under com.qualador.opt.chuck (no
// registry serves that copy). Nothing in the app feeds it requests, so its screen (ChuckActivity)
// shows that no HTTP traffic was captured.
package com.qualador.opt.chuck;

import android.content.Context;
import android.content.Intent;

public final class Chuck {
    private Chuck() {
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChuckActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
