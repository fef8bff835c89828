/*
 * Registers the GeTui SDK's push service under the app's own class.
 */
package com.qualador.opt.im

import com.igexin.sdk.PushService

class GeTuiPushService : PushService()
