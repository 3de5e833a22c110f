/*
 * Runs each request on a new thread that opens an HttpURLConnection with the given method, reads
 * the whole body into memory and decodes it as UTF-8. It then posts either the text or the
 * IOException message through runOnUiThread, so listener methods always run on the main thread.
 * The tag comes back unchanged, which lets one listener tell calls apart. Calls share nothing but
 * the activity.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes one HTTP request off the main thread and hands its result to a listener on the
 * activity's UI thread.
 */
public class RequestNetwork {
	
	public interface RequestListener {
		void onResponse(String tag, String response);
		void onErrorResponse(String tag, String message);
	}
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// getInputStream throws IOException for a status of 400 or more, and also when
					// a connection is refused, so those cases reach onErrorResponse.
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) != -1; ) {
							body.write(buffer, 0, n);
						}
					}
					final String response = body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(tag, response);
						}
					});
				}
				catch (final IOException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
}
