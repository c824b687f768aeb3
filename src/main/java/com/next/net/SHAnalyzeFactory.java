/*
 * Parses a raw response body into a task's SHRespinfo, mResult and mExtra. Empty bytes, text that
 * fails to parse, or JSON without "code" are first offered to the one static extension delegate;
 * if it does not return true, the task gets a fresh SHRespinfo with code -100001. A response with
 * code -5 sends two broadcasts, one with CORE_NOTIFICATION_LOGIN_TIMEOUT and one with
 * ConfigDefinition's relogin action.
 */
package com.next.net;

import android.content.Intent;
import android.util.Log;

import com.next.app.StandardApplication;
import com.next.util.ConfigDefinition;

import java.io.IOException;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class SHAnalyzeFactory {
	/**
	 * Built once when the class is initialized, so StandardApplication.getInstance() must already
	 * return the running application by then.
	 */
	public static String CORE_NOTIFICATION_LOGIN_TIMEOUT = StandardApplication.getInstance().getPackageName() + "_core_notification_login_timeout";
	private static SHAnalyzeFactoryExtention delegate;
	
	public static void analyze(SHTask task, byte[] data) throws ParseException, IOException, JSONException {
		if(data == null || data.length == 0) {
			task.mRespinfo = new SHRespinfo();
			task.mRespinfo.mResultCode = -100001;
			task.mRespinfo.mMessage = "数据为空";
			return;
		}
		// Decodes with the platform default charset.
		String result = new String(data);
		Log.i("result", result);
		if(result != null && result.length() > 0) {
			try {
				JSONObject jsResult = new JSONObject(result);
				task.mRespinfo = new SHRespinfo();
				if(jsResult.has("code")) {
					task.mRespinfo.setCode(jsResult.getInt("code"));
					if(jsResult.getInt("code") == -5) {
						// 表示需要重新登陆
						Intent intentNotification = new Intent(CORE_NOTIFICATION_LOGIN_TIMEOUT);
						StandardApplication.getInstance().sendBroadcast(intentNotification);
					}
				} else {
					if(delegate != null) {
						if(delegate.analyze(task, data)) {
							return;
						}
					}
					// On this path the code stays -100001, but the message and meta below are
					// still copied from the JSON.
					task.mRespinfo = new SHRespinfo();
					task.mRespinfo.mResultCode = -100001;
					task.mRespinfo.mMessage = "数据不合规范";
				}
				if(jsResult.has("message"))
					task.mRespinfo.setMessage(jsResult.getString("message"));
				else if(jsResult.has("msg"))
					task.mRespinfo.setMessage(jsResult.getString("msg"));
				// Data is taken only for non-negative codes: {"code":0,"data":[1]} sets mResult to
				// the array, while {"code":-2,"data":[1]} leaves mResult as it was.
				if(task.mRespinfo.getCode() >= 0) {
					if(jsResult.has("data"))
						task.mResult = jsResult.get("data");
				}
				if(jsResult.has("meta")) 
					task.mExtra = jsResult.get("meta");
				
				if(task.mRespinfo.getCode() == -5) {
					Intent intentNotification = new Intent();
					intentNotification.setAction(ConfigDefinition.CORE_NOTIFICATION_LOGIN_RELOGIN);
					StandardApplication.getInstance().sendBroadcast(intentNotification);
				}
				
			}catch(Exception e) {
				if(delegate != null) {
					if(delegate.analyze(task, data)) {
						return;
					}
				}
				task.mRespinfo = new SHRespinfo();
				task.mRespinfo.mResultCode = -100001;
				task.mRespinfo.mMessage = "数据不合规范";
			}
		}
	}
	
	/**
	 * Replaces the single shared delegate; null turns the fallback off.
	 */
	public static void setAnalyzeFactroryExtension(SHAnalyzeFactoryExtention delegate_) {
		delegate = delegate_;
	}
}
