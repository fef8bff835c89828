package huawei

import android.content.Context
import com.huawei.hms.push.HmsMessaging

object HuaweiUtils {
    /**
     * Turns on automatic initialisation of Huawei push for this app.
     */
    fun init(context: Context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true)
    }
}
