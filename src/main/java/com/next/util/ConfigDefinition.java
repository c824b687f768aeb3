/*
 * Reading this action needs StandardApplication already created, since it takes its package name.
 */
package com.next.util;

import com.next.app.StandardApplication;

public class ConfigDefinition {
	// 需要重新登陆的广播
	public static String CORE_NOTIFICATION_LOGIN_RELOGIN = StandardApplication.getInstance().getPackageName() + "_core_notification_login_relogin";
}
