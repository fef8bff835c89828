/*
 * Extends the JPush common service unchanged, under this app's own class.
 */
package com.qualador.opt.im.jpush;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
