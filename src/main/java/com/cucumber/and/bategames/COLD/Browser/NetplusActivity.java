/*
 * Loads the address found under "site" in the "sites" preferences, which the browser screen writes
 * just before opening this window, in a WebView with JavaScript on.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A second browser window over the browser screen. It loads the page stored under "site"; back
 * closes it.
 */
public class NetplusActivity extends AppCompatActivity {
	
	private WebView webview1;
	private SharedPreferences sites;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.netplus);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient makes links load inside this view instead of being passed
		// to another app.
		webview1.setWebViewClient(new WebViewClient());
		sites = getSharedPreferences("sites", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		webview1.loadUrl(sites.getString("site", ""));
	}
}
