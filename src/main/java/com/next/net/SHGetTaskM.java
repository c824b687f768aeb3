/*
 * GET task variant that answers from the cache, keyed by getUrl(), when a blob is stored;
 * otherwise it builds a new HttpClient for each call and sends the request from getUriRequest(). A
 * non-null body becomes mResult whatever the HTTP status, but only a 200 response is written to
 * the cache. Each outcome sets mRespinfo and mTaskStatus, and any exception ends as FAILED with
 * the exception's message.
 */
package com.next.net;

import com.next.util.SHCacheHelper;
import com.next.util.SHTools;

import java.security.KeyStore;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class SHGetTaskM extends SHGetTask {
    @Override
    protected Object processDataFormNet() {
        try {
            SHCacheHelper.CacheData cache = getCacheDate(getUrl());
            if (cache != null && cache.getBlob() != null) {
                // A cache hit leaves mRespinfo at its defaults (code 0, empty message) and makes
                // no network call.
                mIsCache = true;
                mResult = cache.getBlob();
                mRespinfo = new SHRespinfo();
                mTaskStatus = TaskStatus.FINISHED;
            } else {
                // 创建http请求参数
                HttpParams httpParams = new BasicHttpParams();
                // 使用http1.1协议
                HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
                // 设定字符集
                HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
                // Makes the client send Expect: 100-continue before a request body, which applies
                // to subclasses that post one.
                HttpProtocolParams.setUseExpectContinue(httpParams, true);
                // 超时设置
                ConnManagerParams.setTimeout(httpParams, TIME_OUT);
                
                SchemeRegistry schReg = new SchemeRegistry();
                // Only one scheme is registered: https URLs get https on 443, anything else gets
                // http on 80.
                if(mUrl != null && mUrl.startsWith("https://", 0)) {
    				// An empty in-memory key store, loaded from a null stream, is what
    				// SSLSocketFactoryEx receives.
    				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
    				trustStore.load(null, null);

    				SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
    				sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    				schReg.register(new Scheme("https", sf, 443));
                }else {
                	schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                }
                // A new pool is created for every request and shut down at 173 once the body is
                // read.
                ClientConnectionManager conManager = new ThreadSafeClientConnManager(httpParams, schReg);

                // 设置连接超时和 Socket 超时
                HttpConnectionParams.setConnectionTimeout(httpParams, TIME_OUT);
                // These values are set before the client on the next line is built from the same
                // params object.
                HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT);
                HttpClient httpClient = new DefaultHttpClient(conManager, httpParams);
                mHttpRequest = getUriRequest();
                HttpResponse response = httpClient.execute(mHttpRequest);
                mStatusCode = response.getStatusLine().getStatusCode();
                HttpEntity entity = response.getEntity();

                // The whole body is read before shutdown, because shutting down the manager closes
                // its connections.
                byte[] data = SHTools.inputStreamToByte(entity.getContent());
                conManager.shutdown();
                if (data != null) {//有数据则作为结果，成功的应答写入缓存
                    // A 500 response with a body still becomes mResult and FINISHED, but it is not
                    // cached.
                    if (mStatusCode == HttpStatus.SC_OK)
                        SHCacheHelper.getInstance().put(getUrl(), data);
                    mResult = data;
                    mRespinfo = new SHRespinfo();
                    mTaskStatus = TaskStatus.FINISHED;
                } else {
                    mRespinfo = new SHRespinfo();
                    mRespinfo.mResultCode = -1;
                    mRespinfo.mMessage = "服务器没有返回任何数据!";
                    mTaskStatus = TaskStatus.FAILED;
                }
            }
        } catch (Exception e) {
            mRespinfo = new SHRespinfo();
            mRespinfo.mResultCode = -1;
            mRespinfo.mMessage = e.getMessage();
            mTaskStatus = TaskStatus.FAILED;
        }
        // On the failure paths mResult is not changed here, so the caller gets whatever value it
        // already held.
        return mResult;
    }
}
