/*
 * Lists the section numbers of one law chosen on the main screen and opens the full text of a
 * tapped section. The title, the section labels ("dharas") and their row ids arrive as intent
 * extras. The two lists are read as parallel, so the label and the id at the same position must
 * describe the same row. On a tap, the body is fetched from the section table by that id and
 * passed on with the title and label to EachSection.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AllSection extends Activity {

	ListView list;
	MyAdapter adapter;
	DbHelper dbOpenHelper;
	String title;
	TextView txtHeader;
	ArrayList<String> dharas = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();
	
	// bengali unicode
	SharedPreferences prefBangla;
	boolean supported;
	Typeface banglaFont;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_section);
		
		txtHeader = findViewById(R.id.txtHeader);
		list = findViewById(R.id.listAllSection);
		
		// bengali unicode
		prefBangla = getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		// Written by SplashActivity on first launch; false when absent, which selects the
		// bundled-font branch below.
		supported = prefBangla.getBoolean("supported", false); 
		banglaFont = Typeface.createFromAsset(getAssets(),"font/solaimanlipinormal.ttf");

		title = getIntent().getExtras().getString("title");

		if (supported) {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), title, txtHeader);
		} 
		else {
			txtHeader.setTypeface(banglaFont);
			txtHeader.setText(title);
		}

		// Unchecked casts of the serialized extras; MainActivity puts both as ArrayList<String>.
		dharas = (ArrayList<String>) getIntent().getSerializableExtra("dharas");
		ids = (ArrayList<String>) getIntent().getSerializableExtra("ids");
		// Status 1 makes MyAdapter start the row striping with the dark row, the reverse of the
		// main list.
		adapter = new MyAdapter(AllSection.this,dharas, 1);
		list.setAdapter(adapter);

		// If construction throws, dbOpenHelper stays null and each later tap ends in the catch
		// below without opening anything.
		try {
			dbOpenHelper = new DbHelper(AllSection.this, Constants.DATABASE_NAME, Constants.DATABASE_VERSION);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

		list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				try {
					String body = "";
					ArrayList<String> column = new ArrayList<String>();
					column.add(Constants.SECTION_BODY);

					HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowNumber(Constants.TABLE_SECTION, column, Constants.SECTION_ID, Constants.IS_EQUAL, ids.get(pos), Constants.SECTION_ID);
					// An id with no matching row leaves body empty, so EachSection still opens,
					// with a blank text.
					if (data.get(Constants.SECTION_BODY).size() > 0) {
						body = data.get(Constants.SECTION_BODY).get(0);
					}
					data.clear();

					Intent in = new Intent(AllSection.this, EachSection.class);
					in.putExtra("title", title);
					in.putExtra("dhara", dharas.get(pos));
					in.putExtra("body", body);
					startActivity(in);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
