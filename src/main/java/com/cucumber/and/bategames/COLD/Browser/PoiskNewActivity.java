/*
 * Runs a one-WebView browser screen. A text field takes a query or an address, a row of buttons
 * runs the stored query against fixed search and shop pages, and other buttons zoom, reload, copy,
 * share, bookmark into five fixed slots and leave the screen. The last query or address is kept
 * under the "site" key of the "sites" preferences: the search button writes it, every site button
 * and the first page load read it, and the exit paths remove it. onCreate binds views and
 * listeners through initialize. initializeLogic then sets up file picking, the first page load,
 * the download folder and download handling, either at once when both storage permissions are held
 * or after the permission request answers. File picks the page starts come back through
 * onActivityResult, which passes each result to the pending WebView callback chosen by its request
 * code.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PoiskNewActivity extends AppCompatActivity {
	/**
	 * Request code for the first case in onActivityResult, which turns the content URIs it gets
	 * back into file paths through FileUtil.
	 */
	public final int REQ_CD_FP = 101;
	
	/**
	 * This request code is used by the legacy openFileChooser overloads and matched in
	 * onActivityResult.
	 */
	private static final int FILECHOOSER_RESULTCODE   = 1;
	/**
	 * Holds the share text built by the share button: the current URL followed by fixed lines of
	 * text.
	 */
	private String links = "";
	
	private ArrayList<HashMap<String, Object>> usersm = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> link = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear23;
	private HorizontalScrollView menu;
	private HorizontalScrollView hscroll4;
	private LinearLayout linear49;
	private ProgressBar progressbar1;
	private WebView webview1;
	private LinearLayout linear26;
	private Button button1;
	private LinearLayout linear27;
	private Button button2;
	private LinearLayout linear69;
	private Button button6;
	private LinearLayout linear32;
	private Button button17;
	private LinearLayout linear35;
	private Button button21;
	private LinearLayout linear47;
	private Button button10;
	private LinearLayout linear36;
	private Button button7;
	private LinearLayout linear33;
	private Button button8;
	private LinearLayout linear34;
	private Button button36;
	private LinearLayout linear61;
	private Button button42;
	private LinearLayout linear66;
	private Button button46;
	private LinearLayout linear70;
	private Button button19;
	private LinearLayout linear45;
	private Button button20;
	private LinearLayout linear46;
	private Button button44;
	private LinearLayout linear68;
	private Button button43;
	private LinearLayout linear67;
	private Button button11;
	private LinearLayout linear71;
	private Button button47;
	private LinearLayout linear37;
	private Button button48;
	private LinearLayout linear72;
	private Button button49;
	private LinearLayout linear73;
	private Button button38;
	private LinearLayout linear62;
	private Button button3;
	private LinearLayout linear29;
	private Button button30;
	private LinearLayout linear55;
	private Button button31;
	private LinearLayout linear56;
	private Button button40;
	private LinearLayout linear63;
	private Button button32;
	private LinearLayout linear57;
	private Button button33;
	private LinearLayout linear58;
	private Button button34;
	private LinearLayout linear59;
	private Button button41;
	private LinearLayout linear65;
	private Button button22;
	private LinearLayout linear48;
	private Button button35;
	private LinearLayout linear64;
	private Button button4;
	private LinearLayout linear31;
	private Button button39;
	private Button button5;
	private LinearLayout linear21;
	private HorizontalScrollView hscroll3;
	private LinearLayout linear24;
	private Button seatch;
	private LinearLayout linear20;
	private EditText edittext2;
	private LinearLayout linearmenu;
	private Button button24;
	private Button button23;
	private Button button53;
	private Button button25;
	private LinearLayout linear52;
	private Button button12;
	private LinearLayout linear74;
	private Button button13;
	private LinearLayout linear39;
	private Button button14;
	private LinearLayout linear40;
	private Button button15;
	private LinearLayout linear41;
	private Button button16;
	private LinearLayout linear53;
	private Button siteq;
	private LinearLayout linear54;
	private Button down;
	private LinearLayout linear76;
	private Button button50;
	private LinearLayout linear78;
	private Button button29;
	
	/**
	 * One builder is reused for every dialog on this screen. Each use overwrites the title, the
	 * message and the buttons it sets, but a button it does not set keeps whatever an earlier
	 * dialog gave it.
	 */
	private AlertDialog.Builder dialog;
	/**
	 * Shared navigation intent. Extras and flags stay on it across uses: the extra "1" added by
	 * the settings button and the last flags set remain for every later start from this screen
	 * until they are replaced.
	 */
	private Intent view = new Intent();
	/**
	 * Single-URI callback left pending by a legacy openFileChooser overload. The
	 * FILECHOOSER_RESULTCODE case in onActivityResult delivers to it and then clears it.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Multi-URI callback left pending by onShowFileChooser. At most one is held at a time. It is
	 * cleared after delivery in onActivityResult, or when no picker activity can be started.
	 */
	public ValueCallback<Uri[]> uploadMessage;
	/**
	 * Request code used by onShowFileChooser and matched in onActivityResult, where the result
	 * goes through FileChooserParams.parseResult.
	 */
	public static final int REQUEST_SELECT_FILE = 100;
	/**
	 * Intent that picks content of any type with multiple selection allowed. Its type and extra
	 * are set in initialize.
	 */
	private Intent fp = new Intent(Intent.ACTION_GET_CONTENT);
	
	/**
	 * Preferences file whose "site" key holds the last query or address entered, or the page
	 * handed on to another screen.
	 */
	private SharedPreferences sites;
	private SharedPreferences url;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById call in it
		// reads from this layout.
		setContentView(R.layout.poisk_new);
		initialize(_savedInstanceState);
		// Both READ and WRITE storage permissions must already be granted to start the page load
		// here. Otherwise they are requested with code 1000, and the load waits for
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, @NonNull String[] _permissions, @NonNull int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// For request code 1000, initializeLogic runs without reading _grantResults, so the first
		// page loads whether or not the permissions were granted.
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds every view, enables JavaScript and zoom, opens both preference files, configures the
	 * picker intent and attaches the WebViewClient and all listeners. It loads nothing; the first
	 * load happens in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		menu = (HorizontalScrollView) findViewById(R.id.menu);
		hscroll4 = (HorizontalScrollView) findViewById(R.id.hscroll4);
		linear49 = (LinearLayout) findViewById(R.id.linear49);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		button1 = (Button) findViewById(R.id.button1);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		button2 = (Button) findViewById(R.id.button2);
		linear69 = (LinearLayout) findViewById(R.id.linear69);
		button6 = (Button) findViewById(R.id.button6);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		button17 = (Button) findViewById(R.id.button17);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		button21 = (Button) findViewById(R.id.button21);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		button10 = (Button) findViewById(R.id.button10);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		button7 = (Button) findViewById(R.id.button7);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		button8 = (Button) findViewById(R.id.button8);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		button36 = (Button) findViewById(R.id.button36);
		linear61 = (LinearLayout) findViewById(R.id.linear61);
		button42 = (Button) findViewById(R.id.button42);
		linear66 = (LinearLayout) findViewById(R.id.linear66);
		button46 = (Button) findViewById(R.id.button46);
		linear70 = (LinearLayout) findViewById(R.id.linear70);
		button19 = (Button) findViewById(R.id.button19);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		button20 = (Button) findViewById(R.id.button20);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		button44 = (Button) findViewById(R.id.button44);
		linear68 = (LinearLayout) findViewById(R.id.linear68);
		button43 = (Button) findViewById(R.id.button43);
		linear67 = (LinearLayout) findViewById(R.id.linear67);
		button11 = (Button) findViewById(R.id.button11);
		linear71 = (LinearLayout) findViewById(R.id.linear71);
		button47 = (Button) findViewById(R.id.button47);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		button48 = (Button) findViewById(R.id.button48);
		linear72 = (LinearLayout) findViewById(R.id.linear72);
		button49 = (Button) findViewById(R.id.button49);
		linear73 = (LinearLayout) findViewById(R.id.linear73);
		button38 = (Button) findViewById(R.id.button38);
		linear62 = (LinearLayout) findViewById(R.id.linear62);
		button3 = (Button) findViewById(R.id.button3);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		button30 = (Button) findViewById(R.id.button30);
		linear55 = (LinearLayout) findViewById(R.id.linear55);
		button31 = (Button) findViewById(R.id.button31);
		linear56 = (LinearLayout) findViewById(R.id.linear56);
		button40 = (Button) findViewById(R.id.button40);
		linear63 = (LinearLayout) findViewById(R.id.linear63);
		button32 = (Button) findViewById(R.id.button32);
		linear57 = (LinearLayout) findViewById(R.id.linear57);
		button33 = (Button) findViewById(R.id.button33);
		linear58 = (LinearLayout) findViewById(R.id.linear58);
		button34 = (Button) findViewById(R.id.button34);
		linear59 = (LinearLayout) findViewById(R.id.linear59);
		button41 = (Button) findViewById(R.id.button41);
		linear65 = (LinearLayout) findViewById(R.id.linear65);
		button22 = (Button) findViewById(R.id.button22);
		linear48 = (LinearLayout) findViewById(R.id.linear48);
		button35 = (Button) findViewById(R.id.button35);
		linear64 = (LinearLayout) findViewById(R.id.linear64);
		button4 = (Button) findViewById(R.id.button4);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		button39 = (Button) findViewById(R.id.button39);
		button5 = (Button) findViewById(R.id.button5);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		hscroll3 = (HorizontalScrollView) findViewById(R.id.hscroll3);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		seatch = (Button) findViewById(R.id.seatch);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		edittext2 = (EditText) findViewById(R.id.edittext2);
		linearmenu = (LinearLayout) findViewById(R.id.linearmenu);
		button24 = (Button) findViewById(R.id.button24);
		button23 = (Button) findViewById(R.id.button23);
		button53 = (Button) findViewById(R.id.button53);
		button25 = (Button) findViewById(R.id.button25);
		linear52 = (LinearLayout) findViewById(R.id.linear52);
		button12 = (Button) findViewById(R.id.button12);
		linear74 = (LinearLayout) findViewById(R.id.linear74);
		button13 = (Button) findViewById(R.id.button13);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		button14 = (Button) findViewById(R.id.button14);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		button15 = (Button) findViewById(R.id.button15);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		button16 = (Button) findViewById(R.id.button16);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		siteq = (Button) findViewById(R.id.siteq);
		linear54 = (LinearLayout) findViewById(R.id.linear54);
		down = (Button) findViewById(R.id.down);
		linear76 = (LinearLayout) findViewById(R.id.linear76);
		button50 = (Button) findViewById(R.id.button50);
		linear78 = (LinearLayout) findViewById(R.id.linear78);
		button29 = (Button) findViewById(R.id.button29);
		dialog = new AlertDialog.Builder(this);
		sites = getSharedPreferences("sites", Activity.MODE_PRIVATE);
		fp.setType("*/*");
		fp.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		url = getSharedPreferences("url", Activity.MODE_PRIVATE);
		
		// Keeps the address field, the progress bar, the download button and the color of the
		// site-info button in step with each navigation.
		webview1.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
					progressbar1.setVisibility(View.VISIBLE);
					// Writes the WebView's current URL into the field. This fires the text
					// watcher, so after a page starts loading, the search button and menu rows
					// show.
					edittext2.setText(webview1.getUrl());
					if (webview1.getUrl().contains("http://")) {
						siteq.setBackgroundColor(0xFFFF1744);
					}
					else {
						siteq.setBackgroundColor(0xFF4CAF50);
					}
					super.onPageStarted(_param1, _param2, _param3);
				}
				
				@Override
				public void onPageFinished(WebView _param1, String _param2) {
					progressbar1.setVisibility(View.GONE);
					edittext2.setText(webview1.getUrl());
					// Shows the download button and its row when the URL matches any of these
					// substrings. The bare "watch" test alone covers the two watch-page forms, so
					// any URL with "watch" anywhere in it, such as a path ending in "stopwatch",
					// shows it.
					if (webview1.getUrl().contains("https://youtube.com/watch") || webview1.getUrl().contains("https://m.youtube.com/watch") || webview1.getUrl().contains("https://m.youtube.com/results") || webview1.getUrl().contains("watch")) {
						down.setVisibility(View.VISIBLE);
						linear76.setVisibility(View.VISIBLE);
					}
					else {
						down.setVisibility(View.GONE);
						linear76.setVisibility(View.GONE);
					}
					// The whole mailto: address is opened with ACTION_VIEW in an intent of its own, so
					// a mail app takes it and no class left on the shared intent does.
					if (webview1.getUrl().contains("mailto:")) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webview1.getUrl())));
					}
					// Recomputed at finish, because the URL read here can differ from the one seen
					// at start after a redirect.
					if (webview1.getUrl().contains("http://")) {
						siteq.setBackgroundColor(0xFFFF1744);
					}
					else {
						siteq.setBackgroundColor(0xFF4CAF50);
					}
					super.onPageFinished(_param1, _param2);
				}
			});
		
		// Every search button appends the stored "site" value to its query URL, encoded so that
		// characters such as & and # stay in the query. An empty value gives the bare search page.
		button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Example: a stored "a&b c" is sent as "a%26b%20c". A missing key gives "", so
					// the search runs with an empty query.
					webview1.loadUrl("https://yandex.com/search/?text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The encoded query sits between two fixed parts. The %5B and %5D in the fixed
					// text are brackets that are already percent-encoded in the parameter names.
					webview1.loadUrl("https://vk.com/search?c%5Bq%5D=".concat(Uri.encode(sites.getString("site", "")).concat("&c%5Bsection%5D=auto")));
				}
			});
		
		button17.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://m.avito.ru/rossiya?query=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button21.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://youla.ru/?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://translate.google.com/?hl=ru#view=home&op=translate&sl=en&tl=ru&text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://yandex.ru/images/search?text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://yandex.ru/video/search?text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button36.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Here the query becomes a path segment followed by a slash, not a query
					// parameter.
					webview1.loadUrl("https://www.google.com/maps/place/".concat(Uri.encode(sites.getString("site", "")).concat("/")));
				}
			});
		
		button42.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.citilink.ru/search/?text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button46.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The encoded query is appended straight after "q." in the path.
					webview1.loadUrl("https://www.joom.com/ru/search/q.".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button19.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The stored text is used twice: as the path segment before ".html" and as the
					// keywords parameter. Example: "tv box" gives
					// "tv%20box.html?...&keywords=tv%20box&...".
					webview1.loadUrl("https://m.aliexpress.ru/wholesale/".concat(Uri.encode(sites.getString("site", "")).concat(".html?searchType=mainSearch&keywords=").concat(Uri.encode(sites.getString("site", "")).concat("&shadingAction=&channel=direct"))));
				}
			});
		
		button20.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.ozon.ru/search/?from_global=true&text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button44.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.detmir.ru/search/results/?qt=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button43.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://twitter.com/search?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://play.google.com/store/search?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button47.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://store.steampowered.com/search/?term=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button48.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The query forms the last path segment. Uri.encode also encodes "/", so a
					// slash in the query stays inside that one segment.
					webview1.loadUrl("https://okko.tv/search/".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button49.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://yandex.ru/efir?stream_active=serp&search_text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button38.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://tv.mail.ru/search/?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://go.mail.ru/msearch?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button30.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.wildberries.ru/catalog/0/search.aspx?search=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button31.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://ru.m.wikipedia.org/w/index.php?search=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button40.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://afisha.yandex.ru/search?search-text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button32.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://m.market.yandex.ru/search?cvredirect=1&suggest_reqid=08799924202716165249442408179470&text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button33.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.dns-shop.ru/search/?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button34.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://pda.litres.ru/pages/rmd_search/?q=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button41.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://hh.ru/search/vacancy?area=1&st=searchVacancy&text=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button22.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// As with the other path-style searches, the encoded query becomes the final
					// path segment.
					webview1.loadUrl("https://otvet.mail.ru/search/".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button35.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://www.e-katalog.ru/ek-list.php?soft_s_=1&search_=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		button4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.loadUrl("https://youtube.com/results?search_query=".concat(Uri.encode(sites.getString("site", ""))));
				}
			});
		
		// Loads the field text either as an address or as a search. Both branches store the raw
		// text under "site" first, so the site buttons and the next screen start reuse it.
		seatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Only an empty field or a single space is refused. Two spaces or other
					// whitespace pass through and are searched for.
					if (edittext2.getText().toString().equals("") || edittext2.getText().toString().equals(" ")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Введите запрос или ссылку!");
					}
					else {
						if (edittext2.getText().toString().contains("https://") || edittext2.getText().toString().contains("http://")) {
							// commit writes synchronously, so the value is stored before the load
							// begins.
							sites.edit().putString("site", edittext2.getText().toString()).commit();
							webview1.loadUrl(edittext2.getText().toString());
						}
						else {
							sites.edit().putString("site", edittext2.getText().toString()).commit();
							webview1.loadUrl("https://google.com/search?q=".concat(Uri.encode(edittext2.getText().toString())));
						}
					}
				}
			});
		
		// The search button and both menu rows are visible only while the field holds text.
		// Because the WebViewClient sets the field on every page, they reappear after each
		// navigation.
		edittext2.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
					final String _charSeq = _param1.toString();
					
					if (_charSeq.length() > 0) {
						seatch.setVisibility(View.VISIBLE);
						linearmenu.setVisibility(View.VISIBLE);
						linear24.setVisibility(View.VISIBLE);
					}
					else {
						seatch.setVisibility(View.GONE);
						linearmenu.setVisibility(View.GONE);
						linear24.setVisibility(View.GONE);
					}
				}
				@Override
				public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
					
				}
				@Override
				public void afterTextChanged(Editable _param1) {
					
				}
			});
		
		button24.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.zoomIn();
				}
			});
		
		button23.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					webview1.zoomOut();
				}
			});
		
		button53.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Reloads by loading the current URL again. The color is set here from that
					// URL, and the WebViewClient sets it again as the page loads.
					webview1.loadUrl(webview1.getUrl());
					if (webview1.getUrl().contains("http://")) {
						siteq.setBackgroundColor(0xFFFF1744);
					}
					else {
						siteq.setBackgroundColor(0xFF4CAF50);
					}
				}
			});
		
		button25.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Hands the current page on by storing its URL as "site" before
					// NetplusActivity starts through the shared intent.
					sites.edit().putString("site", webview1.getUrl()).commit();
					view.setClass(getApplicationContext(), NetplusActivity.class);
					startActivity(view);
				}
			});
		
		button12.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", webview1.getUrl()));
					SketchwareUtil.showMessage(getApplicationContext(), "Ссылка скопирована в буфер обмена");
				}
			});
		
		button13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Builds the share text: the URL, a newline, then the fixed lines. It is sent
					// as plain text through a chooser, so the user picks the receiving app.
					links = webview1.getUrl().concat("\n".concat("Ссылка скопирована из COLD БРАУЗЕРА\n".concat("СКАЧАТЬ: \nhttps://play.google.com/store/apps/details?id=com.cucumber.and.bategames.COLD.Browser")));
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT,links);
					startActivity(Intent.createChooser(share,"Поделиться ссылкой"));
				}
			});
		
		button14.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Setting "" fires the text watcher, which hides the search button and the
					// menu rows.
					edittext2.setText("");
					SketchwareUtil.showMessage(getApplicationContext(), "Поле ввода очищено");
				}
			});
		
		button15.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A slot counts as free only when its display key is missing or empty. The
					// "_url" key is not checked.
					if (url.getString("one", "").equals("")) {
						url.edit().putString("one", webview1.getUrl().replace("https://", "")).commit();
						url.edit().putString("one_url", webview1.getUrl()).commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
					}
					else {
						if (url.getString("two", "").equals("")) {
							url.edit().putString("two", webview1.getUrl().replace("https://", "")).commit();
							url.edit().putString("two_url", webview1.getUrl()).commit();
							SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
						}
						else {
							if (url.getString("three", "").equals("")) {
								url.edit().putString("three", webview1.getUrl().replace("https://", "")).commit();
								url.edit().putString("three_url", webview1.getUrl()).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
							}
							else {
								if (url.getString("four", "").equals("")) {
									url.edit().putString("four", webview1.getUrl().replace("https://", "")).commit();
									url.edit().putString("four_url", webview1.getUrl()).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
								}
								else {
									if (url.getString("five", "").equals("")) {
										url.edit().putString("five", webview1.getUrl().replace("https://", "")).commit();
										url.edit().putString("five_url", webview1.getUrl()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
									}
									else {
										// All five slots are taken. The dialog offers to overwrite
										// slot one or to cancel.
										dialog.setTitle("ОШИБКА");
										dialog.setMessage("Не удалось добавить ссылку <".concat(webview1.getUrl().concat("> в избранные так как все вкладки заняты!\nВыберите действие")));
										dialog.setPositiveButton("Освободить одну вкладку и добавить", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface _dialog, int _which) {
													// Only slot one is ever replaced. Slots two to five
													// keep their bookmarks.
													url.edit().remove("one").commit();
													url.edit().remove("one_url").commit();
													url.edit().putString("one", webview1.getUrl().replace("https://", "")).commit();
													url.edit().putString("one_url", webview1.getUrl()).commit();
													SketchwareUtil.showMessage(getApplicationContext(), "Вкладка добавлена");
												}
											});
										dialog.setNegativeButton("ОТМЕНА", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface _dialog, int _which) {
													
												}
											});
										dialog.create().show();
									}
								}
							}
						}
					}
				}
			});
		
		button16.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The extra "1" goes onto the shared intent and stays there for later starts
					// from this screen.
					view.putExtra("1", "ДА");
					view.setClass(getApplicationContext(), SettingsNewActivity.class);
					startActivity(view);
				}
			});
		
		siteq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (webview1.getUrl().contains("https://")) {
						dialog.setTitle("О сайте");
						dialog.setMessage("Вы на сайте: ".concat("\n".concat(webview1.getUrl()).concat("\n".concat("Данный сайт содержит <https://> он безопасный"))));
						dialog.setPositiveButton("ОК", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
						dialog.create().show();
					}
					else {
						dialog.setTitle("О сайте");
						dialog.setMessage("Вы на сайте: ".concat("\n".concat(webview1.getUrl().concat("Данный сайт содержит не <https://> он небезопасный")).concat("")));
						dialog.setPositiveButton("ОК", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
						dialog.create().show();
					}
				}
			});
		
		down.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Only when the current URL contains one of these video-page prefixes is it
					// appended to a fixed download-service address and loaded. Any other page does
					// nothing.
					if (webview1.getUrl().contains("https://tiktok.com/@/video") || webview1.getUrl().contains("https://tiktok.com/video")) {
						webview1.loadUrl("https://savefrom.net/".concat(webview1.getUrl()));
					}
					if (webview1.getUrl().contains("https://youtube.com") || webview1.getUrl().contains("https://m.youtube.com")) {
						webview1.loadUrl("https://savefrom.net/".concat(webview1.getUrl()));
					}
				}
			});
		
		button50.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Clears the cache and history and stops loading. It also removes "site", so
					// the next time this screen opens, initializeLogic runs an empty search.
					webview1.clearCache(true);
					webview1.clearHistory();
					webview1.stopLoading();
					sites.edit().remove("site").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Успешно✓");
					// setFlags replaces any flags left on the shared intent, so this start carries
					// CLEAR_TOP alone.
					view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
					startActivity(view);
					finish();
				}
			});
		
		button29.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A three-way exit: close the whole task, go back to the main screen, or
					// cancel. Each leaving choice removes "site" first.
					dialog.setTitle("Вы уверены?");
					dialog.setMessage("Вы точно хотите выйти?");
					dialog.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								// finishAffinity finishes every activity of this task below and
								// including this one. Only this choice clears the cache before
								// leaving.
								webview1.clearCache(true);
								sites.edit().remove("site").commit();
								finishAffinity();
								finish();
							}
						});
					dialog.setNegativeButton("ВЫЙТИ НА ГЛАВНУЮ", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								sites.edit().remove("site").commit();
								// Sets SINGLE_TOP in place of earlier flags before opening the
								// main screen. This screen then finishes.
								view.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
								startActivity(view);
								finish();
							}
						});
					dialog.setNeutralButton("Отмена", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					dialog.create().show();
				}
			});
	}
	
	/**
	 * The order matters here: the chrome client is attached before the first loadUrl, so a page
	 * that asks for a file at once already has a handler. The download listener and fonts follow.
	 */
	private void initializeLogic() {
		webview1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webview1.setWebChromeClient(new WebChromeClient() {
				// file chooser callbacks used by older WebView versions
				protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("image/*");
					startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
				}
				// acceptType and capture are not read. Every legacy overload opens a picker
				// limited to images, under request code FILECHOOSER_RESULTCODE.
				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("image/*");
					startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
				}
				protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("image/*");
					startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
				}
				@Override
				public boolean onShowFileChooser(WebView _param1, ValueCallback<Uri[]> _param2, WebChromeClient.FileChooserParams _param3) {
					if (uploadMessage != null) {
						uploadMessage.onReceiveValue(null);
						uploadMessage = null;
					}
					uploadMessage = _param2;
					Intent intent = _param3.createIntent();
					try {
						startActivityForResult(intent, REQUEST_SELECT_FILE);
					}
					catch (ActivityNotFoundException e) {
						// When no activity can take the picker intent, the stored callback is
						// dropped and false is returned, telling WebView that this callback will
						// not be called.
						uploadMessage = null;
						Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
						return false;
					}
					return true;
				}
			});
		// A stored value with a scheme anywhere in it is loaded directly. Anything else is
		// searched for, and an empty or missing value opens an empty search.
		if (sites.getString("site", "").contains("https://") || sites.getString("site", "").contains("http://")) {
			webview1.loadUrl(sites.getString("site", ""));
		}
		else {
			webview1.loadUrl("https://google.com/search?q=".concat(Uri.encode(sites.getString("site", ""))));
		}
		// Hidden at start. The first onPageStarted sets the field text, which makes the search
		// button visible again through the text watcher.
		seatch.setVisibility(View.GONE);
		progressbar1.setVisibility(View.GONE);
		down.setVisibility(View.GONE);
		linear76.setVisibility(View.GONE);
		// Makes the "COLD BROWSER" folder under the public Downloads directory when FileUtil
		// reports it missing.
		_download_path(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/COLD BROWSER");
		
		// Every download is handed to the system DownloadManager with the WebView's cookies and
		// user agent for that URL, so requests that need the page's session still work. A toast
		// reports the start and, through the receiver, the end.
		webview1.setDownloadListener(new DownloadListener() {
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
					String cookies = CookieManager.getInstance().getCookie(url);
					request.addRequestHeader("cookie", cookies);
					request.addRequestHeader("User-Agent", userAgent);
					request.setDescription("Downloading file...");
					request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
					// This folder sits under the external storage root. The request's destination,
					// set below, is the Downloads subfolder, not this one.
					File direct = new File(Environment.getExternalStorageDirectory().getPath() + "/Webview/Download");
					
					if (!direct.exists()) {
						if (!direct.mkdirs()) {
							Log.e("TravellerLog ::" , "Problem creating Image folder");
						}
					}
					// The same guessed file name is used for the title and the saved file, so the
					// notification and the file match.
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "COLD BROWSER/" + URLUtil.guessFileName(url , contentDisposition , mimetype));
					DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
					// The enqueue id is captured as final so the receiver below can match it.
					final long id = dManager.enqueue(request);
					showMessage("Загрузка файла");
					// A new receiver is registered for each download, on the application so that it
					// outlives this screen. It reacts only to the completion of its own download,
					// then unregisters itself.
					BroadcastReceiver onComplete = new BroadcastReceiver() {
						public void onReceive(Context ctxt, Intent intent) {
							// -1 is the fallback when the broadcast carries no id. The match keeps
							// other downloads' completions from firing this receiver.
							if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id) {
								showMessage("Скачивание завершено!");
								getApplicationContext().unregisterReceiver(this);
							}
						}
					};
					getApplicationContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
				}
			});
		// Switched to cache-first after the first load was started. Later loads use a cached copy
		// when one exists, even an expired one, and go to the network only when none does.
		webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// The font asset is loaded again for every view.
		button1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button6.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button36.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button17.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button21.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button10.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button7.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button8.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button19.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button20.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button11.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button30.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button31.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button32.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button33.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button34.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button22.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button46.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		seatch.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		edittext2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button24.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button23.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button25.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button12.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button13.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button14.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button15.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button16.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		siteq.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button29.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button42.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button44.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button43.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button47.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button48.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button49.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button38.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button40.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button41.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button35.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		down.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
		button50.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesans.ttf"), Typeface.BOLD);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch(_requestCode) {
			case REQ_CD_FP:
			if (_resultCode == Activity.RESULT_OK) {
				// With multiple selection the URIs come in ClipData; a single pick comes in
				// getData. A cancelled pick or null data leaves the list empty.
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
			}
			
			break;
			// This case is fed only by the legacy openFileChooser overloads. With no pending
			// single-URI callback it returns, and a cancelled pick or missing data is delivered as
			// null.
			case FILECHOOSER_RESULTCODE:
			if (mUploadMessage == null){
			    return;
			}
			Uri result = _data == null || _resultCode != RESULT_OK ? null : _data.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
			break;
			case REQUEST_SELECT_FILE:
			// FileChooserParams exists only from Lollipop on. parseResult gives null for a
			// cancelled pick, and that null is still delivered so the page stops waiting.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(_resultCode, _data));
					uploadMessage = null;
				}
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through WebView history first. Only at the start of history does it clear the
		// cache, remove "site" and return to the main screen, using whatever flags are left on the
		// shared intent.
		if (webview1.canGoBack()) {
			webview1.goBack();
		}
		else {
			webview1.clearCache(true);
			sites.edit().remove("site").commit();
			view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
			startActivity(view);
			finish();
		}
	}
	
	/**
	 * Creates the directory only when FileUtil reports that it does not exist, so calling it again
	 * is harmless.
	 */
	private void _download_path(final String _path) {
		if (!FileUtil.isExistFile(_path)) {
			FileUtil.makeDir(_path);
		}
	}
	
	
	private void _extra() {
	}
	
	/**
	 * Shows a short toast on the application context. The download callbacks use it, including the
	 * completion receiver registered on the application.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, in window coordinates
		// rather than screen coordinates.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Both bounds are inclusive. Example: min 1 and max 6 give nextInt(6), which is 0 to 5,
		// plus 1, so 1 to 6. With max below min the bound is zero or less and nextInt throws
		// IllegalArgumentException; min 5 and max 4 gives nextInt(0).
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold entries whose value is false for items that were unchecked.
		// Only true entries are copied, as doubles of their positions.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density. Example: at density 2.0, an input of 16
		// returns 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the current display metrics. It follows the current configuration,
		// so it swaps with the height on rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the same display metrics as the width, so it also changes with
		// orientation.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
