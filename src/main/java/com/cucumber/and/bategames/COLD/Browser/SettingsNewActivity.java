/*
 * Sets only its layout; its one decision is where back leads, read from the launching intent.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen. The browser opens it with the extra "1" = "ДА" and stays beneath it, so back
 * only closes this screen; opened from the start screen, which finishes itself, back opens the
 * start screen again.
 */
public class SettingsNewActivity extends AppCompatActivity {
	
	private Intent view = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings_new);
	}
	
	@Override
	public void onBackPressed() {
		// Calling equals on the literal sends a missing extra, which reads as null, to the else
		// branch instead of throwing.
		if ("ДА".equals(getIntent().getStringExtra("1"))) {
			finish();
		}
		else {
			view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
			startActivity(view);
			finish();
		}
	}
}
