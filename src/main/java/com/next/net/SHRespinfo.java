/*
 * Serializable holder for a result code and message that defaults to 0 and "". The setters are
 * package-private, so code outside com.next.net can only read the values or show them in an alert
 * dialog.
 */
package com.next.net;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;

public class SHRespinfo implements Serializable {
	private static final long serialVersionUID = -6011687610890028909L;
	protected int mResultCode = 0;
	protected String mMessage = "";
	
	public SHRespinfo() {
	}
	
	public SHRespinfo(int code_,String message_){
		mResultCode = code_;
		mMessage = message_;
	}
	
	void setCode(int code_) {
		mResultCode = code_;
	}
	
	public int getCode() {
		return mResultCode;
	}
	void setMessage(String message_) {
		mMessage = message_;
	}
	
	public String getMessage() {
		return mMessage;
	}
	
	/**
	 * Must be called on the UI thread with a context that can host a dialog; the title carries the
	 * code.
	 */
	public void show(Context context_){
		AlertDialog.Builder builder = new AlertDialog.Builder(context_);   
	    builder.setTitle("提示(" + mResultCode + ")");   
	    builder.setMessage(mMessage);   
	    builder.setPositiveButton("确定", null);   
	    builder.show();
	}
}
