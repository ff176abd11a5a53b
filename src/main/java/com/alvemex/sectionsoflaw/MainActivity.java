/*
 * Entry screen after the splash: lists law titles handed over by SplashActivity and, on a tap,
 * looks up every section of that law before opening AllSection. The lookup returns a map from
 * column name to a list of values. The section-number and id lists are forwarded together so
 * AllSection can pair a label with its row id by position. Back is intercepted to show a Bengali
 * exit dialog whose buttons either close the dialog or end the process. Texts are rendered through
 * BengaliUnicodeString or the bundled font, depending on the flag stored at first launch.
 */
package com.alvemex.sectionsoflaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {

	ListView list;
	MyAdapter adapter;
	DbHelper dbOpenHelper;
	TextView txtHeader;
	ArrayList<String> titles = new ArrayList<String>();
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
		setContentView(R.layout.activity_main);
		
		txtHeader = findViewById(R.id.txtHeader);
		list = findViewById(R.id.listMain);
		
		// bengali unicode
		prefBangla = getSharedPreferences("BanglaFont", Context.MODE_PRIVATE);
		// Read once here; onBackPressed reuses this field and banglaFont for the dialog texts.
		supported = prefBangla.getBoolean("supported", false); 
		banglaFont = Typeface.createFromAsset(getAssets(),"font/solaimanlipinormal.ttf");
		
		String header = "আইনের ধারা";
		if (supported) {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), header, txtHeader);
		} 
		else {
			txtHeader.setTypeface(banglaFont);
			txtHeader.setText(header);
		}

		// Unchecked cast; SplashActivity puts the list it read from the category table under this
		// key.
		titles = (ArrayList<String>) getIntent().getExtras().getSerializable("titles");
		// Status 0 makes the first row light and the second dark; AllSection uses the reverse.
		adapter = new MyAdapter(this,titles, 0);
		list.setAdapter(adapter);

		try {
			dbOpenHelper = new DbHelper(MainActivity.this, Constants.DATABASE_NAME, Constants.DATABASE_VERSION);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		list.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,long id) {
				try {
					ArrayList<String> column = new ArrayList<String>();
					column.add(Constants.SECTION_SECTION_NO);					
					column.add(Constants.SECTION_ID);

					// Matches the section table's title column against the tapped law title using
					// the STRING_ONLY search mode; the section-number and id columns come back as
					// lists under their column names.
					HashMap<String, ArrayList<String>> data = dbOpenHelper
							.getSelectedRowString(Constants.TABLE_SECTION, column, Constants.SECTION_TITLE, Constants.STRING_ONLY, titles.get(pos), Constants.SECTION_SECTION_NO);
					// Both lists are taken before clear() empties the map; clearing removes only
					// the map entries, and the lists stay referenced by these fields.
					dharas = data.get(Constants.SECTION_SECTION_NO);
					ids = data.get(Constants.SECTION_ID);
					data.clear();

					Intent in = new Intent(MainActivity.this, AllSection.class);
					in.putExtra("title", titles.get(pos));
					in.putExtra("dharas", dharas);
					in.putExtra("ids", ids);
					startActivity(in);
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	@Override
	public void onBackPressed() {

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.exit_dialog, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);
        // Back press or a touch outside dismisses the dialog without exiting.
        alertDialogBuilder.setCancelable(true);
        
        // Shown before the views are looked up; they are found on the inflated promptsView, which
        // the dialog now displays.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        
        alertDialog.show();

        TextView dialogTitle = promptsView.findViewById(R.id.dialogTitle);
        TextView dialogBody = promptsView.findViewById(R.id.dialogBody);
        Button btnExit = promptsView.findViewById(R.id.btnExit);            
        Button btnCancel = promptsView.findViewById(R.id.btnCancel);
        
        String txtTitle = "আইনের ধারা", txtBody = "আপনি কি প্রস্থান করতে চান?", exit = "প্রস্থান", cancel = "বাতিল";
        if (supported) {
        	BengaliUnicodeString.getBengaliUTF(getApplicationContext(), txtTitle, dialogTitle);
        	BengaliUnicodeString.getBengaliUTF(getApplicationContext(), txtBody, dialogBody);
        	BengaliUnicodeString.getBengaliUTF(getApplicationContext(), exit, btnExit);
        	BengaliUnicodeString.getBengaliUTF(getApplicationContext(), cancel, btnCancel);
		}
		else {
			btnExit.setTypeface(banglaFont);
			btnCancel.setTypeface(banglaFont);
			dialogTitle.setTypeface(banglaFont);
			dialogBody.setTypeface(banglaFont);
			dialogTitle.setText(txtTitle);
			dialogBody.setText(txtBody);
			btnExit.setText(exit);
			btnCancel.setText(cancel);
		}


		btnCancel.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				alertDialog.cancel();
			}
		});
		
		btnExit.setOnClickListener(new OnClickListener() {	
			
			public void onClick(View v) {
				alertDialog.cancel();
				// Ends the whole process rather than finishing this activity, so no earlier
				// activity is returned to.
				System.exit(1);
			}
		});
	}
}
