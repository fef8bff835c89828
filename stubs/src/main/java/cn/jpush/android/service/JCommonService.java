// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService): an empty service the app
// subclasses; it binds to nothing and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
