/*
 * Drives the single SHTCPHelper against a local SHMessageServer that connected() starts once on a
 * free port; the reconnect test later replaces it on the same port. Each test sends SHMsgM
 * messages whose Listener queues the replies, and waits on those queues for at most 10 s. Packages
 * pushed from the server check routing by message guid, broadcasting by response name and hand-off
 * to the ITCPPackageListener delegate. The last test checks SHMsgManager with a reel.
 */
package com.next.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.next.intf.IMsgListener;
import com.next.intf.ITCPPackageListener;
import com.next.message.SHMsg;
import com.next.message.SHMsgM;
import com.next.message.SHMsgManager;
import com.next.message.SHReel;
import com.next.message.SHResMsgM;
import com.next.server.SHMessageServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message channel against the stand-in server, shared by the tests as the helper is one per
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class SHTCPHelperTest {
	private static SHMessageServer server;

	/**
	 * Replies may come from other threads, so blocking queues let the test wait for one with a
	 * timeout.
	 */
	private static class Listener implements IMsgListener {
		final BlockingQueue<SHResMsgM> finished = new LinkedBlockingQueue<SHResMsgM>();
		final BlockingQueue<SHResMsgM> failed = new LinkedBlockingQueue<SHResMsgM>();

		@Override
		public void onMsgFinished(SHResMsgM msg) {
			finished.add(msg);
		}

		@Override
		public void onMsgFailed(SHResMsgM msg) {
			failed.add(msg);
		}
	}

	/**
	 * Synchronized with the null check, so only the first caller starts the server, points the
	 * helper at its port and connects.
	 */
	private static synchronized SHTCPHelper connected() throws Exception {
		SHTCPHelper helper = SHTCPHelper.getInstance();
		if (server == null) {
			server = new SHMessageServer(0);
			helper.setAddress("127.0.0.1", server.getPort());
			helper.connect();
		}
		return helper;
	}

	private static SHMsgM message(String target, Listener listener) {
		SHMsgM msg = new SHMsgM();
		msg.setTarget(target);
		msg.getArgs().put("city", "北京");
		msg.setDelegate(listener);
		return msg;
	}

	@Test
	public void messageGetsItsReply() throws Exception {
		Listener listener = new Listener();
		connected().addMsg(message("house.list", listener));
		SHResMsgM res = listener.finished.poll(10, TimeUnit.SECONDS);
		assertNotNull(res);
		// The reply is expected to carry the target as its response and the city argument back in
		// its result.
		assertEquals("house.list", res.getRespose());
		assertEquals("北京", ((JSONObject) res.getResult()).getString("city"));
	}

	@Test
	public void nonZeroCodeForAWaitingMessageFails() throws Exception {
		Listener listener = new Listener();
		SHMsgM msg = message("house.detail", listener);
		connected().addMsg(msg);
		// This first reply is taken off the queue so that the pushed packages below are the only
		// ones checked; the guid still routes them to this message's listener.
		assertNotNull(listener.finished.poll(10, TimeUnit.SECONDS));
		server.push(1, 0, ("{\"code\":7,\"id\":\"" + msg.getGuid() + "\",\"message\":\"房源已下架\",\"response\":\"house.detail\",\"data\":{}}").getBytes("utf-8"));
		// A non-zero code turns the pushed package into onMsgFailed, with the code and message in
		// its respinfo.
		SHResMsgM res = listener.failed.poll(10, TimeUnit.SECONDS);
		assertEquals(7, res.getRespinfo().getCode());
		assertEquals("房源已下架", res.getRespinfo().getMessage());
		// an error reply may come without data
		server.push(1, 0, ("{\"code\":8,\"id\":\"" + msg.getGuid() + "\",\"message\":\"请求过于频繁\",\"response\":\"house.detail\"}").getBytes("utf-8"));
		res = listener.failed.poll(10, TimeUnit.SECONDS);
		assertEquals(8, res.getRespinfo().getCode());
	}

	@Test
	public void unrequestedPackagesAreBroadcastOrHandedToTheDelegate() throws Exception {
		final BlockingQueue<byte[]> packages = new LinkedBlockingQueue<byte[]>();
		final int[] header = new int[2];
		SHTCPHelper helper = connected();
		helper.setDelegate(new ITCPPackageListener() {
			@Override
			public void processPackage(int cmd, int cid, byte[] packet) {
				header[0] = cmd;
				header[1] = cid;
				packages.add(packet);
			}
		});
		// make sure the channel is up before pushing
		Listener listener = new Listener();
		helper.addMsg(message("ping", listener));
		assertNotNull(listener.finished.poll(10, TimeUnit.SECONDS));

		// A JSON package whose id matches no message is broadcast under its response name. The raw
		// package with header 3, 9 reaches the delegate with header and bytes unchanged.
		server.push(1, 0, "{\"code\":0,\"id\":\"nobody\",\"message\":\"\",\"response\":\"house.notice\",\"data\":{}}".getBytes("utf-8"));
		server.push(3, 9, new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, packages.poll(10, TimeUnit.SECONDS));
		assertEquals(3, header[0]);
		assertEquals(9, header[1]);
		// Runs pending main looper work before the broadcasts are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("house.notice", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void reconnectsWhenTheServerComesBack() throws Exception {
		SHTCPHelper helper = connected();
		Listener before = new Listener();
		helper.addMsg(message("ping", before));
		assertNotNull(before.finished.poll(10, TimeUnit.SECONDS));
		// The port is kept so the new server listens where the helper still points.
		int port = server.getPort();
		server.close();
		Thread.sleep(500);
		server = new SHMessageServer(port);
		// reConnect waits 3 s before it connects again
		Thread.sleep(5000);
		Listener after = new Listener();
		helper.addMsg(message("again", after));
		SHResMsgM res = after.finished.poll(10, TimeUnit.SECONDS);
		assertNotNull(res);
		assertEquals("again", res.getRespose());
		// the stopped reader and writer end; only the new pair runs
		long end = System.currentTimeMillis() + 5000;
		// Old threads may need time to end, so the counts are polled every 100 ms for up to 5 s.
		while ((running("ReadRunnable") != 1 || running("WriteRunnable") != 1) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals(1, running("ReadRunnable"));
		assertEquals(1, running("WriteRunnable"));
	}

	/**
	 * Counts threads that have a frame in the named nested class of SHTCPHelper; break counts each
	 * thread once, however many such frames it has.
	 */
	private static int running(String runnable) {
		int count = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(SHTCPHelper.class.getName() + "$" + runnable)) {
					count++;
					break;
				}
			}
		}
		return count;
	}

	@Test
	public void managerHoldsMessagesForTheReelAndBroadcastsResponses() throws Exception {
		final List<SHMsg> requested = new ArrayList<SHMsg>();
		final List<Long> times = new ArrayList<Long>();
		SHMsgManager manager = SHMsgManager.getInstance();
		SHMsg first = new SHMsg();
		SHMsg second = new SHMsg();
		manager.addMsg(first);
		manager.addMsg(second);
		// Both messages are added while no reel is set. After the 700 ms pause, the test expects
		// them to reach the reel in the order they were added, at least 100 ms apart.
		Thread.sleep(700);
		manager.setReel(new SHReel() {
			@Override
			public void doRequest(SHMsg msg) {
				// The lock and notifyAll let the wait loop below see each call as it comes.
				synchronized (requested) {
					requested.add(msg);
					times.add(System.nanoTime());
					requested.notifyAll();
				}
			}
		});
		synchronized (requested) {
			long end = System.currentTimeMillis() + 5000;
			// wait releases the lock for up to 100 ms per round, 5 s in all.
			while (requested.size() < 2 && System.currentTimeMillis() < end) {
				requested.wait(100);
			}
			assertSame(first, requested.get(0));
			assertSame(second, requested.get(1));
			assertTrue(times.get(1) - times.get(0) >= TimeUnit.MILLISECONDS.toNanos(100));
		}

		SHResMsgM res = new SHResMsgM();
		res.setResponse("house.changed");
		manager.processPackage(res);
		// Index 0 is the first broadcast of this test's application, and assertSame shows that the
		// extra under the response name is the same object.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("house.changed", intent.getAction());
		assertSame(res, intent.getSerializableExtra("house.changed"));
	}
}
