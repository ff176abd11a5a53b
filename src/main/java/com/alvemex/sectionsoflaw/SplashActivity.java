/*
 * Startup screen that prepares the database and the Bengali rendering flag in the background, then
 * opens MainActivity with the law titles. A stored "load" flag separates the first launch from
 * later ones. The first launch decides whether BengaliUnicodeString rendering is needed and builds
 * the helper with the name only. Later launches open it with name and version and pause briefly.
 * After either path the category titles are read and handed on; if no helper could be built, a
 * toast is shown and the screen closes.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class SplashActivity extends Activity {

	/**
	 * Set in onCreate before the task starts and read only by doInBackground.
	 */
	boolean notUpdated = false;
	boolean supported = false;
	String value = "";
	DbHelper dbOpenHelper;
	SharedPreferences pref, prefBangla;
	ProgressBar splashBar;
	SharedPreferences.Editor editor, editorBangla;

	ArrayList<String> titles = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);

		splashBar = findViewById(R.id.splashBar);

		// bengali unicode
		prefBangla = getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		editorBangla = prefBangla.edit();

		pref = getSharedPreferences("database_update_law", Context.MODE_PRIVATE);
		value = pref.getString("load", "no");
		// Any stored value other than "no" counts as already loaded.
		if (value.equals("no")) {
			notUpdated = true;
		}
		else {
			notUpdated = false;
		}

		AsyncTaskRunner runner = new AsyncTaskRunner();
		runner.execute();
	}

	/**
	 * Empty, so back does nothing while loading.
	 */
	@Override
	public void onBackPressed() {
	}

	public class AsyncTaskRunner extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				if (notUpdated) {
					// decide from the available locales and the device whether bengali text needs special rendering
					Locale[] localeList = Locale.getAvailableLocales();
					String loc = Arrays.toString(localeList);

					// supported becomes true only when no available locale string contains "bn",
					// the maker is not Samsung, and the device either has an HTC or sdk model
					// name, runs below GINGERBREAD_MR1, or reports release 2.3.4 or one ending in
					// 2.3.5; every other case stores false.
					if ((!loc.contains("bn")) && (!Build.MANUFACTURER.equalsIgnoreCase("Samsung"))) {
						if (!Build.MODEL.startsWith("HTC") && !Build.MODEL.startsWith("sdk") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 && !Build.VERSION.RELEASE.equals("2.3.4") && !Build.VERSION.RELEASE.endsWith("2.3.5")) {
							supported = false;
						} 
						else {
							supported = true;
						}
					} 
					else {
						supported = false;
					}

					// set if system supports bengali or not
					editorBangla.putBoolean("supported", supported);
					editorBangla.commit();

					// If this constructor throws, the "load" flag below is never written, so the
					// next launch repeats the first-launch path; the supported flag above is
					// already saved.
					dbOpenHelper = new DbHelper(SplashActivity.this, Constants.DATABASE_NAME);
					editor = pref.edit();
					editor.putString("load", "yes");
					editor.commit();
				}
				else {
					dbOpenHelper = new DbHelper(SplashActivity.this, Constants.DATABASE_NAME, Constants.DATABASE_VERSION);
					// Keeps the splash on screen for 800 ms on later launches before the title
					// query runs.
					Thread.sleep(800);
				}
			} 
			catch (Exception e) {
				e.printStackTrace();
			}

			// Runs even when setup failed. A null dbOpenHelper throws here, and titles stays an
			// empty list. With no helper built, onPostExecute reports the failure instead of opening
			// MainActivity.
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add(Constants.CATEGORY_TITLE);

				HashMap<String, ArrayList<String>> data = dbOpenHelper.getAllRowByColumn(Constants.TABLE_CATEGORY, columnName, Constants.CATEGORY_TITLE);
				titles = data.get(Constants.CATEGORY_TITLE);
				data.clear();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// A helper that was built but failed to query still opens MainActivity with whatever
			// titles holds.
			if (dbOpenHelper == null) {
				Toast.makeText(SplashActivity.this, "ডাটাবেস খোলা যায়নি", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			Intent in = new Intent(SplashActivity.this, MainActivity.class);
			in.putExtra("titles", titles);
			startActivity(in);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			finish();
		}
	}
}
