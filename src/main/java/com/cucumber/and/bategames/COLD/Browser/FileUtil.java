/*
 * Wraps java.io.File checks and folder creation, and turns a Uri into a filesystem path by reading
 * the provider's data column. The methods hold no state and can be called in any order.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File system helpers used by the browser screen.
 */
public class FileUtil {
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	/**
	 * Creates the folder together with any missing parent folders.
	 */
	public static void makeDir(String _path) {
		new File(_path).mkdirs();
	}
	
	/**
	 * Returns the local path of a file: Uri, or the path that the provider of a content: Uri
	 * reports for it; null where there is none.
	 */
	public static String convertUriToFilePath(Context _context, Uri _uri) {
		if (ContentResolver.SCHEME_FILE.equals(_uri.getScheme())) {
			return _uri.getPath();
		}
		String _path = null;
		// Only the DATA column is requested, so index 0 below is that column. A provider can also
		// answer with a null cursor, which leaves the result null.
		Cursor _cursor = _context.getContentResolver().query(_uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
		if (_cursor != null) {
			if (_cursor.moveToFirst()) {
				_path = _cursor.getString(0);
			}
			_cursor.close();
		}
		return _path;
	}
}
