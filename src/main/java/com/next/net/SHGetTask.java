/*
 * Fetches a URL with HTTP GET and leaves the raw body, the status code and a finished or failed
 * mark on the task, where SHTask.start picks them up for analysis. Subclasses can change the
 * request by overriding getUriRequest. Cache lookups go through the shared SHCacheHelper unless
 * the cache type is DISABLE, which is the default.
 */
package com.next.net;

import android.content.Context;

import com.next.util.SHCacheHelper;
import com.next.util.SHTools;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SHGetTask extends SHTask {
	public static final int TIME_OUT = 20000;

	public enum TaskStatus {
		FINISHED, FAILED
	}

	protected Context mContext;
	protected String mUrl;
	protected HttpUriRequest mHttpRequest;
	protected int mStatusCode;
	protected boolean mIsCache;
	protected TaskStatus mTaskStatus;
	protected SHCacheType mCacheType = SHCacheType.DISABLE;

	public SHGetTask() {
	}

	public SHGetTask(Context context_) {
		mContext = context_;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public String getUrl() {
		return mUrl;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public void setCacheType(SHCacheType cacheType) {
		mCacheType = cacheType;
	}

	protected HttpUriRequest getUriRequest() throws Exception {
		return new HttpGet(getUrl());
	}

	/**
	 * Returns null whenever caching is DISABLE, without touching the database; otherwise null also
	 * means no row exists for the url.
	 */
	protected SHCacheHelper.CacheData getCacheDate(String url) {
		if (mCacheType == SHCacheType.DISABLE) {
			return null;
		}
		return SHCacheHelper.getInstance().get(url);
	}

	@Override
	protected Object processDataFormNet() {
		try {
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, TIME_OUT);
			HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT);
			mHttpRequest = getUriRequest();
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpResponse response = httpClient.execute(mHttpRequest);
			// The status is only recorded here, so a 503 body is still read and returned like a
			// 200 one.
			mStatusCode = response.getStatusLine().getStatusCode();
			mResult = SHTools.inputStreamToByte(response.getEntity().getContent());
			httpClient.getConnectionManager().shutdown();
			mRespinfo = new SHRespinfo();
			mTaskStatus = TaskStatus.FINISHED;
		} catch (Exception e) {
			// Any failure, including a connect or read timeout after 20 s, records code -1, which
			// makes SHTask.start skip analysis and report failure; mResult keeps its earlier
			// value, null on a fresh task.
			mRespinfo = new SHRespinfo(-1, e.getMessage());
			mTaskStatus = TaskStatus.FAILED;
		}
		return mResult;
	}
}
