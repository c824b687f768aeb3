/*
 * Process-wide singleton queue that hands outgoing messages to an SHReel one at a time and
 * broadcasts the replies. The constructor starts a background thread as soon as the class loads.
 * That thread idles in 500 ms sleeps until setReel is called, then sends the oldest queued message
 * and pauses 100 ms before the next. setReel also registers the manager as the reel's delegate, so
 * responses come back through processPackage.
 */
package com.next.message;

import android.content.Intent;

import com.next.app.StandardApplication;

import java.util.ArrayList;

public class SHMsgManager implements SHProcessable {

	private Object mLock = new Object();
	private ArrayList<SHMsg> mList = new ArrayList<SHMsg>();
	private volatile SHReel reel;
	private Thread mThread;

	public SHMsgManager() {
		mThread = new Thread(new RunSender());
		mThread.start();
	}

	private class RunSender implements Runnable {
		@Override
		public void run() {
			while (true) {
				try {
					if (reel == null) {
						Thread.sleep(500);
						continue;
					}
					if (mList.size() > 0) {
						synchronized (mLock) {
							SHMsg msg = mList.get(0);
							mList.remove(0);
							// doRequest runs while mLock is held, so addMsg callers wait until it
							// returns.
							reel.doRequest(msg);
						}
						Thread.sleep(100);
					} else {
						Thread.sleep(500);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}
	}

	public void addMsg(SHMsg msg) {
		synchronized (mLock) {
			mList.add(msg);
		}
	}

	public void setReel(SHReel request) {
		this.reel = request;
		this.reel.setProcessDelagte(this);
	}

	public SHReel getReel() {
		return reel;
	}

	private static final SHMsgManager __instance = new SHMsgManager();

	public static SHMsgManager getInstance() {
		return __instance;
	}

	@Override
	public void processPackage(SHResMsgM msg) {
		Intent intent = new Intent(msg.getRespose());
		intent.putExtra(msg.getRespose(), msg);
		StandardApplication.getInstance().sendBroadcast(intent);

	}
}
