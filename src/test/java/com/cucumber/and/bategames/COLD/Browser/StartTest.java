/*
 * Robolectric tests that build the app's screens and check where each one leads. open grants the
 * requested permissions before building a screen. lastStarted and assertOpened read the shadow's
 * queue of started intents and then empty it. waitFor pumps the main looper for replies that
 * arrive later. The tests cover the launcher route, view binding, setup after a permission answer,
 * back navigation and loading a stored page.
 */
package com.cucumber.and.bategames.COLD.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	
	/** Starts a screen as the app does, with the permissions it asks for already granted. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Granting has to come first, because setup() runs the screen's whole startup, including
		// any permission check, before returning.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// After setup() the layout is inflated and any navigation done at startup has already been
		// queued.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	/** The latest screen started from this one; the start screen's connectivity check may have started another before it. */
	static Intent lastStarted(Activity from) {
		// getNextStartedActivity consumes the most recent intent, which is the one the caller
		// cares about.
		Intent last = shadowOf(from).getNextStartedActivity();
		// Clearing drops any earlier intents, so a later assertion never sees a stale one.
		shadowOf(from).clearNextStartedActivities();
		return last;
	}
	
	static void assertOpened(Activity from, Class<?> screen) {
		Intent last = lastStarted(from);
		assertNotNull("nothing started", last);
		assertEquals(screen.getName(), last.getComponent().getClassName());
	}
	
	/** Runs the main looper until the condition holds, for the replies of real requests. */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// 400 rounds of 25 ms allow about ten seconds, and the loop stops early once the condition
		// holds.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		// Checking again after the loop makes a timeout fail instead of returning quietly.
		assertTrue("timed out", done.getAsBoolean());
	}
	
	@Test
	public void launcherReachesTheStartScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher entry must resolve to MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = open(MainActivity.class, launch);
		// MainActivity only forwards: it finishes itself and starts GlavnyaNewActivity.
		assertTrue(main.isFinishing());
		assertOpened(main, GlavnyaNewActivity.class);
		assertTrue(open(GlavnyaNewActivity.class, null).findViewById(R.id.edittext2).isShown());
	}
	
	@Test
	public void everyScreenOpensWithAllItsViews() throws Exception {
		for (Class<? extends Activity> screen : java.util.Arrays.asList(GlavnyaNewActivity.class, PlusActivity.class,
				PoiskNewActivity.class, NoNetActivity.class, SettingsNewActivity.class, NetplusActivity.class)) {
			Activity activity = open(screen, null);
			// An empty content root would mean no layout was set.
			assertTrue(screen.getSimpleName(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
			// Every View field declared on the class itself must be assigned after setup;
			// inherited fields are not checked.
			for (Field field : screen.getDeclaredFields()) {
				if (View.class.isAssignableFrom(field.getType())) {
					field.setAccessible(true);
					assertNotNull(screen.getSimpleName() + "." + field.getName(), field.get(activity));
				}
			}
		}
	}
	
	@Test
	public void screensSetUpOnceThePermissionIsAnsweredEvenIfDenied() {
		// commit() writes synchronously, so the value is stored before the screen reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("url", 0).edit().putString("one", "Вики").commit();
		// Built without open(), so no permission is granted and setup waits for the answer.
		GlavnyaNewActivity start = Robolectric.buildActivity(GlavnyaNewActivity.class).setup().get();
		TextView one = start.findViewById(R.id.one);
		assertEquals("Добавить", one.getText().toString());
		// Even a denied answer runs the setup that fills the view from the stored "one" value.
		start.onRequestPermissionsResult(1000, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("Вики", one.getText().toString());
		PoiskNewActivity browser = Robolectric.buildActivity(PoiskNewActivity.class).setup().get();
		WebView page = browser.findViewById(R.id.webview1);
		// Until the permission is answered, the browser has loaded nothing.
		assertNull(shadowOf(page).getLastLoadedUrl());
		browser.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("https://google.com/search?q=", shadowOf(page).getLastLoadedUrl());
	}
	
	@Test
	public void noInternetBackRetriesFromTheStartScreen() {
		NoNetActivity noNet = open(NoNetActivity.class, null);
		noNet.onBackPressed();
		assertOpened(noNet, GlavnyaNewActivity.class);
		assertTrue(noNet.isFinishing());
	}
	
	@Test
	public void settingsBackReturnsWhereItCameFrom() {
		// The "1" extra tells the screen it was reached from the browser, so back only finishes
		// it.
		SettingsNewActivity fromBrowser = open(SettingsNewActivity.class, new Intent().putExtra("1", "ДА"));
		fromBrowser.onBackPressed();
		assertTrue(fromBrowser.isFinishing());
		// No intent is expected here, so the queue is read directly instead of through
		// assertOpened.
		assertNull(shadowOf(fromBrowser).getNextStartedActivity());
		SettingsNewActivity fromStart = open(SettingsNewActivity.class, null);
		fromStart.onBackPressed();
		assertOpened(fromStart, GlavnyaNewActivity.class);
	}
	
	@Test
	public void newWindowLoadsTheStoredPage() {
		// NetplusActivity reads "site" from the "sites" preferences when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("sites", 0).edit().putString("site", "https://example.org/a").commit();
		NetplusActivity window = open(NetplusActivity.class, null);
		WebView page = window.findViewById(R.id.webview1);
		assertEquals("https://example.org/a", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());
	}
}
