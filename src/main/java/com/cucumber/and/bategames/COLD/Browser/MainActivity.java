/*
 * Redirects at launch by starting the start screen with an explicit intent and then finishing.
 * Because it finishes, back from the start screen never returns here.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher entry: it opens the start screen and finishes.
 */
public class MainActivity extends AppCompatActivity {
	
	private Intent view = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
		startActivity(view);
		finish();
	}
}
