/*
 * POST variant of the GET task that overrides only getUriRequest. It posts the body given to
 * setPostBody, which has to be set before the request is built, to getUrl().
 */
package com.next.net;

import android.content.Context;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class SHPostTask extends SHGetTask {
	protected String mPostBody;

	public SHPostTask() {
		
	}

	public SHPostTask(Context context_) {
		super(context_);
	}
	
	public void setPostBody(String body_) {
		mPostBody = body_;
	}
	
	@Override
	public int getStatusCode(){
		return mStatusCode;
	}
	
	@Override
	protected HttpUriRequest getUriRequest() throws Exception {
		HttpPost postRequest = new HttpPost(getUrl());
		// With no body set, the POST is sent with no entity.
		if (mPostBody != null) {
			// StringEntity with a charset sends the text as UTF-8, labelled text/plain.
			StringEntity stringEntity = new StringEntity(mPostBody, HTTP.UTF_8);
			postRequest.setEntity(stringEntity);
		}
		return postRequest;
	}
}
