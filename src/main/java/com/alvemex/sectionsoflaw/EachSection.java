/*
 * Shows one section in full: the law title, the section label and its body text, all taken from
 * string extras set by AllSection. Each text is rendered either through BengaliUnicodeString or
 * with the bundled Bengali font, chosen by the flag SplashActivity stored.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

public class EachSection extends Activity {

	TextView txtHeader, txtSection, txtLaw;
	String title = "", dhara = "", body = "";

	// bengali unicode
	SharedPreferences prefBangla;
	boolean supported;
	Typeface banglaFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.each_section);

		txtHeader = findViewById(R.id.txtHeader);
		txtSection = findViewById(R.id.txtSection);
		txtLaw = findViewById(R.id.txtLaw);
		
		// bengali unicode
		prefBangla = getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		supported = prefBangla.getBoolean("supported", false); 
		banglaFont = Typeface.createFromAsset(getAssets(),"font/solaimanlipinormal.ttf");

		// Bundle.getString yields null for a missing key, replacing the "" defaults above.
		title = getIntent().getExtras().getString("title");
		dhara = getIntent().getExtras().getString("dhara");
		body = getIntent().getExtras().getString("body");

		// The same three texts go to the same three views in both branches; only the rendering
		// path differs.
		if (supported) {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), title, txtHeader);
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), dhara, txtSection);
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), body, txtLaw);
		} 
		else {
			txtHeader.setTypeface(banglaFont);
			txtSection.setTypeface(banglaFont);
			txtLaw.setTypeface(banglaFont);
			txtHeader.setText(title);
			txtSection.setText(dhara);
			txtLaw.setText(body);
		}
	}
}
