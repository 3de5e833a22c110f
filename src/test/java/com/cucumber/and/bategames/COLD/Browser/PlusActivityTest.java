/*
 * Checks the slot editor, which keeps five named links in the "url" preferences under the keys
 * "one" to "five", each with its link under the same key plus "_url". Views are found by resource
 * name, so slot n uses the EditTexts named after its key plus the views "button"+n and "delete"+n.
 * After a save, delete or reset the editor restarts itself. The tests check this with assertOpened
 * and then read the result from a freshly opened editor.
 */
package com.cucumber.and.bategames.COLD.Browser;

import static com.cucumber.and.bategames.COLD.Browser.StartTest.assertOpened;
import static com.cucumber.and.bategames.COLD.Browser.StartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlusActivityTest {
	
	/**
	 * Index n-1 holds the key of slot n, matching the numbered button and delete view names.
	 */
	private static final String[] SLOTS = {"one", "two", "three", "four", "five"};
	private final SharedPreferences url = RuntimeEnvironment.getApplication().getSharedPreferences("url", 0);
	
	/**
	 * getIdentifier resolves an id from its resource name, which lets the loops build names such
	 * as "delete3" at run time.
	 */
	private static View find(PlusActivity editor, String id) {
		return editor.findViewById(editor.getResources().getIdentifier(id, "id", editor.getPackageName()));
	}
	
	private static void fill(PlusActivity editor, String slot, String name, String link) {
		((EditText) find(editor, slot)).setText(name);
		((EditText) find(editor, slot + "_url")).setText(link);
	}
	
	@Test
	public void saveStoresEachSlotAndShowsItsDelete() {
		for (int n = 1; n <= 5; n++) {
			String slot = SLOTS[n - 1];
			PlusActivity editor = open(PlusActivity.class, null);
			fill(editor, slot, "Сайт " + n, "https://site" + n + ".org");
			find(editor, "button" + n).performClick();
			assertEquals("СОХРАНЕНО", ShadowToast.getTextOfLatestToast());
			assertEquals("Сайт " + n, url.getString(slot, ""));
			assertEquals("https://site" + n + ".org", url.getString(slot + "_url", ""));
			assertOpened(editor, PlusActivity.class);
			// A fresh editor reads the stored values back and shows the slot's delete view once
			// the slot is filled.
			PlusActivity restarted = open(PlusActivity.class, null);
			assertEquals("Сайт " + n, ((EditText) find(restarted, slot)).getText().toString());
			assertEquals(View.VISIBLE, find(restarted, "delete" + n).getVisibility());
		}
	}
	
	@Test
	public void eachSlotRefusesItsBlankField() {
		for (int n = 1; n <= 5; n++) {
			String slot = SLOTS[n - 1];
			PlusActivity editor = open(PlusActivity.class, null);
			// Slots one and four get a blank name and the rest get a blank link, so the tests
			// reach each save button's check on a different field.
			boolean nameRule = n == 1 || n == 4;
			fill(editor, slot, nameRule ? " " : "Сайт", nameRule ? "https://site.org" : " ");
			find(editor, "button" + n).performClick();
			// The slot key serves as the assertion message, naming the slot that failed.
			assertEquals(slot, "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!", ShadowToast.getTextOfLatestToast());
			assertFalse(slot, url.contains(slot) || url.contains(slot + "_url"));
		}
	}
	
	@Test
	public void deleteRemovesTheSlot() {
		for (int n = 1; n <= 5; n++) {
			String slot = SLOTS[n - 1];
			url.edit().putString(slot, "Сайт").putString(slot + "_url", "https://site.org").commit();
			PlusActivity editor = open(PlusActivity.class, null);
			find(editor, "delete" + n).performClick();
			assertEquals("Вкладка удалена", ShadowToast.getTextOfLatestToast());
			assertFalse(slot, url.contains(slot) || url.contains(slot + "_url"));
			assertOpened(editor, PlusActivity.class);
			assertEquals(View.GONE, find(open(PlusActivity.class, null), "delete" + n).getVisibility());
		}
	}
	
	@Test
	public void resetRemovesEverySlot() {
		for (String slot : SLOTS) {
			url.edit().putString(slot, "Сайт").putString(slot + "_url", "https://site.org").commit();
		}
		PlusActivity editor = open(PlusActivity.class, null);
		editor.findViewById(R.id.button6).performClick();
		assertEquals("УСПЕШНО", ShadowToast.getTextOfLatestToast());
		assertTrue(url.getAll().isEmpty());
		assertOpened(editor, PlusActivity.class);
	}
	
	@Test
	public void backOpensTheStartScreen() {
		PlusActivity editor = open(PlusActivity.class, null);
		editor.onBackPressed();
		assertOpened(editor, GlavnyaNewActivity.class);
		assertTrue(editor.isFinishing());
	}
}
