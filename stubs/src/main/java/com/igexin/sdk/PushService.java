// Stand-in for the Getui push SDK (com.igexin.sdk.PushService): an empty service; no push
// connection is kept.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
