package com.bravabex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens the law database that ships as an asset. Each query returns, for every requested column,
 * the list of its values, one value a row.
 */
public class DbHelper extends SQLiteOpenHelper {

	/**
	 * First run: installs the bundled database asset of this name at the app's database path,
	 * replacing any copy already there.
	 */
	public DbHelper(Context context, String name) throws IOException {
		this(context, name, Constants.DATABASE_VERSION);
		File target = context.getDatabasePath(name);
		target.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}

	/**
	 * Opens the installed database.
	 */
	public DbHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public HashMap<String, ArrayList<String>> getAllRowByColumn(String table, ArrayList<String> columns, String orderBy) {
		return query(table, columns, null, null, orderBy);
	}

	/**
	 * Rows whose whereColumn holds value as the whole text (STRING_ONLY), anywhere in it
	 * (STRING_ANY), at its start (STRING_FIRST) or at its end (STRING_LAST).
	 */
	public HashMap<String, ArrayList<String>> getSelectedRowString(String table, ArrayList<String> columns, String whereColumn, int position, String value, String orderBy) {
		String where = whereColumn + " LIKE ?";
		if (position == Constants.STRING_ONLY) {
			where = whereColumn + " = ?";
		}
		else if (position == Constants.STRING_ANY) {
			value = "%" + value + "%";
		}
		else if (position == Constants.STRING_FIRST) {
			value = value + "%";
		}
		else if (position == Constants.STRING_LAST) {
			value = "%" + value;
		}
		return query(table, columns, where, new String[] { value }, orderBy);
	}

	/**
	 * Rows whose whereColumn compares with value as a number, by one of the where-clause operators
	 * in Constants.
	 */
	public HashMap<String, ArrayList<String>> getSelectedRowNumber(String table, ArrayList<String> columns, String whereColumn, String operator, String value, String orderBy) {
		String where = "CAST(" + whereColumn + " AS NUMERIC) " + operator + " CAST(? AS NUMERIC)";
		return query(table, columns, where, new String[] { value }, orderBy);
	}

	private HashMap<String, ArrayList<String>> query(String table, ArrayList<String> columns, String where, String[] args, String orderBy) {
		HashMap<String, ArrayList<String>> data = new HashMap<String, ArrayList<String>>();
		for (String column : columns) {
			data.put(column, new ArrayList<String>());
		}
		Cursor cursor = getReadableDatabase().query(table, columns.toArray(new String[0]), where, args, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				for (int i = 0; i < columns.size(); i++) {
					data.get(columns.get(i)).add(cursor.getString(i));
				}
			}
		}
		finally {
			cursor.close();
		}
		return data;
	}
}
