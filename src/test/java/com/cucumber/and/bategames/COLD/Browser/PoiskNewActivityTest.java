/*
 * Drives the browser screen under Robolectric, whose ShadowWebView records loaded addresses and
 * client objects instead of rendering. browse stores an address or query under "site" in "sites"
 * and opens a fresh screen, which loads it while starting. Later page.loadUrl calls change what
 * getUrl reports, so the buttons act on that newer current page. Dialog buttons go through press,
 * which runs posted main-thread work before the checks.
 */
package com.cucumber.and.bategames.COLD.Browser;

import static com.cucumber.and.bategames.COLD.Browser.StartTest.assertOpened;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.lastStarted;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The Config line installs the nested shadow, so FileChooserParams.parseResult returns a value in
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PoiskNewActivityTest.WebViewFileChooserResult.class)
public class PoiskNewActivityTest {
	
	/**
	 * Stand-in for the device's WebView, which Robolectric lacks: a picker's result becomes the
	 * picked file, or null when the pick was cancelled or brought nothing.
	 */
	@Implements(WebChromeClient.FileChooserParams.class)
	public static class WebViewFileChooserResult {
		@Implementation
		public static Uri[] parseResult(int resultCode, Intent data) {
			return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
		}
	}
	
	private final SharedPreferences sites = RuntimeEnvironment.getApplication().getSharedPreferences("sites", 0);
	private final SharedPreferences url = RuntimeEnvironment.getApplication().getSharedPreferences("url", 0);
	/**
	 * browser and page are replaced on every browse call, so they always refer to the latest
	 * opened screen.
	 */
	private PoiskNewActivity browser;
	private WebView page;
	
	private ShadowWebView browse(String site) {
		// commit() writes at once, so "site" is in place before the screen reads it while
		// starting.
		sites.edit().putString("site", site).commit();
		browser = open(PoiskNewActivity.class, null);
		page = browser.findViewById(R.id.webview1);
		return shadowOf(page);
	}
	
	private void click(int id) {
		browser.findViewById(id).performClick();
	}
	
	private int colour(int id) {
		return ((ColorDrawable) browser.findViewById(id).getBackground()).getColor();
	}
	
	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private void press(int button) {
		dialog().getButton(button).performClick();
		// Idling the main looper runs whatever the dialog click posted, such as preference writes
		// or a restart, before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void opensALinkAsIsAndOtherTextAsASearch() {
		// Text starting with a scheme loads unchanged, and anything else becomes a search address
		// with the text URL-encoded.
		assertEquals("http://example.org/", browse("http://example.org/").getLastLoadedUrl());
		assertEquals("https://google.com/search?q=%D0%BA%D0%BE%D1%82%D0%B8%D0%BA%D0%B8", browse("котики").getLastLoadedUrl());
	}
	
	@Test
	public void pageCallbacksShowTheAddressAndItsState() {
		// The client's page callbacks are called directly so their effect on the views can be
		// checked step by step.
		WebViewClient client = browse("http://m.youtube.com/watch?v=1").getWebViewClient();
		client.onPageStarted(page, page.getUrl(), null);
		assertEquals(View.VISIBLE, browser.findViewById(R.id.progressbar1).getVisibility());
		// onPageStarted copies the page address into the field and colours siteq by the page's
		// scheme.
		assertEquals("http://m.youtube.com/watch?v=1", ((EditText) browser.findViewById(R.id.edittext2)).getText().toString());
		assertEquals(0xFFFF1744, colour(R.id.siteq));
		client.onPageFinished(page, page.getUrl());
		assertEquals(View.GONE, browser.findViewById(R.id.progressbar1).getVisibility());
		// On this video page the download button is shown once loading finishes.
		assertTrue(browser.findViewById(R.id.down).isShown());
		page.loadUrl("https://example.org/");
		client.onPageFinished(page, page.getUrl());
		assertEquals(0xFF4CAF50, colour(R.id.siteq));
		assertEquals(View.GONE, browser.findViewById(R.id.linear76).getVisibility());
		click(R.id.button16);
		page.loadUrl("mailto:me@example.org");
		// A finished page whose address is mailto: is handed to the system as an implicit
		// ACTION_VIEW intent with no component.
		client.onPageFinished(page, page.getUrl());
		Intent mail = lastStarted(browser);
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:me@example.org", mail.getDataString());
		assertNull(mail.getComponent());
	}
	
