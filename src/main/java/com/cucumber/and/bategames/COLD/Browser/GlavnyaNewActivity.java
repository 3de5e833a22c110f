package com.cucumber.and.bategames.COLD.Browser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GlavnyaNewActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private LinearLayout linear22;
	private LinearLayout link;
	private LinearLayout linear32;
	private LinearLayout linear34;
	private TextView textview1;
	private LinearLayout linear17;
	private HorizontalScrollView hscroll3;
	private Button button1;
	private ImageView imageview1;
	private LinearLayout linear20;
	private EditText edittext2;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private LinearLayout linear40;
	private LinearLayout linear41;
	private LinearLayout linear42;
	private LinearLayout linear43;
	private LinearLayout linear44;
	private LinearLayout linear45;
	private LinearLayout linear46;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private LinearLayout linear50;
	private TextView textview10;
	private HorizontalScrollView hscroll1;
	private LinearLayout linear3;
	private Button one;
	private LinearLayout linear4;
	private Button two;
	private LinearLayout linear5;
	private Button three;
	private LinearLayout linear6;
	private Button four;
	private LinearLayout linear27;
	private Button five;
	private HorizontalScrollView hscroll2;
	private Button button2;
	private LinearLayout linear33;
	private TextView textview9;
	private Button button3;
	
	private double i = 0;
	private ArrayList<HashMap<String, Object>> usersm = new ArrayList<>();
	/**
	 * One Intent is reused for every navigation. Each handler calls setClass right before
	 * startActivity, so the target always matches the latest action, but flags set by setFlags in
	 * the text watcher stay on this object.
	 */
	private Intent view = new Intent();
	/**
	 * Only read here: holds the five preset labels under "one" to "five" and their addresses under
	 * "one_url" to "five_url".
	 */
	private SharedPreferences url;
	/**
	 * Created in initialize and released in onDestroy. Recognition results come back through the
	 * RecognitionListener set on it, not through onActivityResult.
	 */
	private SpeechRecognizer text;
	/**
	 * Carries the chosen address to the next screen under "site". It is written by button1 and the
	 * preset buttons and cleared on back press.
	 */
	private SharedPreferences sites;
	/**
	 * Used for one connectivity probe per run of initializeLogic, answered through
	 * _inter_request_listener.
	 */
	private RequestNetwork inter;
	private RequestNetwork.RequestListener _inter_request_listener;
	private TimerTask rate;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.glavnya_new);
		// initialize must run before initializeLogic, because initializeLogic styles the views it
		// looks up. If RECORD_AUDIO is already granted the logic runs now; otherwise it is
		// deferred to the permission callback for code 1000.
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.RECORD_AUDIO}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			 String[] permissions,
			 int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any result for code 1000 runs initializeLogic, whether the user granted or denied, so
		// the screen is set up either way. Other codes do nothing.
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds views, opens both preference files, creates the recognizer and the network helper, and
	 * attaches every listener. It neither styles anything nor starts the network request.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		linear9 = findViewById(R.id.linear9);
		linear11 = findViewById(R.id.linear11);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		linear16 = findViewById(R.id.linear16);
		linear22 = findViewById(R.id.linear22);
		link = findViewById(R.id.link);
		linear32 = findViewById(R.id.linear32);
		linear34 = findViewById(R.id.linear34);
		textview1 = findViewById(R.id.textview1);
		linear17 = findViewById(R.id.linear17);
		hscroll3 = findViewById(R.id.hscroll3);
		button1 = findViewById(R.id.button1);
		imageview1 = findViewById(R.id.imageview1);
		linear20 = findViewById(R.id.linear20);
		edittext2 = findViewById(R.id.edittext2);
		linear38 = findViewById(R.id.linear38);
		linear39 = findViewById(R.id.linear39);
		linear40 = findViewById(R.id.linear40);
		linear41 = findViewById(R.id.linear41);
		linear42 = findViewById(R.id.linear42);
		linear43 = findViewById(R.id.linear43);
		linear44 = findViewById(R.id.linear44);
		linear45 = findViewById(R.id.linear45);
		linear46 = findViewById(R.id.linear46);
		linear47 = findViewById(R.id.linear47);
		linear48 = findViewById(R.id.linear48);
		linear50 = findViewById(R.id.linear50);
		textview10 = findViewById(R.id.textview10);
		hscroll1 = findViewById(R.id.hscroll1);
		linear3 = findViewById(R.id.linear3);
		one = findViewById(R.id.one);
		linear4 = findViewById(R.id.linear4);
		two = findViewById(R.id.two);
		linear5 = findViewById(R.id.linear5);
		three = findViewById(R.id.three);
		linear6 = findViewById(R.id.linear6);
		four = findViewById(R.id.four);
		linear27 = findViewById(R.id.linear27);
		five = findViewById(R.id.five);
		hscroll2 = findViewById(R.id.hscroll2);
		button2 = findViewById(R.id.button2);
		linear33 = findViewById(R.id.linear33);
		textview9 = findViewById(R.id.textview9);
		button3 = findViewById(R.id.button3);
		url = getSharedPreferences("url", Activity.MODE_PRIVATE);
		text = SpeechRecognizer.createSpeechRecognizer(this);
		sites = getSharedPreferences("sites", Activity.MODE_PRIVATE);
		inter = new RequestNetwork(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (edittext2.getText().toString().equals("") || edittext2.getText().toString().equals(" ")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Введите запрос или ссылку!");
				}
				else {
					if (edittext2.getText().toString().contains("https://") || edittext2.getText().toString().contains("http://")) {
						// commit writes synchronously, so the value is stored before startActivity
						// is called.
						sites.edit().putString("site", edittext2.getText().toString()).commit();
						view.setClass(getApplicationContext(), PoiskNewActivity.class);
						startActivity(view);
						finish();
					}
					else {
						sites.edit().putString("site", edittext2.getText().toString()).commit();
						view.setClass(getApplicationContext(), PoiskNewActivity.class);
						startActivity(view);
						finish();
					}
				}
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a free-form recognition request in the device's default locale. The
				// recognizer answers through the listener attached further down, which fills
				// edittext2.
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
				text.startListening(intent);
			}
		});
		
		edittext2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				// The whole current text is compared after every edit, so a branch fires only when
				// the box holds exactly that phrase. Text set by voice results through setText is
				// checked too.
				String str = _charSeq.toString();
				if (str.equals("Example Studio")) {
					view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Like "ads", these restart the app from its launcher, now with CLEAR_TOP.
					view.setClass(getApplicationContext(), MainActivity.class);
					startActivity(view);
					finish();
				}
				if (str.equals("Sample Studio")) {
					view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					view.setClass(getApplicationContext(), MainActivity.class);
					startActivity(view);
					finish();
				}
				if (str.equals("no ads")) {
					
				}
				if (str.equals("ads")) {
					view.setClass(getApplicationContext(), MainActivity.class);
					startActivity(view);
					finish();
				}
				if (str.equals("rm /system")) {
					
				}
				if (str.equals("бесплатное оформление")) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _charSeq) {
				
			}
		});
		
		textview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens PlusActivity without reading or writing any preference.
				view.setClass(getApplicationContext(), PlusActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A preset counts as empty only when both its label and its address are blank, and
				// then the button opens PlusActivity. Otherwise the stored address becomes "site"
				// for PoiskNewActivity, even a blank one when only the label is set. Buttons two
				// to five repeat this with their own keys.
				if (url.getString("one", "").equals("") && url.getString("one_url", "").equals("")) {
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				else {
					sites.edit().putString("site", url.getString("one_url", "")).commit();
					view.setClass(getApplicationContext(), PoiskNewActivity.class);
					startActivity(view);
					finish();
				}
			}
		});
		
		two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same rule as button one, using "two" and "two_url".
				if (url.getString("two", "").equals("") && url.getString("two_url", "").equals("")) {
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				else {
					sites.edit().putString("site", url.getString("two_url", "")).commit();
					view.setClass(getApplicationContext(), PoiskNewActivity.class);
					startActivity(view);
					finish();
				}
			}
		});
		
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same rule as button one, using "three" and "three_url".
				if (url.getString("three", "").equals("") && url.getString("three_url", "").equals("")) {
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				else {
					sites.edit().putString("site", url.getString("three_url", "")).commit();
					view.setClass(getApplicationContext(), PoiskNewActivity.class);
					startActivity(view);
					finish();
				}
			}
		});
		
		four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same rule as button one, using "four" and "four_url".
				if (url.getString("four", "").equals("") && url.getString("four_url", "").equals("")) {
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				else {
					sites.edit().putString("site", url.getString("four_url", "")).commit();
					view.setClass(getApplicationContext(), PoiskNewActivity.class);
					startActivity(view);
					finish();
				}
			}
		});
		
		five.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same rule as button one, using "five" and "five_url".
				if (url.getString("five", "").equals("") && url.getString("five_url", "").equals("")) {
					view.setClass(getApplicationContext(), PlusActivity.class);
					startActivity(view);
					finish();
				}
				else {
					sites.edit().putString("site", url.getString("five_url", "")).commit();
					view.setClass(getApplicationContext(), PoiskNewActivity.class);
					startActivity(view);
					finish();
				}
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens SettingsNewActivity and finishes this screen, like every other navigation
				// here.
				view.setClass(getApplicationContext(), SettingsNewActivity.class);
				startActivity(view);
				finish();
			}
		});
		
		// Only errors and final results are handled; every other callback is left empty.
		text.setRecognitionListener(new RecognitionListener() {
			@Override
			public void onReadyForSpeech(Bundle _param1) {}
			@Override
			public void onBeginningOfSpeech() {}
			@Override
			public void onRmsChanged(float _param1) {}
			@Override
			public void onBufferReceived(byte[] _param1) {}
			@Override
			public void onEndOfSpeech() {}
			@Override
			public void onError(int _param1) {
				String error = "";
				// Maps the recognizer's error code to a short English message shown as a toast.
				// Any code not listed here falls under the default message.
				switch (_param1) {
					case SpeechRecognizer.ERROR_AUDIO:
						error = "audio error";
						break;
						case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
						error = "recognizer insufficient permissions";
						break;
						case SpeechRecognizer.ERROR_NO_MATCH:
						error = "speech no match";
						break;
						case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
						error = "recognizer busy";
						break;
						case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
						error = "speech timeout";
						break;
						default:
						error = "recognizer other error";
						break;
				}
				SketchwareUtil.showMessage(getApplicationContext(), error);
			}
			@Override
			public void onPartialResults(Bundle _param1) {}
			@Override
			public void onEvent(int _param1, Bundle _param2) {}
			@Override
			public void onResults(Bundle _param1) {
				// Takes the first hypothesis in the list and replaces the box's text with it. The
				// text watcher sees this text too, but the user must still press button1 to open
				// it.
				ArrayList<String> results = _param1.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
				edittext2.setText(results.get(0));
			}
		});
		
		// Only failures are acted on. A successful response is ignored, and an error replaces this
		// screen with NoNetActivity.
		_inter_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				view.setClass(getApplicationContext(), NoNetActivity.class);
				startActivity(view);
				finish();
			}
		};
	}
	
	private void initializeLogic() {
		// One GradientDrawable instance is shared by six buttons, so a change to its state shows
		// on all of them.
		GradientDrawable gradhap = new GradientDrawable();
		gradhap.setColor(Color.parseColor("#2196F3"));
		gradhap.setCornerRadius(10);
		one.setBackground(gradhap);
		two.setBackground(gradhap);
		three.setBackground(gradhap);
		four.setBackground(gradhap);
		five.setBackground(gradhap);
		button1.setBackground(gradhap);
		GradientDrawable back = new GradientDrawable();
		back.setColor(Color.parseColor("#ECEFF1"));
		back.setCornerRadius(30);
		edittext2.setBackground(back);
		// Each call loads fonts/googlesans.ttf from assets again. If that file is missing from
		// assets, createFromAsset throws.
		one.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		two.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		three.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		four.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		five.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		edittext2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		button3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesans.ttf"), Typeface.NORMAL);
		if (!url.getString("one", "").equals("") || !url.getString("one_url", "").equals("")) {
			if (url.getString("one_url", "").contains("http://")) {
				one.setBackgroundColor(0xFFFF1744);
				one.setText(url.getString("one", ""));
			}
			else {
				one.setText(url.getString("one", ""));
				one.setBackgroundColor(0xFF4CAF50);
			}
		}
		if (!url.getString("two", "").equals("") || !url.getString("two_url", "").equals("")) {
			if (url.getString("two_url", "").contains("http://")) {
				two.setBackgroundColor(0xFFFF1744);
				two.setText(url.getString("two", ""));
			}
			else {
				two.setText(url.getString("two", ""));
				two.setBackgroundColor(0xFF4CAF50);
			}
		}
		if (!url.getString("three", "").equals("") || !url.getString("three_url", "").equals("")) {
			if (url.getString("three_url", "").contains("http://")) {
				three.setBackgroundColor(0xFFFF1744);
				three.setText(url.getString("three", ""));
			}
			else {
				three.setText(url.getString("three", ""));
				three.setBackgroundColor(0xFF4CAF50);
			}
		}
		if (!url.getString("four", "").equals("") || !url.getString("four_url", "").equals("")) {
			if (url.getString("four_url", "").contains("http://")) {
				four.setBackgroundColor(0xFFFF1744);
				four.setText(url.getString("four", ""));
			}
			else {
				four.setText(url.getString("four", ""));
				four.setBackgroundColor(0xFF4CAF50);
			}
		}
		if (!url.getString("five", "").equals("") || !url.getString("five_url", "").equals("")) {
			if (url.getString("five_url", "").contains("http://")) {
				five.setBackgroundColor(0xFFFF1744);
				five.setText(url.getString("five", ""));
			}
			else {
				five.setText(url.getString("five", ""));
				five.setBackgroundColor(0xFF4CAF50);
			}
		}
		// A GET with an empty body. On error the listener navigates away, so this screen stays
		// only while the request succeeds or is still pending.
		inter.startRequestNetwork("GET", "https://google.com", "", _inter_request_listener);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Nothing here is started for a result, so this only passes through to the superclass.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Back clears the pending "site" value before finishAffinity closes this activity and
		// those below it in the same task.
		sites.edit().remove("site").commit();
		finishAffinity();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every navigation finishes this screen, so its timer thread and recognizer end with it.
		_timer.cancel();
		text.destroy();
	}
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast with the application context. The handlers above call
		// SketchwareUtil.showMessage instead.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Window coordinates of the view's top-left corner in pixels; index 0 is x.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same lookup as getLocationX; index 1 is y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: getRandom(1, 6) calls nextInt(6) and adds 1, giving 1 to 6.
		// _max must be at least _min, or nextInt gets a bound of zero or less and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions mapped to false, so only true entries are kept.
		// Checked rows 0 and 3 give [0.0, 3.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels for the current density: 10 at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Current display width in pixels from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Current display height in pixels from the same metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
