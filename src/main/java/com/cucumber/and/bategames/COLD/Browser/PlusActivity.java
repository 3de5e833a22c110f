/*
 * A settings screen that lets the user store up to five named URL entries in the "url" shared
 * preferences and remove them again. Each slot pairs a name field with a URL field, saved under
 * keys "one"/"one_url" through "five"/"five_url". Every save, single delete or delete-all commits
 * synchronously, then launches a fresh PlusActivity and finishes the current one. initializeLogic
 * in the new instance then rereads the preferences to refill the fields and decide which delete
 * buttons show. The back key leaves for GlavnyaNewActivity instead of returning along the stack.
 */
package com.cucumber.and.bategames.COLD.Browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds no state of its own beyond the views and preference handles; what survives between
 * launches lives only in the "url" preferences file.
 */
public class PlusActivity extends AppCompatActivity {
	
	private HashMap<String, Object> usersm = new HashMap<>();
	/**
	 * One Intent object is reused by every navigation in this instance, so a flag set on it stays
	 * set for any later launch from the same instance.
	 */
	private Intent view = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private ScrollView vscroll1;
	private TextView textview1;
	private LinearLayout linear3;
	private LinearLayout linear5;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear18;
	private LinearLayout linear19;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private LinearLayout linear32;
	private LinearLayout linear33;
	private LinearLayout linear39;
	private Button button6;
	private TextView textview2;
	private LinearLayout linear6;
	private HorizontalScrollView hscroll1;
	private LinearLayout linear8;
	private HorizontalScrollView hscroll2;
	private LinearLayout linear10;
	private LinearLayout linear48;
	private LinearLayout linear7;
	/**
	 * The name half of slot one; its text becomes the "one" preference, while one_url holds the
	 * address under "one_url".
	 */
	private EditText one;
	private LinearLayout linear9;
	private EditText one_url;
	private Button button1;
	private LinearLayout linear49;
	private Button delete1;
	private TextView textview3;
	private LinearLayout linear13;
	private HorizontalScrollView hscroll3;
	private LinearLayout linear14;
	private HorizontalScrollView hscroll4;
	private LinearLayout linear15;
	private LinearLayout linear40;
	private LinearLayout linear16;
	private EditText two;
	private LinearLayout linear17;
	private EditText two_url;
	private Button button2;
	private LinearLayout linear41;
	private Button delete2;
	private TextView textview4;
	private LinearLayout linear20;
	private HorizontalScrollView hscroll5;
	private LinearLayout linear21;
	private HorizontalScrollView hscroll6;
	private LinearLayout linear22;
	private LinearLayout linear42;
	private LinearLayout linear23;
	private EditText three;
	private LinearLayout linear24;
	private EditText three_url;
	private Button button3;
	private LinearLayout linear43;
	private Button delete3;
	private TextView textview5;
	private LinearLayout linear27;
	private HorizontalScrollView hscroll7;
	private LinearLayout linear28;
	private HorizontalScrollView hscroll8;
	private LinearLayout linear29;
	private LinearLayout linear44;
	private LinearLayout linear30;
	private EditText four;
	private LinearLayout linear31;
	private EditText four_url;
	private Button button4;
	private LinearLayout linear46;
	private Button delete4;
	private TextView textview6;
	private LinearLayout linear34;
	private HorizontalScrollView hscroll9;
	private LinearLayout linear35;
	private HorizontalScrollView hscroll10;
	private LinearLayout linear36;
	private LinearLayout linear45;
	private LinearLayout linear37;
	private EditText five;
	private LinearLayout linear38;
	private EditText five_url;
	private Button button5;
	private LinearLayout linear47;
	private Button delete5;
	
	/**
	 * Backing store for all ten slot keys; each key is read in initializeLogic and written or
	 * removed by the slot and delete-all buttons.
	 */
	private SharedPreferences url;
	private SharedPreferences save;
	
