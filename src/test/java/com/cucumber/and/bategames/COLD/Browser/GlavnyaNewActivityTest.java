/*
 * Drives the start screen under Robolectric through its views and checks what it leaves behind.
 * That means the query or link stored under "site" in "sites", the named slots read from "url",
 * toasts, and the last intent it started, read through the StartTest helpers. Each test opens a
 * fresh screen and then types into edittext2 or clicks a view. One test also sends real HTTP
 * requests through RequestNetwork to a local server.
 */
package com.cucumber.and.bategames.COLD.Browser;

import static com.cucumber.and.bategames.COLD.Browser.StartTest.assertOpened;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.lastStarted;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.open;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GlavnyaNewActivityTest {
	
	private final SharedPreferences sites = RuntimeEnvironment.getApplication().getSharedPreferences("sites", 0);
	private final SharedPreferences url = RuntimeEnvironment.getApplication().getSharedPreferences("url", 0);
	
	/**
	 * The text is set after the screen is created, so the field's listener reacts to it as to
	 * typing. typedCodes depends on this, since it never clicks.
	 */
	private GlavnyaNewActivity type(String text) {
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		((EditText) start.findViewById(R.id.edittext2)).setText(text);
		return start;
	}
	
	/**
	 * Returns false instead of failing, for checks that a screen was not started; a screen that
	 * started nothing also gives false.
	 */
	private boolean opened(GlavnyaNewActivity start, Class<?> screen) {
		Intent last = lastStarted(start);
		return last != null && last.getComponent().getClassName().equals(screen.getName());
	}
	
	@Test
	public void queryOpensTheBrowser() {
		GlavnyaNewActivity start = type("котики");
		start.findViewById(R.id.button1).performClick();
		// The raw text is stored unchanged; turning it into a search address is the browser
		// screen's job.
		assertEquals("котики", sites.getString("site", ""));
		assertOpened(start, PoiskNewActivity.class);
	}
	
	@Test
	public void blankQueryIsRefused() {
		// A single space is refused just like empty text, and neither case writes "site".
		for (String blank : Arrays.asList("", " ")) {
			GlavnyaNewActivity start = type(blank);
			start.findViewById(R.id.button1).performClick();
			assertEquals("Введите запрос или ссылку!", ShadowToast.getTextOfLatestToast());
			assertFalse(opened(start, PoiskNewActivity.class));
			assertFalse(sites.contains("site"));
		}
	}
	
	@Test
	public void voiceFillsTheFieldAndShowsErrors() {
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		start.findViewById(R.id.imageview1).performClick();
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		Intent asked = recognizer.getLastRecognizerIntent();
		// The recognizer must be asked for the free-form model in the device's default locale.
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
		assertEquals(Locale.getDefault(), asked.getSerializableExtra(RecognizerIntent.EXTRA_LANGUAGE));
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("ads", "add")));
		// Of two candidates only the first reaches the field. Since "ads" is a typed code, it also
		// starts MainActivity, which shows that results pass through the field's listener.
		recognizer.triggerOnResults(results);
		assertEquals("ads", ((EditText) start.findViewById(R.id.edittext2)).getText().toString());
		assertOpened(start, MainActivity.class);
		recognizer.triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
		assertEquals("speech timeout", ShadowToast.getTextOfLatestToast());
		// An error with no message of its own, here a server error, falls to the catch-all text.
		recognizer.triggerOnError(SpeechRecognizer.ERROR_SERVER);
		assertEquals("recognizer other error", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void typedCodes() {
		GlavnyaNewActivity start = type("no ads");
		// Text that merely contains "ads" starts nothing, so the whole text must match a code.
		assertFalse(opened(start, MainActivity.class));
		start = type("ads");
		assertOpened(start, MainActivity.class);
		assertTrue(start.isFinishing());
		// From here on, starting an activity that no manifest entry resolves throws, so the starts
		// below also prove MainActivity is declared.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String code : Arrays.asList("Example Studio", "Sample Studio")) {
			Intent again = lastStarted(type(code));
			assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
			// The flags equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag is set on this
			// intent.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
		}
	}
	
	@Test
	public void savedSlotsShowAndOpen() {
		// commit() writes at once, so the slots exist before the screen reads them while starting.
		url.edit().putString("one", "Пример").putString("one_url", "http://example.org").putString("two", "Вики").putString("two_url", "https://wiki.org").commit();
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		Button one = start.findViewById(R.id.one);
		Button two = start.findViewById(R.id.two);
		assertEquals("Пример", one.getText().toString());
		// An http link colours its button 0xFFFF1744 and an https link colours it 0xFF4CAF50, the
		// same pair the browser uses for siteq.
		assertEquals(0xFFFF1744, ((ColorDrawable) one.getBackground()).getColor());
		assertEquals("Вики", two.getText().toString());
		assertEquals(0xFF4CAF50, ((ColorDrawable) two.getBackground()).getColor());
		two.performClick();
		assertEquals("https://wiki.org", sites.getString("site", ""));
		assertOpened(start, PoiskNewActivity.class);
		// Slot three holds nothing, so its click opens the slot editor instead of a page.
		start.findViewById(R.id.three).performClick();
		assertOpened(start, PlusActivity.class);
	}
	
	@Test
	public void editorAndSettingsLinks() {
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		start.findViewById(R.id.textview10).performClick();
		assertOpened(start, PlusActivity.class);
		start.findViewById(R.id.button3).performClick();
		assertOpened(start, SettingsNewActivity.class);
	}
	
	@Test
	public void failedConnectivityCheckOpensNoInternet() throws Exception {
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		// The connectivity check ends asynchronously, so waitFor polls until the screen finishes
		// itself; here the check is expected to fail.
		waitFor(() -> start.isFinishing());
		assertOpened(start, NoNetActivity.class);
	}
	
	@Test
	public void requestReachesItsListener() throws Exception {
		// Port 0 lets the system choose a free port. The handler echoes the request method, so the
		// body proves which method was sent.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestMethod().concat(" ответ").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		int closed;
		// A port is bound and released at once, leaving a number nothing listens on, so the second
		// request fails to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// Entries 0 and 1 take tag and body from onResponse; entries 2 and 3 take tag and message
		// from onErrorResponse.
		final String[] got = new String[4];
		RequestNetwork.RequestListener listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response) {
				got[0] = tag;
				got[1] = response;
			}
			
			@Override
			public void onErrorResponse(String tag, String message) {
				got[2] = tag;
				got[3] = message;
			}
		};
		// Any created activity can host runOnUiThread; NoNetActivity's onCreate only sets its
		// layout.
		RequestNetwork network = new RequestNetwork(open(NoNetActivity.class, null));
		try {
			network.startRequestNetwork("GET", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "ok", listener);
			network.startRequestNetwork("GET", "http://127.0.0.1:" + closed + "/", "refused", listener);
			// Each request runs on its own thread, so the test waits for both listeners before
			// stopping the server.
			waitFor(() -> got[1] != null && got[2] != null);
		}
		finally {
			server.stop(0);
		}
		// The refused connection's message is not fixed text, so it is only checked to be present.
		assertEquals(Arrays.asList("ok", "GET ответ", "refused"), Arrays.asList(got).subList(0, 3));
		assertNotNull(got[3]);
	}
	
	@Test
	public void backClearsTheQueryAndCloses() {
		sites.edit().putString("site", "котики").commit();
		GlavnyaNewActivity start = open(GlavnyaNewActivity.class, null);
		start.onBackPressed();
		assertFalse(sites.contains("site"));
		assertTrue(start.isFinishing());
	}
}
