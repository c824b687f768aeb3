package com.next.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the message server that SHTCPHelper talks to (the real one can't be had): a TCP
 * server on 127.0.0.1 speaking the same framing, FF FF FF FF, int version, int length, int back,
 * then the payload. Each version-1 request {"target","id","args"} gets the version-1 reply
 * {"code":0,"id":id,"message":"","response":target,"data":args}; push() sends any package to every
 * connected client.
 *
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.next.server.SHMessageServer -Dexec.arguments=PORT
 */
public class SHMessageServer {
	private final ServerSocket mServer = new ServerSocket();
	private final List<Socket> mClients = new CopyOnWriteArrayList<Socket>();

	public SHMessageServer(int port) throws IOException {
		mServer.setReuseAddress(true);
		mServer.bind(new InetSocketAddress("127.0.0.1", port));
		new Thread(new Runnable() {
			@Override
			public void run() {
				accept();
			}
		}).start();
	}

	public int getPort() {
		return mServer.getLocalPort();
	}

	private void accept() {
		while (!mServer.isClosed()) {
			try {
				final Socket client = mServer.accept();
				mClients.add(client);
				new Thread(new Runnable() {
					@Override
					public void run() {
						serve(client);
					}
				}).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket client) {
		try {
			DataInputStream in = new DataInputStream(client.getInputStream());
			int ffCount = 0;
			while (true) {
				ffCount = in.readByte() == (byte) 0xFF ? ffCount + 1 : 0;
				if (ffCount < 4) {
					continue;
				}
				ffCount = 0;
				int version = in.readInt();
				byte[] payload = new byte[in.readInt()];
				in.readInt();
				in.readFully(payload);
				if (version == 1) {
					send(client, 1, 0, reply(payload));
				}
			}
		} catch (Exception e) {
			mClients.remove(client);
		}
	}

	static byte[] reply(byte[] request) throws Exception {
		JSONObject req = new JSONObject(new String(request, "utf-8"));
		JSONObject res = new JSONObject();
		res.put("code", 0);
		res.put("id", req.optString("id"));
		res.put("message", "");
		res.put("response", req.optString("target"));
		res.put("data", req.getJSONObject("args"));
		return res.toString().getBytes("utf-8");
	}

	private static void send(Socket client, int version, int back, byte[] payload) throws IOException {
		DataOutputStream out = new DataOutputStream(client.getOutputStream());
		synchronized (client) {
			out.write(new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF });
			out.writeInt(version);
			out.writeInt(payload.length);
			out.writeInt(back);
			out.write(payload);
			out.flush();
		}
	}

	/** Sends a package that no request asked for to every connected client. */
	public void push(int version, int back, byte[] payload) throws IOException {
		for (Socket client : mClients) {
			send(client, version, back, payload);
		}
	}

	/** Stops listening and drops every connection. */
	public void close() throws IOException {
		mServer.close();
		for (Socket client : mClients) {
			client.close();
		}
		mClients.clear();
	}

	public static void main(String[] args) throws Exception {
		SHMessageServer server = new SHMessageServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("SHMessageServer listening on 127.0.0.1:" + server.getPort());
	}
}
