/*
 * Runs the HTTP tasks against a JDK HttpServer on a free loopback port, started before and stopped
 * after each test. The shared handler records each request body by path and replies with the text
 * mapped to that path, using the mapped status or 200. run starts a task and pumps the main looper
 * until its listener hears a result. The tests then check result, extra, status code and respinfo,
 * or the broadcasts and dialogs that follow.
 */
package com.next.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.next.app.StandardApplication;
import com.next.intf.ITaskListener;
import com.next.util.ConfigDefinition;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SHTaskTest {
	/**
	 * Code 0 with data, meta and message; the tests expect data as the result, meta as the extra
	 * and the message in respinfo.
	 */
	private static final String ENVELOPE = "{\"code\":0,\"message\":\"ok\",\"data\":{\"name\":\"房源\"},\"meta\":{\"page\":1}}";
	private final Map<String, String> answers = new HashMap<String, String>();
	private final Map<String, String> bodies = new HashMap<String, String>();
	private final Map<String, Integer> statuses = new HashMap<String, Integer>();
	private HttpServer server;

	private final HttpHandler handler = new HttpHandler() {
		@Override
		public void handle(HttpExchange exchange) throws java.io.IOException {
			String path = exchange.getRequestURI().getPath();
			bodies.put(path, new String(com.next.util.SHTools.inputStreamToByte(exchange.getRequestBody()), "UTF-8"));
			// Every requested path needs an entry in answers, or the handler throws.
			byte[] answer = answers.get(path).getBytes("UTF-8");
			Integer status = statuses.get(path);
			// An empty answer sends length -1, which means no body, since 0 would ask for a
			// chunked one.
			exchange.sendResponseHeaders(status == null ? 200 : status, answer.length == 0 ? -1 : answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		}
	};

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", handler);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// The extension is static on SHAnalyzeFactory, so clearing it keeps one test's extension
		// out of the next.
		SHAnalyzeFactory.setAnalyzeFactroryExtension(null);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static class Listener implements ITaskListener {
		SHTask finished;
		SHTask failed;

		@Override
		public void onTaskFinished(SHTask task) {
			finished = task;
		}

		@Override
		public void onTaskFailed(SHTask task) {
			failed = task;
		}

		@Override
		public void onTaskTry(SHTask task) {
		}

		@Override
		public void onTaskUpdateProgress(SHTask task, int finished, int total) {
		}
	}

	private static Listener run(SHGetTask task, String url) throws InterruptedException {
		Listener listener = new Listener();
		task.setUrl(url);
		task.setListener(listener);
		task.start();
		// At most 300 rounds of 50 ms, about 15 s in all; idle runs the listener call posted to
		// the main looper. If neither callback comes, both fields stay null for the test to fail
		// on.
		for (int i = 0; i < 300 && listener.finished == null && listener.failed == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return listener;
	}

	@Test
	public void getFinishesWithDataMetaAndMessage() throws Exception {
		// Robolectric creates the manifest's StandardApplication, which the cache and
		// ConfigDefinition reach through getInstance.
		assertTrue(RuntimeEnvironment.getApplication() instanceof StandardApplication);
		answers.put("/house", ENVELOPE);
		SHGetTaskM task = new SHGetTaskM();
		Listener listener = run(task, url("/house"));
		assertSame(task, listener.finished);
		assertEquals(200, task.getStatusCode());
		assertEquals("房源", ((JSONObject) task.getResult()).getString("name"));
		assertEquals(1, ((JSONObject) task.getExtra()).getInt("page"));
		assertEquals("ok", task.getRespinfo().getMessage());
	}

	@Test
	public void cachedGetAnswersAfterTheServerStops() throws Exception {
		// The first NORMAL task fetches the envelope and keeps it. With the server stopped, a
		// second NORMAL task still finishes with the cached name. A task with the default DISABLE
		// fails with code -1 from the connection error.
		answers.put("/cached", ENVELOPE);
		SHGetTaskM first = new SHGetTaskM();
		first.setCacheType(SHCacheType.NORMAL);
		assertNotNull(run(first, url("/cached")).finished);
		server.stop(0);

		SHGetTaskM cached = new SHGetTaskM();
		cached.setCacheType(SHCacheType.NORMAL);
		assertNotNull(run(cached, url("/cached")).finished);
		assertEquals("房源", ((JSONObject) cached.getResult()).getString("name"));

		Listener disabled = run(new SHGetTaskM(), url("/cached"));
		assertNotNull(disabled.failed);
		assertEquals(-1, disabled.failed.getRespinfo().getCode());
	}

	@Test
	public void errorPageIsNotCached() throws Exception {
		// A 503 page with caching on fails; once the path answers normally, the next cached task
		// gets the fresh envelope rather than anything kept from the error.
		statuses.put("/busy", 503);
		answers.put("/busy", "<html>busy</html>");
		SHGetTaskM first = new SHGetTaskM();
		first.setCacheType(SHCacheType.NORMAL);
		assertNotNull(run(first, url("/busy")).failed);

		statuses.remove("/busy");
		answers.put("/busy", ENVELOPE);
		SHGetTaskM again = new SHGetTaskM();
		again.setCacheType(SHCacheType.NORMAL);
		assertNotNull(run(again, url("/busy")).finished);
		assertEquals("房源", ((JSONObject) again.getResult()).getString("name"));
	}

	@Test
	public void postSendsItsBodyAsUtf8() throws Exception {
		answers.put("/post", ENVELOPE);
		SHPostTask task = new SHPostTask();
		// Non-ASCII text checks that the body reaches the server as UTF-8.
		task.setPostBody("city=北京");
		assertNotNull(run(task, url("/post")).finished);
		assertEquals("city=北京", bodies.get("/post"));
		assertEquals("房源", ((JSONObject) task.getResult()).getString("name"));
	}

	@Test
	public void envelopeRulesDecideFailure() throws Exception {
		// The message may come under msg, and a negative code fails the task with that code.
		answers.put("/denied", "{\"code\":-2,\"msg\":\"没有权限\"}");
		Listener denied = run(new SHGetTaskM(), url("/denied"));
		assertEquals(-2, denied.failed.getRespinfo().getCode());
		assertEquals("没有权限", denied.failed.getRespinfo().getMessage());

		answers.put("/timeout", "{\"code\":-5,\"message\":\"登录超时\"}");
		assertNotNull(run(new SHGetTaskM(), url("/timeout")).failed);
		// Code -5 sends two broadcasts in order: the login timeout action, then the relogin
		// action.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(SHAnalyzeFactory.CORE_NOTIFICATION_LOGIN_TIMEOUT, sent.get(0).getAction());
		assertEquals(ConfigDefinition.CORE_NOTIFICATION_LOGIN_RELOGIN, sent.get(1).getAction());

		answers.put("/text", "not json");
		Listener text = run(new SHGetTaskM(), url("/text"));
		// Text that is not JSON fails with -100001, and an empty body fails with its own message.
		assertEquals(-100001, text.failed.getRespinfo().getCode());
		assertEquals("数据不合规范", text.failed.getRespinfo().getMessage());

		answers.put("/empty", "");
		assertEquals("数据为空", run(new SHGetTaskM(), url("/empty")).failed.getRespinfo().getMessage());
	}

	@Test
	public void extensionTakesWhatIsNotJson() throws Exception {
		SHAnalyzeFactory.setAnalyzeFactroryExtension(new SHAnalyzeFactoryExtention() {
			@Override
			public Boolean analyze(SHTask task, byte[] data) {
				// mResult is set directly, which the same package allows, and returning true
				// finishes the task with the raw text.
				task.mResult = new String(data);
				return true;
			}
		});
		answers.put("/text", "a=1");
		SHGetTaskM task = new SHGetTaskM();
		assertNotNull(run(task, url("/text")).finished);
		assertEquals("a=1", task.getResult());
	}

	@Test
	public void httpsGetTrustsASelfSignedServer() throws Exception {
		// Only the temp path is kept; keytool creates the store there.
		File store = File.createTempFile("server", ".p12");
		store.delete();
		// the connection checks the certificate against the name that 127.0.0.1 resolves to
		String host = InetAddress.getByName("127.0.0.1").getHostName();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + host,
				"-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "secret").inheritIO().start();
		// A non-zero exit means no store was made.
		assertEquals(0, keytool.waitFor());
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(new FileInputStream(store), "secret".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, "secret".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		// The server context gets only key managers, to present the generated certificate.
		context.init(kmf.getKeyManagers(), null, null);

		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(context));
		https.createContext("/", handler);
		https.start();
		try {
			answers.put("/secure", ENVELOPE);
			SHGetTaskM task = new SHGetTaskM();
			// The task is expected to finish against this self-signed certificate and read the
			// same envelope.
			Listener listener = run(task, "https://127.0.0.1:" + https.getAddress().getPort() + "/secure");
			assertSame(task, listener.finished);
			assertEquals("房源", ((JSONObject) task.getResult()).getString("name"));
		} finally {
			https.stop(0);
		}
	}

	@Test
	public void showPutsCodeAndMessageInADialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The dialog title shows the code in parentheses after 提示, and the body shows the message.
		new SHRespinfo(-3, "余额不足").show(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示(-3)", shadowOf(dialog).getTitle().toString());
		assertEquals("余额不足", shadowOf(dialog).getMessage().toString());
	}
}
