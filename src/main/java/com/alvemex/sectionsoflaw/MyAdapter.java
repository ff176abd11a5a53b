/*
 * Array adapter that draws each string of a list as one row, alternating a light row with black
 * text and a dark row with white text. The status value given at construction decides which shade
 * comes first. The stored Bengali flag decides how the text is rendered.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.util.ArrayList;

public class MyAdapter extends ArrayAdapter<String> {

	private final Activity context;
	ArrayList<String> word;
	int status;
	
	// bengali support
	Typeface banglaFont;
	SharedPreferences prefBangla;
	boolean supported;

	public MyAdapter(Activity context, ArrayList<String> word, int status) {
		super(context, R.layout.item, word);

		this.context = context;
		this.word = word;
		this.status = status;
		
		// bengali support
		banglaFont = Typeface.createFromAsset(context.getAssets(),"font/solaimanlipinormal.ttf");
		prefBangla = context.getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		// Read once per adapter; a change to the stored flag shows only in adapters built
		// afterwards.
		supported = prefBangla.getBoolean("supported", false); 
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so the styling below is applied to a clean view
		// each time.
		View view = context.getLayoutInflater().inflate(R.layout.item, parent,false);

		LinearLayout linear1 = view.findViewById(R.id.linearList1);
		LinearLayout linear2 = view.findViewById(R.id.linearList2);
		TextView wordView = view.findViewById(R.id.txtItemName);

		// Example: with status 0, position 0 gives parity 0 and a light row, while position 3
		// gives parity 1 and a dark row. Any status other than 0 swaps the two.
		int parity = position %2;
		if (status==0) {
			if (parity == 0) {
				linear1.setBackgroundColor(Color.parseColor("#99FFFFFF"));
				linear2.setBackgroundResource(R.drawable.list_selector_1);
				wordView.setTextColor(Color.parseColor("#000000"));
			}
			else {
				linear1.setBackgroundColor(Color.parseColor("#993F3F3F"));
				linear2.setBackgroundResource(R.drawable.list_selector_2);
				wordView.setTextColor(Color.parseColor("#FFFFFF"));
			}
		}
		else {
			if (parity == 0) {
				linear1.setBackgroundColor(Color.parseColor("#993F3F3F"));
				linear2.setBackgroundResource(R.drawable.list_selector_2);
				wordView.setTextColor(Color.parseColor("#FFFFFF"));
			}
			else {
				linear1.setBackgroundColor(Color.parseColor("#99FFFFFF"));
				linear2.setBackgroundResource(R.drawable.list_selector_1);
				wordView.setTextColor(Color.parseColor("#000000"));
			}
		}

		// position stays within word because the superclass was built on the same list and reports
		// its size.
		String name = word.get(position);
		if (supported) {
			BengaliUnicodeString.getBengaliUTF(context, name, wordView);
		} 
		else {
			wordView.setTypeface(banglaFont);
			wordView.setText(name);
		}

		return view;
	}
}
