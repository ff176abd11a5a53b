/*
 * Names of the two tables, their columns, the database file and version, plus the comparison
 * operators and search-mode codes passed to DbHelper queries. getColumnName maps a table name to
 * its full column list.
 */
package com.bravabex.db;

import java.util.ArrayList;

public class Constants {
	// table names
	public static final String TABLE_CATEGORY = "category";
	public static final String TABLE_SECTION = "section";

	// database information
	public static final String DATABASE_NAME = "law_sections.db";
	public static final int DATABASE_VERSION = 1;

	// category column names
	public static final String CATEGORY_ID = "id";
	public static final String CATEGORY_TITLE = "title";

	// section column names
	public static final String SECTION_ID = "id";
	public static final String SECTION_TITLE = "title";
	public static final String SECTION_SECTION_NO = "section_no";
	public static final String SECTION_BODY = "body";

	// all column names
	public ArrayList<String> getColumnName(String table_name) {
		ArrayList<String> allColumn = new ArrayList<String>();
		allColumn.clear();
		if (table_name.equals(TABLE_CATEGORY)) {
			allColumn.add(CATEGORY_ID);
			allColumn.add(CATEGORY_TITLE);
		}
		else if (table_name.equals(TABLE_SECTION)) {
			allColumn.add(SECTION_ID);
			allColumn.add(SECTION_TITLE);
			allColumn.add(SECTION_SECTION_NO);
			allColumn.add(SECTION_BODY);
		}
		return allColumn;
	}

	// Where clause
	public static final String IS_GREATER = ">";
	public static final String IS_GREATER_EQUAL = ">=";
	public static final String IS_LESS = "<";
	public static final String IS_LESS_EQUAL = "<=";
	public static final String IS_EQUAL = "=";
	public static final String IS_NOT_EQUAL = "!=";
	
	// Search string condition
	public static final int IS_NUMBER = 1;
	public static final int IS_STRING = 2;
	
	// Search string position
	public static final int STRING_ONLY = 1;
	public static final int STRING_ANY = 2;
	public static final int STRING_FIRST = 3;
	public static final int STRING_LAST = 4;
}
