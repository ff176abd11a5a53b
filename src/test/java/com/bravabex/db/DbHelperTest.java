/*
 * Checks DbHelper's queries against the bundled database, which the two-argument constructor
 * copies in fresh before each test, over any earlier copy. sectionNumbers asks for the
 * section-number column alone, ordered by it, and returns that single list, so each assertion
 * compares one ordered list.
 */
package com.bravabex.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The queries that the screens rest on, over the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

	private DbHelper db;

	@Before
	public void install() throws Exception {
		db = new DbHelper(RuntimeEnvironment.getApplication(), Constants.DATABASE_NAME);
	}

	private static ArrayList<String> columns(String... names) {
		return new ArrayList<String>(Arrays.asList(names));
	}

	/**
	 * position picks the match: STRING_ONLY uses = on the whole text, the others LIKE with % added
	 * at the open end or ends.
	 */
	private List<String> sectionNumbers(int position, String column, String value) {
		return db.getSelectedRowString(Constants.TABLE_SECTION, columns(Constants.SECTION_SECTION_NO), column, position, value, Constants.SECTION_SECTION_NO)
				.get(Constants.SECTION_SECTION_NO);
	}

	@Test
	public void stringPositionsMatchWholeAnywhereStartAndEnd() {
		assertEquals(Arrays.asList("ধারা ৩০২", "ধারা ৩৭৯", "ধারা ৪২০"), sectionNumbers(Constants.STRING_ONLY, Constants.SECTION_TITLE, "দণ্ডবিধি, ১৮৬০"));
		// A whole-text match on only part of the title finds no rows.
		assertEquals(Arrays.asList(), sectionNumbers(Constants.STRING_ONLY, Constants.SECTION_TITLE, "দণ্ডবিধি"));
		assertEquals(Arrays.asList("অনুচ্ছেদ ৩১", "অনুচ্ছেদ ৩৯", "ধারা ৩০২", "ধারা ৩৭৯"), sectionNumbers(Constants.STRING_ANY, Constants.SECTION_SECTION_NO, "৩"));
		assertEquals(Arrays.asList("ধারা ৬০", "ধারা ৬১"), sectionNumbers(Constants.STRING_FIRST, Constants.SECTION_SECTION_NO, "ধারা ৬"));
		// STRING_FIRST matches at the start only, and these numbers begin with their word, so "৬"
		// alone misses.
		assertEquals(Arrays.asList(), sectionNumbers(Constants.STRING_FIRST, Constants.SECTION_SECTION_NO, "৬"));
		assertEquals(Arrays.asList("ধারা ৪২০", "ধারা ৬০"), sectionNumbers(Constants.STRING_LAST, Constants.SECTION_SECTION_NO, "০"));
	}

	@Test
	public void numberOperatorsCompareAsNumbers() {
		// Both sides are cast to NUMERIC, so "9" < "10" holds and ids 1 to 9 pass.
		List<String> ids = db.getSelectedRowNumber(Constants.TABLE_SECTION, columns(Constants.SECTION_ID), Constants.SECTION_ID, Constants.IS_LESS, "10", Constants.SECTION_ID)
				.get(Constants.SECTION_ID);
		assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), ids);
	}

	@Test
	public void queryThatMatchesNothingGivesEmptyLists() {
		// Each requested column gets its list before the cursor is read, so a query with no rows
		// gives empty lists, not missing keys.
		HashMap<String, ArrayList<String>> data = db.getSelectedRowNumber(Constants.TABLE_SECTION, columns(Constants.SECTION_ID, Constants.SECTION_BODY),
				Constants.SECTION_ID, Constants.IS_GREATER, "9", Constants.SECTION_ID);
		assertEquals(Arrays.asList(), data.get(Constants.SECTION_ID));
		assertEquals(Arrays.asList(), data.get(Constants.SECTION_BODY));
	}
}
