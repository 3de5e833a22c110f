/*
 * Sets only its layout in onCreate. On back it finishes after starting the start screen, so it
 * does not stay beneath the new screen.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when the start screen's connectivity check fails. Back opens the start screen again, so
 * the check runs once more.
 */
public class NoNetActivity extends AppCompatActivity {
	
	private Intent view = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.no_net);
	}
	
	@Override
	public void onBackPressed() {
		view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
		startActivity(view);
		finish();
	}
}