	@Test
	public void searchShortcutsSearchTheStoredQuery() {
		ShadowWebView shadow = browse("кот");
		ViewGroup strip = browser.findViewById(R.id.linear49);
		Set<String> loaded = new HashSet<>();
		int shortcuts = 0;
		for (int i = 0; i < strip.getChildCount(); i++) {
			View child = strip.getChildAt(i);
			// A shortcut may sit inside a wrapping layout, so its first child is used; only views
			// with click listeners count.
			View button = child instanceof ViewGroup ? ((ViewGroup) child).getChildAt(0) : child;
			if (button.hasOnClickListeners()) {
				shortcuts++;
				button.performClick();
				assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("https://") && shadow.getLastLoadedUrl().contains("%D0%BA%D0%BE%D1%82"));
				loaded.add(shadow.getLastLoadedUrl());
			}
		}
		// The strip has 31 clickable shortcuts, and each loads a distinct https address that
		// contains the encoded query.
		assertEquals(31, shortcuts);
		assertEquals(31, loaded.size());
		click(R.id.button19);
		// button19 sits outside the strip and puts the query both in the path and in the keywords
		// parameter.
		assertEquals("https://m.aliexpress.ru/wholesale/%D0%BA%D0%BE%D1%82.html?searchType=mainSearch&keywords=%D0%BA%D0%BE%D1%82&shadingAction=&channel=direct", shadow.getLastLoadedUrl());
	}
	
	@Test
	public void fieldSearchesOrLoadsAndShowsItsButtons() {
		ShadowWebView shadow = browse("https://example.org/");
		EditText field = browser.findViewById(R.id.edittext2);
		field.setText("http://b.org/");
		click(R.id.seatch);
		// A link in the field loads as typed, while other text is searched and also becomes the
		// new "site".
		assertEquals("http://b.org/", shadow.getLastLoadedUrl());
		field.setText("кот");
		click(R.id.seatch);
		assertEquals("https://google.com/search?q=%D0%BA%D0%BE%D1%82", shadow.getLastLoadedUrl());
		assertEquals("кот", sites.getString("site", ""));
		// Non-empty text shows the search button and the menu row.
		assertTrue(browser.findViewById(R.id.seatch).isShown() && browser.findViewById(R.id.linearmenu).isShown());
		field.setText(" ");
		click(R.id.seatch);
		assertEquals("Введите запрос или ссылку!", ShadowToast.getTextOfLatestToast());
		// Blank text is refused with the start screen's toast and loads nothing new.
		assertEquals("https://google.com/search?q=%D0%BA%D0%BE%D1%82", shadow.getLastLoadedUrl());
		field.setText("");
		// Emptying the field hides the search button, the menu row and linear24.
		assertFalse(browser.findViewById(R.id.seatch).isShown() || browser.findViewById(R.id.linearmenu).isShown() || browser.findViewById(R.id.linear24).isShown());
	}
	
	@Test
	public void zoomAndReload() throws Exception {
		ShadowWebView shadow = browse("http://example.org/");
		page.loadUrl("https://example.org/other");
		click(R.id.button53);
		// Reload uses the current page address, not the stored "site".
		assertEquals("https://example.org/other", shadow.getLastLoadedUrl());
		assertEquals(0xFF4CAF50, colour(R.id.siteq));
		final StringBuilder zoom = new StringBuilder();
		// The field is swapped by reflection for a WebView that records zoom calls, which works
		// because the zoom buttons read webview1 on each click.
		Field webview = PoiskNewActivity.class.getDeclaredField("webview1");
		webview.setAccessible(true);
		webview.set(browser, new WebView(browser) {
			public boolean zoomIn() { zoom.append("in "); return true; }
			public boolean zoomOut() { zoom.append("out"); return true; }
		});
		click(R.id.button24);
		click(R.id.button23);
		assertEquals("in out", zoom.toString());
	}
	
	@Test
	public void newWindowOpensTheCurrentPage() {
		browse("https://example.org/page");
		click(R.id.button25);
		// button25 stores the current address under "site" for NetplusActivity, and the browser
		// keeps running beneath it.
		assertEquals("https://example.org/page", sites.getString("site", ""));
		assertOpened(browser, NetplusActivity.class);
		assertFalse(browser.isFinishing());
	}
	
	@Test
	public void copyShareAndClear() {
		browse("https://example.org/page");
		click(R.id.button12);
		ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("https://example.org/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Ссылка скопирована в буфер обмена", ShadowToast.getTextOfLatestToast());
		click(R.id.button13);
		Intent chooser = lastStarted(browser);
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, whose text starts with
		// the address and a line break.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://example.org/page\nСсылка скопирована"));
		click(R.id.button14);
		assertEquals("", ((EditText) browser.findViewById(R.id.edittext2)).getText().toString());
		assertEquals("Поле ввода очищено", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void favouritesFillTheFirstFreeSlotThenAskToFreeSlotOne() {
		// Slots one and two are taken, so the first free one is three. It gets the address without
		// its scheme as the name and the full address as the link.
		url.edit().putString("one", "a").putString("two", "b").commit();
		browse("https://example.org/x");
		click(R.id.button15);
		assertEquals("example.org/x", url.getString("three", ""));
		assertEquals("https://example.org/x", url.getString("three_url", ""));
		assertEquals("Вкладка добавлена", ShadowToast.getTextOfLatestToast());
		// With all five slots full, a second add asks in a dialog, and its positive button
		// overwrites slot one with the new page.
		url.edit().putString("four", "d").putString("five", "e").commit();
		page.loadUrl("https://example.org/y");
		click(R.id.button15);
		assertEquals("ОШИБКА", shadowOf(dialog()).getTitle().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("example.org/y", url.getString("one", ""));
		assertEquals("https://example.org/y", url.getString("one_url", ""));
	}
	
	@Test
	public void settingsOpenOverTheBrowser() {
		browse("https://example.org/");
		click(R.id.button16);
		Intent settings = lastStarted(browser);
		assertEquals(SettingsNewActivity.class.getName(), settings.getComponent().getClassName());
		// The "ДА" extra makes the settings screen just close on back, which is why the browser
		// does not finish.
		assertEquals("ДА", settings.getStringExtra("1"));
		assertFalse(browser.isFinishing());
	}
	
	@Test
	public void siteInfoTellsSafeFromUnsafe() {
		browse("https://example.org/");
		click(R.id.siteq);
		assertEquals("О сайте", shadowOf(dialog()).getTitle().toString());
		// An https page ends the message with one verdict and an http page with the other.
		assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("он безопасный"));
		page.loadUrl("http://example.org/");
		click(R.id.siteq);
		assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("он небезопасный"));
	}
	
	@Test
	public void downloadVideoUsesTheServiceOnVideoPagesOnly() {
		ShadowWebView shadow = browse("https://example.org/watch");
		// A page that is not a video loads nothing new. A video page loads its own address
		// appended to a fixed service prefix.
		click(R.id.down);
		assertEquals("https://example.org/watch", shadow.getLastLoadedUrl());
		page.loadUrl("https://m.youtube.com/watch?v=1");
		click(R.id.down);
		assertEquals("https://savefrom.net/https://m.youtube.com/watch?v=1", shadow.getLastLoadedUrl());
		page.loadUrl("https://tiktok.com/@/video/2");
		click(R.id.down);
		assertEquals("https://savefrom.net/https://tiktok.com/@/video/2", shadow.getLastLoadedUrl());
	}
	
	@Test
	public void clearAndHome() {
		ShadowWebView shadow = browse("https://example.org/");
		// button50 clears the cache and history and removes "site". It then starts the start
		// screen and finishes.
		click(R.id.button50);
		assertTrue(shadow.wasClearCacheCalled() && shadow.wasClearHistoryCalled());
		assertFalse(sites.contains("site"));
		assertEquals("Успешно✓", ShadowToast.getTextOfLatestToast());
		assertOpened(browser, GlavnyaNewActivity.class);
		assertTrue(browser.isFinishing());
	}
	
	@Test
	public void exitDialog() {
		browse("https://example.org/");
		click(R.id.button29);
		// Neutral only dismisses. Negative removes "site" and starts the start screen. Positive
		// clears the cache, removes "site" and finishes.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(sites.contains("site"));
		assertFalse(browser.isFinishing());
		click(R.id.button29);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(sites.contains("site"));
		assertOpened(browser, GlavnyaNewActivity.class);
		// A fresh screen is needed for the positive case, since the negative case already left the
		// first one.
		ShadowWebView shadow = browse("https://example.org/");
		click(R.id.button29);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadow.wasClearCacheCalled() && browser.isFinishing());
		assertFalse(sites.contains("site"));
	}
	
	@Test
	public void uploadHandsThePickedFileToThePage() {
		WebChromeClient chrome = browse("https://example.org/").getWebChromeClient();
		final Uri[][] picked = new Uri[1][];
		ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				picked[0] = value;
			}
		};
		WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[]{"*/*"}; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
		};
		// Returning true tells the WebView that a picker was started and that the callback will be
		// answered.
		assertTrue(chrome.onShowFileChooser(page, callback, params));
		Intent pick = shadowOf(browser).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(browser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		assertArrayEquals(new Uri[]{Uri.parse("content://files/1")}, picked[0]);
		assertTrue(chrome.onShowFileChooser(page, callback, params));
		// A cancelled pick still answers the callback, with null, so the page is not left waiting.
		shadowOf(browser).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(picked[0]);
		// With activity checking on, no activity resolves the picker intent, so the start fails.
		// The screen then returns false and shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertFalse(chrome.onShowFileChooser(page, callback, params));
		assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void downloadFromAPage() {
		ShadowWebView shadow = browse("https://example.org/");
		// The screen creates its folder under public Downloads while starting, before any download
		// begins.
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "COLD BROWSER").isDirectory());
		CookieManager.getInstance().setCookie("https://example.org/doc.pdf", "sid=1");
		// The cookie stored for the file address and the given user agent become the request's
		// headers, and the file name comes from the content disposition.
		shadow.getDownloadListener().onDownloadStart("https://example.org/doc.pdf", "Agent/1", "attachment; filename=doc.pdf", "application/pdf", 10);
		DownloadManager manager = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(manager).getRequestCount());
		DownloadManager.Request request = shadowOf(manager).getRequest(0);
		assertEquals("doc.pdf", shadowOf(request).getTitle().toString());
		assertEquals("[Pair{cookie sid=1}, Pair{User-Agent Agent/1}]", shadowOf(request).getRequestHeaders().toString());
		assertTrue(shadowOf(request).getDestination().toString(), shadowOf(request).getDestination().getPath().endsWith("/Download/COLD BROWSER/doc.pdf"));
		assertEquals("Загрузка файла", ShadowToast.getTextOfLatestToast());
		android.database.Cursor queued = manager.query(new DownloadManager.Query());
		queued.moveToFirst();
		// A completion broadcast carrying the queued download's id shows the completion toast once
		// the looper runs.
		browser.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Скачивание завершено!", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void backWalksHistoryThenGoesHome() {
		ShadowWebView shadow = browse("https://example.org/");
		// While the page can go back, back walks its history. When it cannot, back clears the
		// cache, removes "site" and returns to the start screen.
		shadow.setCanGoBack(true);
		browser.onBackPressed();
		assertEquals(1, shadow.getGoBackInvocations());
		shadow.setCanGoBack(false);
		browser.onBackPressed();
		assertTrue(shadow.wasClearCacheCalled());
		assertFalse(sites.contains("site"));
		assertOpened(browser, GlavnyaNewActivity.class);
		assertTrue(browser.isFinishing());
	}
}
