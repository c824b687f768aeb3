/*
 * Singleton that keeps one TCP connection to the address from setAddress. A writer thread turns
 * queued SHMsgM objects into framed packets, and a reader thread parses incoming frames: four 0xFF
 * bytes, then three big-endian ints (version, payload length, a third field), then the payload.
 * Version 1 payloads are JSON and go to the pending message's delegate, matched by "id", or else
 * out as a broadcast; other versions go to the ITCPPackageListener. An exception in either thread
 * calls reConnect, which waits 3 s, interrupts both threads, drops queued and pending messages and
 * starts a new connect thread.
 */
package com.next.net;

import android.content.Intent;

import com.next.app.StandardApplication;
import com.next.intf.ITCPPackageListener;
import com.next.message.SHMsgM;
import com.next.message.SHResMsgM;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class SHTCPHelper {
	/**
	 * Created eagerly; all state below is shared by the connect, read and write threads.
	 */
	private static final SHTCPHelper _instance = new SHTCPHelper();
	private ITCPPackageListener mdelegate;
	private boolean isConnect = false;
	private Object mlock = new Object();
	private DataOutputStream moutstream;
	private DataInputStream minstream;
	/**
	 * Vector, so addMsg from caller threads and removal by the writer are each synchronized.
	 */
	private Vector<SHMsgM> msgs = new Vector<SHMsgM>();
	/**
	 * Messages that have a delegate and await a reply, keyed by guid; cleared only by reConnect.
	 */
	private Map<String, SHMsgM> msgContains = Collections.synchronizedMap(new HashMap<String, SHMsgM>());
	private String mip = null;
	private int mport = -1;
	private Thread mreadThread;
	private Thread mwriteThread;
	private Socket mSocket = new Socket();
	private WriteRunnable mwriteRunnable = new WriteRunnable();
	private ReadRunnable mreadRunnable = new ReadRunnable();
	private ConnectRunnable mconnectRunnable = new ConnectRunnable();
	private InetSocketAddress maddress;
	
	public static SHTCPHelper getInstance() {
		return _instance;
	}
	
	public void setDelegate(ITCPPackageListener delegate_) {
		mdelegate = delegate_;
	}
	
	public ITCPPackageListener getDelegate() {
		return mdelegate;
	}
	
	
	/**
	 * Only queues the message; the writer sends it when its wait of up to 1 s next ends.
	 */
	public void addMsg(SHMsgM msgm) {
		this.msgs.add(msgm);
	}
	
	private class ConnectRunnable implements Runnable {
		
		@Override
		public void run() {
			// Does nothing until setAddress has been called.
			if(mip == null || mport == -1) return;
			isConnect = false;
			// A failed attempt retries at once with no delay, each attempt allowed up to 50 s to
			// connect.
			while (isConnect == false) {
				synchronized (mlock) {
					try {
						// 失败或已连接过的 Socket 不能再次 connect，先关闭
						mSocket.close();
						mSocket = new Socket();
						mSocket.connect(maddress, 50000);
						moutstream = new DataOutputStream(mSocket.getOutputStream());
						minstream = new DataInputStream(mSocket.getInputStream());

						isConnect = true;
					}catch(Exception e) {
						// Skips the thread starts, so read and write threads start only after a
						// successful connect.
						continue;
					}
				}
				mwriteThread = new Thread(mwriteRunnable);
				mwriteThread.start();
				mreadThread = new Thread(mreadRunnable);
				mreadThread.start();
			}
		}
	}

	private class WriteRunnable implements Runnable {
		private Object wlock= new Object();
		@Override
		public void run() {
			while (!Thread.interrupted()) {
				try {
					synchronized (wlock) {
						// Waits up to 1 s on an empty queue; an interrupt during the wait ends the
						// thread.
						if (msgs.size() <= 0) {
							try {
								wlock.wait(1000);
							} catch (InterruptedException e) {
								break;
							}
						}
						while (msgs.size() > 0) {
							SHMsgM msg = msgs.remove(0);
							// Messages without a delegate are sent without being tracked for a
							// reply.
							if(msg.getDelegate() != null)
								msgContains.put(msg.getGuid(), msg);
							byte[] buffer = msg.getData();
							// Header example: a 10-byte payload is sent as FF FF FF FF, 00 00 00
							// 01, 00 00 00 0A, 00 00 00 00 and then the 10 bytes, 26 bytes in all.
							moutstream.writeByte(0xFF);
							moutstream.writeByte(0xFF);
							moutstream.writeByte(0xFF);
							moutstream.writeByte(0xFF);
							moutstream.writeInt(1);
							moutstream.writeInt(buffer.length);
							moutstream.writeInt(0);
							moutstream.write(buffer);
							moutstream.flush();
						}
					}
				} catch(Exception e) {
					// Runs reConnect on this thread and then leaves the loop, so the new
					// connection starts its own writer.
					reConnect();
					break;
				}
			}
		}
	}

	private class ReadRunnable implements Runnable {
		private Object rlock = new Object();
		@Override
		public void run() {
			// Counts 0xFF bytes read since the last package; the fourth one starts a header read.
			int ffCount = 0;
			while (!Thread.interrupted()) {
				synchronized (rlock) {
					try {
						if(minstream.readByte() == (byte)0xFF) {
							if(++ffCount == 4) {
								ffCount = 0;
								int version = minstream.readInt();
								int count = minstream.readInt();
								int back = minstream.readInt();
								byte[] data = readPayload(minstream, count);
								processPackage(version, back, data);
							}
						}
					}catch(Exception e) {
						reConnect();
						e.printStackTrace();
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Reads exactly count bytes in chunks of up to 8 KB, for example 20000 as 8192, 8192 and 3616
	 * when each read fills its request. A negative length is rejected, and the stream ending early
	 * throws EOFException. The initial buffer is capped at 8192, so a large declared length does
	 * not preallocate.
	 */
	private static byte[] readPayload(DataInputStream in, int count) throws IOException {
		if (count < 0) {
			throw new IOException("Invalid package length: " + count);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(count, 8192));
		byte[] chunk = new byte[8192];
		int remaining = count;
		while (remaining > 0) {
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	/**
	 * Errors are printed and swallowed, so one bad package does not stop the read loop.
	 */
	private void processPackage(int version, int back, byte[] data) {
		try {
			switch(version) {
			case 1:
				processVersion1(data);
				break;
			default:
				if(this.getDelegate() != null)
					this.getDelegate().processPackage(version, back, data);
				break;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void processVersion1(byte[] data) throws Exception {
		int code;
		String message = "";
		String guid = "";
		String response = "";
		JSONObject job = new JSONObject(new String(data, "utf-8"));
		// Missing fields default to -100001 for the code and "" for the strings.
		code = job.has("code") ? job.getInt("code") : -100001;
		guid = job.has("id") ? job.getString("id") : "";
		message = job.has("message") ? job.getString("message") : "";
		response = job.has("response") ? job.getString("response") : "";
		SHRespinfo res = new SHRespinfo();
		res.mMessage = message;
		res.mResultCode = code;
		SHResMsgM msgres = new SHResMsgM();
		msgres.setRespinfo(res);
		// optJSONObject gives null when "data" is absent or not an object.
		msgres.setResult(job.optJSONObject("data"));
		msgres.setResponse(response);
		// Code 0 goes to onMsgFinished and any other code to onMsgFailed; an id with no pending
		// entry becomes a broadcast whose action is taken from the response field. Entries are not
		// removed here, so a later reply with the same id reaches the same delegate.
		if(msgres.getRespinfo().getCode() == 0) {
			if(this.msgContains.containsKey(guid)) {
				SHMsgM msg = this.msgContains.get(guid);
				msg.getDelegate().onMsgFinished(msgres);
			}else {
				Intent intent = new Intent(msgres.getRespose());
				StandardApplication.getInstance().sendBroadcast(intent);
			}
		}else {
			if(this.msgContains.containsKey(guid)) {
				SHMsgM msg = this.msgContains.get(guid);
				msg.getDelegate().onMsgFailed(msgres);
			}else {
				Intent intent = new Intent(msgres.getRespose());
				StandardApplication.getInstance().sendBroadcast(intent);
			}
		}
	}
	
	/**
	 * Each call starts another connect thread without checking for an existing connection.
	 */
	public void connect() {
		Thread thread = new Thread(mconnectRunnable);
		thread.start();
	}
	
	/**
	 * Only clears the flag under mlock; the socket and the worker threads are left running.
	 */
	public void disonnect() {
		synchronized(mlock) {
			isConnect = false;
		}
	}
	
	public void reConnect() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			// 等待时被另一次重连中断：由那一次重连，这里不再重连
			return;
		}
		mreadThread.interrupt();
		mwriteThread.interrupt();
		// Dropped messages get no callback from their delegates.
		msgs.clear();
		msgContains.clear();
		connect();
	}
	
	/**
	 * InetSocketAddress tries to resolve the host on the calling thread and throws for a port
	 * outside 0-65535.
	 */
	public void setAddress(String ip, int port) {
		this.mip = ip;
		this.mport = port;
		this.maddress = new InetSocketAddress(ip, port);
	}
}
