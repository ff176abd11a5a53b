/*
 * Shows a splash screen with a Bengali header, opens the law database on a background thread, then
 * passes the category titles to MainActivity. onCreate reads the "load" flag: on first run it
 * decides how Bengali text is rendered and stores that choice, and on later runs it reads the
 * choice back. The AsyncTask then builds the DbHelper, choosing the constructor by first run or
 * not, and reads the "title" column of "category". onPostExecute either opens MainActivity or
 * shows a toast and closes. onCreate and the task share the fields notUpdated, dbOpenHelper and
 * titles.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class SplashActivityBravabex extends Activity {
	DbHelper dbOpenHelper;
	SharedPreferences pref, prefBangla;
	SharedPreferences.Editor editor, editorBangla;
	ProgressBar splashBar;
	/**
	 * True while the stored "load" flag is still "no"; the background task uses it to pick the
	 * DbHelper constructor.
	 */
	boolean notUpdated = false;
	Typeface banglaFont;
	TextView txtSplash;
	/**
	 * Worked out once and cached under "supported" in the "BanglaFont" preferences; true selects
	 * BengaliUnicodeString rendering instead of the bundled font.
	 */
	boolean supported = false;
	String value = "";
	ArrayList<String> titles = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.splash_screen_bravabex);
		
		splashBar = findViewById(R.id.splashBar);
		txtSplash = findViewById(R.id.txtSplash);
		banglaFont = Typeface.createFromAsset(getAssets(),
				"font/solaimanlipinormal.ttf");

		prefBangla = getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		editorBangla = prefBangla.edit();
		pref = getSharedPreferences("database_update_law", Context.MODE_PRIVATE);
		// A missing key defaults to "no", so a fresh install takes the first-run branch.
		value=pref.getString("load",
				"no");
		if(value.equals("no")){
			notUpdated = true;
			// Decide once whether Bengali text needs the support library's rendering
			Locale[] locales = Locale.getAvailableLocales();
			// A substring test on the joined locale list, so any locale text containing "bn"
			// counts; only non-Samsung devices with no such locale and a matching model or OS
			// version get true.
			if (!Arrays.toString(locales).contains("bn")
					&& !Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
				if ((Build.MODEL.startsWith("HTC")
						|| Build.MODEL.startsWith("sdk")
						|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1)
						|| Build.VERSION.RELEASE.equals("2.3.4") || Build.VERSION.RELEASE
							.endsWith("2.3.5"))) {
					supported = true;
				} else {
					supported = false;
				}
			} else {
				supported = false;
			}
			editorBangla.putBoolean("supported", supported);
			editorBangla.commit();
		}else{
			notUpdated = false;
			supported = prefBangla.getBoolean("supported", false);
		}
		String header = "আইনের ধারা";
		if (supported) {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), header,
					txtSplash);
		} else {
			txtSplash.setTypeface(banglaFont);
			txtSplash.setText(header);
		}
		
		AsyncTaskRunner runner = new AsyncTaskRunner();
		runner.execute();
	}

	public class AsyncTaskRunner extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try{
				
				 	// "load" becomes "yes" only if the constructor returns without throwing;
				 	// otherwise the next launch repeats the first-run path.
				 	if(notUpdated){
						dbOpenHelper = new DbHelper(
								SplashActivityBravabex.this, "law_sections.db");
						editor = pref.edit();
						editor.putString("load", "yes");
						editor.commit();
				 	}else{
							dbOpenHelper = new DbHelper(
									SplashActivityBravabex.this, "law_sections.db", Constants.DATABASE_VERSION);
							// Holds the splash for 800 ms on later launches before querying.
							Thread.sleep(800);
				 	}
				}catch(Exception e){
					e.printStackTrace();
				}
			// If opening the database failed, the query throws and titles keeps its initial empty
			// list. With no helper built, onPostExecute reports the failure instead of opening
			// MainActivity.
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("title");
				HashMap<String, ArrayList<String>> data = dbOpenHelper
						.getAllRowByColumn("category", columnName, "title");
				// Clearing the map afterwards leaves this list intact, since titles keeps its own
				// reference.
				titles = data.get("title");
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected void onPostExecute(String result) {
			// Still null only when neither constructor call completed.
			if (dbOpenHelper == null) {
				Toast.makeText(SplashActivityBravabex.this, "ডাটাবেস খোলা যায়নি", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			Intent intent = new Intent(SplashActivityBravabex.this,MainActivity.class);
			intent.putExtra("titles", titles);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
			finish();
		}
	}
	
	/**
	 * Empty body ignores the back button while the splash is showing.
	 */
	@Override
	public void onBackPressed() {
		
	}
}