	/**
	 * Layout must be inflated before initialize looks up views, and initialize must run before
	 * initializeLogic, which reads both the views and the preferences it sets up.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.plus);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view from the plus layout, opens the two preference files and attaches the click
	 * and text listeners; findViewById only succeeds because setContentView has already run.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		vscroll1 = findViewById(R.id.vscroll1);
		textview1 = findViewById(R.id.textview1);
		linear3 = findViewById(R.id.linear3);
		linear5 = findViewById(R.id.linear5);
		linear11 = findViewById(R.id.linear11);
		linear12 = findViewById(R.id.linear12);
		linear18 = findViewById(R.id.linear18);
		linear19 = findViewById(R.id.linear19);
		linear25 = findViewById(R.id.linear25);
		linear26 = findViewById(R.id.linear26);
		linear32 = findViewById(R.id.linear32);
		linear33 = findViewById(R.id.linear33);
		linear39 = findViewById(R.id.linear39);
		button6 = findViewById(R.id.button6);
		textview2 = findViewById(R.id.textview2);
		linear6 = findViewById(R.id.linear6);
		hscroll1 = findViewById(R.id.hscroll1);
		linear8 = findViewById(R.id.linear8);
		hscroll2 = findViewById(R.id.hscroll2);
		linear10 = findViewById(R.id.linear10);
		linear48 = findViewById(R.id.linear48);
		linear7 = findViewById(R.id.linear7);
		one = findViewById(R.id.one);
		linear9 = findViewById(R.id.linear9);
		one_url = findViewById(R.id.one_url);
		button1 = findViewById(R.id.button1);
		linear49 = findViewById(R.id.linear49);
		delete1 = findViewById(R.id.delete1);
		textview3 = findViewById(R.id.textview3);
		linear13 = findViewById(R.id.linear13);
		hscroll3 = findViewById(R.id.hscroll3);
		linear14 = findViewById(R.id.linear14);
		hscroll4 = findViewById(R.id.hscroll4);
		linear15 = findViewById(R.id.linear15);
		linear40 = findViewById(R.id.linear40);
		linear16 = findViewById(R.id.linear16);
		two = findViewById(R.id.two);
		linear17 = findViewById(R.id.linear17);
		two_url = findViewById(R.id.two_url);
		button2 = findViewById(R.id.button2);
		linear41 = findViewById(R.id.linear41);
		delete2 = findViewById(R.id.delete2);
		textview4 = findViewById(R.id.textview4);
		linear20 = findViewById(R.id.linear20);
		hscroll5 = findViewById(R.id.hscroll5);
		linear21 = findViewById(R.id.linear21);
		hscroll6 = findViewById(R.id.hscroll6);
		linear22 = findViewById(R.id.linear22);
		linear42 = findViewById(R.id.linear42);
		linear23 = findViewById(R.id.linear23);
		three = findViewById(R.id.three);
		linear24 = findViewById(R.id.linear24);
		three_url = findViewById(R.id.three_url);
		button3 = findViewById(R.id.button3);
		linear43 = findViewById(R.id.linear43);
		delete3 = findViewById(R.id.delete3);
		textview5 = findViewById(R.id.textview5);
		linear27 = findViewById(R.id.linear27);
		hscroll7 = findViewById(R.id.hscroll7);
		linear28 = findViewById(R.id.linear28);
		hscroll8 = findViewById(R.id.hscroll8);
		linear29 = findViewById(R.id.linear29);
		linear44 = findViewById(R.id.linear44);
		linear30 = findViewById(R.id.linear30);
		four = findViewById(R.id.four);
		linear31 = findViewById(R.id.linear31);
		four_url = findViewById(R.id.four_url);
		button4 = findViewById(R.id.button4);
		linear46 = findViewById(R.id.linear46);
		delete4 = findViewById(R.id.delete4);
		textview6 = findViewById(R.id.textview6);
		linear34 = findViewById(R.id.linear34);
		hscroll9 = findViewById(R.id.hscroll9);
		linear35 = findViewById(R.id.linear35);
		hscroll10 = findViewById(R.id.hscroll10);
		linear36 = findViewById(R.id.linear36);
		linear45 = findViewById(R.id.linear45);
		linear37 = findViewById(R.id.linear37);
		five = findViewById(R.id.five);
		linear38 = findViewById(R.id.linear38);
		five_url = findViewById(R.id.five_url);
		button5 = findViewById(R.id.button5);
		linear47 = findViewById(R.id.linear47);
		delete5 = findViewById(R.id.delete5);
		// Both files are private to the app; only "url" is read or written by the handlers below.
		url = getSharedPreferences("url", Activity.MODE_PRIVATE);
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		
		// Delete-all: wipes the five name/URL pairs, then reloads this screen so every field shows
		// empty and every delete button is hidden.
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each remove uses its own editor and synchronous commit, so all ten keys are
				// written to disk before the restart below reads them back.
				url.edit().remove("one").commit();
				url.edit().remove("one_url").commit();
				url.edit().remove("two").commit();
				url.edit().remove("two_url").commit();
				url.edit().remove("three").commit();
				url.edit().remove("three_url").commit();
				url.edit().remove("four").commit();
				url.edit().remove("four_url").commit();
				url.edit().remove("five").commit();
				url.edit().remove("five_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "УСПЕШНО");
				// CLEAR_TOP means that if a PlusActivity is already below in the task, the stack
				// is unwound to it rather than another copy being stacked on top.
				view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		one.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		one_url.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Save for slot one: validates the pair, stores both strings and reloads the screen so the
		// slot's delete button appears.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Rejects the save when the name is empty, the URL is empty, or the name is
				// exactly one space. For example, name "News" with URL "a.b" is stored; name " "
				// with any URL is refused.
				if (one.getText().toString().equals("") || (one_url.getText().toString().equals("") || one.getText().toString().equals(" "))) {
					SketchwareUtil.showMessage(getApplicationContext(), "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!");
				}
				else {
					// Stores the raw text without trimming, so leading or trailing spaces are kept
					// as typed.
					url.edit().putString("one", one.getText().toString()).commit();
					url.edit().putString("one_url", one_url.getText().toString()).commit();
					SketchwareUtil.showMessage(getApplicationContext(), "СОХРАНЕНО");
					// Restarting, rather than toggling views in place, lets initializeLogic
					// recompute delete-button visibility from the freshly committed values.
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				
			}
		});
		
		// Removes slot one from storage; clearing the fields first only affects this instance,
		// which finishes right after the restart.
		delete1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				one.setText("");
				one_url.setText("");
				url.edit().remove("one").commit();
				url.edit().remove("one_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Вкладка удалена");
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		two.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Save for slot two follows the same store-then-reload path as slot one, with its own
		// blank check.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Refuses when the name is empty, the URL is empty, or the URL is exactly one
				// space; a name of " " passes this check and is saved.
				if (two.getText().toString().equals("") || (two_url.getText().toString().equals("") || two_url.getText().toString().equals(" "))) {
					SketchwareUtil.showMessage(getApplicationContext(), "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!");
				}
				else {
					url.edit().putString("two", two.getText().toString()).commit();
					url.edit().putString("two_url", two_url.getText().toString()).commit();
					SketchwareUtil.showMessage(getApplicationContext(), "СОХРАНЕНО");
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				
			}
		});
		
		delete2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				two.setText("");
				two_url.setText("");
				url.edit().remove("two").commit();
				url.edit().remove("two_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Вкладка удалена");
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		linear20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		three.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Slot three save; its check refuses an empty name, an empty URL, or a URL that is exactly
		// one space.
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (three.getText().toString().equals("") || (three_url.getText().toString().equals("") || three_url.getText().toString().equals(" "))) {
					SketchwareUtil.showMessage(getApplicationContext(), "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!");
				}
				else {
					url.edit().putString("three", three.getText().toString()).commit();
					url.edit().putString("three_url", three_url.getText().toString()).commit();
					SketchwareUtil.showMessage(getApplicationContext(), "СОХРАНЕНО");
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				
			}
		});
		
		// Clears slot three's keys and reloads, which hides its delete button because "three" then
		// reads as "".
		delete3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				three.setText("");
				three_url.setText("");
				url.edit().remove("three").commit();
				url.edit().remove("three_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Вкладка удалена");
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		four.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Refuses when the name is empty, the URL is empty, or the name is exactly one
				// space, the same shape as slot one.
				if (four.getText().toString().equals("") || (four_url.getText().toString().equals("") || four.getText().toString().equals(" "))) {
					SketchwareUtil.showMessage(getApplicationContext(), "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!");
				}
				else {
					url.edit().putString("four", four.getText().toString()).commit();
					url.edit().putString("four_url", four_url.getText().toString()).commit();
					SketchwareUtil.showMessage(getApplicationContext(), "СОХРАНЕНО");
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				
			}
		});
		
		delete4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				four.setText("");
				four_url.setText("");
				url.edit().remove("four").commit();
				url.edit().remove("four_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Вкладка удалена");
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		five.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Slot five save; refuses an empty name, an empty URL, or a URL of exactly one space, then
		// stores and reloads.
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (five.getText().toString().equals("") || (five_url.getText().toString().equals("") || five_url.getText().toString().equals(" "))) {
					SketchwareUtil.showMessage(getApplicationContext(), "ВЫ НЕ ЗАПОЛНИЛИ ПОЛЯ!");
				}
				else {
					url.edit().putString("five", five.getText().toString()).commit();
					url.edit().putString("five_url", five_url.getText().toString()).commit();
					SketchwareUtil.showMessage(getApplicationContext(), "СОХРАНЕНО");
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				
			}
		});
		
		// Last of the five single-slot deletes; like the others it commits both removals before
		// restarting.
		delete5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				five.setText("");
				five_url.setText("");
				url.edit().remove("five").commit();
				url.edit().remove("five_url").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Вкладка удалена");
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
	}
	
	/**
	 * Fills each field from its preference key, defaulting to "" when the key is absent, and shows
	 * a delete button only for slots with a stored name.
	 */
	private void initializeLogic() {
		// All five delete buttons start hidden; the checks below then turn on only the ones that
		// have data.
		delete1.setVisibility(View.GONE);
		delete2.setVisibility(View.GONE);
		delete3.setVisibility(View.GONE);
		delete4.setVisibility(View.GONE);
		delete5.setVisibility(View.GONE);
		// After delete-all or a slot delete the keys are gone, so getString returns the "" default
		// and the field is emptied.
		one.setText(url.getString("one", ""));
		one_url.setText(url.getString("one_url", ""));
		two.setText(url.getString("two", ""));
		two_url.setText(url.getString("two_url", ""));
		three.setText(url.getString("three", ""));
		three_url.setText(url.getString("three_url", ""));
		four.setText(url.getString("four", ""));
		four_url.setText(url.getString("four_url", ""));
		five.setText(url.getString("five", ""));
		five_url.setText(url.getString("five_url", ""));
		// Visibility depends only on the name key. Since a save stores name and URL together and a
		// delete removes both, a non-empty name implies the slot was saved.
		if (!url.getString("one", "").equals("")) {
			delete1.setVisibility(View.VISIBLE);
		}
		else {
			delete1.setVisibility(View.GONE);
		}
		if (!url.getString("two", "").equals("")) {
			delete2.setVisibility(View.VISIBLE);
		}
		else {
			delete2.setVisibility(View.GONE);
		}
		if (!url.getString("three", "").equals("")) {
			delete3.setVisibility(View.VISIBLE);
		}
		else {
			delete3.setVisibility(View.GONE);
		}
		if (!url.getString("four", "").equals("")) {
			delete4.setVisibility(View.VISIBLE);
		}
		else {
			delete4.setVisibility(View.GONE);
		}
		if (!url.getString("five", "").equals("")) {
			delete5.setVisibility(View.VISIBLE);
		}
		else {
			delete5.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Back always opens GlavnyaNewActivity and finishes this screen, so this activity is not left
	 * on the stack behind it.
	 */
	@Override
	public void onBackPressed() {
		view.setClass(getApplicationContext(), GlavnyaNewActivity.class);
		startActivity(view);
		finish();
	}
	/**
	 * Shows a short toast with the given text using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * getLocationInWindow fills a two-element array with the view's window coordinates; index 0 is
	 * the x position in pixels.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same lookup as getLocationX, returning index 1, the y position in window pixels.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value in the inclusive range min..max. For min 3 and max 5, nextInt(3) yields 0 to
	 * 2, shifted to 3 to 5. max must be at least min, or the bound passed to nextInt is zero or
	 * negative and it throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the list positions currently checked, as doubles, in ascending key order from the
	 * SparseBooleanArray.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold positions mapped to false once an item is unchecked, so only entries
		// whose value is true are copied.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts density-independent pixels to raw pixels for the current display; for example, 16
	 * at a density of 2.0 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Screen width in pixels from the current resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Screen height in pixels, read the same way as the width.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
