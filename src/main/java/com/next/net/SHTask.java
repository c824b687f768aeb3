/*
 * start runs processDataFormNet on a new thread and passes its bytes to SHAnalyzeFactory.analyze
 * unless a negative code is already recorded, turning an analysis exception into code -1. It then
 * posts to the main looper, where the sign of mRespinfo's code picks onTaskFinished or
 * onTaskFailed. The fields are protected so subclasses and the analyzer in this package can fill
 * them.
 */
package com.next.net;

import android.os.Handler;
import android.os.Looper;

import com.next.intf.ITaskListener;

/**
 * A request that runs off the main thread; its answer goes through SHAnalyzeFactory and the
 * listener hears the outcome on the main thread.
 */
public abstract class SHTask {
	protected Object mResult;
	protected Object mExtra;
	protected SHRespinfo mRespinfo;
	protected ITaskListener mListener;

	protected abstract Object processDataFormNet();

	public void setListener(ITaskListener listener) {
		mListener = listener;
	}

	public Object getResult() {
		return mResult;
	}

	public Object getExtra() {
		return mExtra;
	}

	public SHRespinfo getRespinfo() {
		return mRespinfo;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object data = processDataFormNet();
				if (mRespinfo == null || mRespinfo.getCode() >= 0) {
					try {
						SHAnalyzeFactory.analyze(SHTask.this, (byte[]) data);
					} catch (Exception e) {
						mRespinfo = new SHRespinfo(-1, e.getMessage());
					}
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (mListener == null) {
							return;
						}
						if (mRespinfo.getCode() >= 0) {
							try {
								// Exceptions from onTaskFinished are printed and dropped;
								// onTaskFailed has no such guard.
								mListener.onTaskFinished(SHTask.this);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							mListener.onTaskFailed(SHTask.this);
						}
					}
				});
			}
		}).start();
	}
}
