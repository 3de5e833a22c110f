/*
 * Wraps Toast creation so screens show short messages with one static call and keep no state of
 * their own.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the screens.
 */
public class SketchwareUtil {
	
	/**
	 * Shows the text as a short toast.
	 */
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
