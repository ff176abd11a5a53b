/*
 * Drives the app's screens under Robolectric and checks what each one hands to the next: the
 * splash installs the database and passes category titles to MainActivity, a tapped category
 * passes its section numbers and ids to AllSection, and a tapped section passes its number and
 * body to EachSection. Each activity is built through its full setup lifecycle and the main looper
 * is idled before any assertion, so posted work has run. Started intents are read from
 * Robolectric's record rather than launched. A "supported" flag in the BanglaFont preferences
 * makes screens send their text through BengaliUnicodeString.
 */
package com.alvemex.sectionsoflaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's jobs, each started the way the app itself starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Category titles in the order the splash passes them on; tests compare whole extras with this
	 * list, so the order matters.
	 */
	static final List<String> TITLES = Arrays.asList("দণ্ডবিধি, ১৮৬০", "ফৌজদারী কার্যবিধি, ১৮৯৮", "বাংলাদেশের সংবিধান");

	@Before
	public void runSplashTaskInline() {
		// Makes AsyncTask work, such as the splash's, run on the calling thread, so by the time
		// start() returns the task has finished and its next activity has been recorded.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	/**
	 * Runs create, start and resume, then idles the main looper so posted messages, such as
	 * started intents or shown dialogs, are handled before the caller looks.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Pops the next recorded intent, so a second call gives the one after it, or null when none is
	 * left.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Passes position as both the position and the id, with a null view, which is enough to fire
	 * the list's item-click listener; returns whatever that click started.
	 */
	private static Intent tap(Activity activity, int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
		return next(activity);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a fresh row view from the adapter instead of reading on-screen children, so any
	 * position can be checked whether or not it is laid out.
	 */
	private static View row(MainActivity main, int position) {
		ListView list = main.findViewById(R.id.listMain);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Starts MainActivity directly with a titles extra shaped like the splash's, skipping the
	 * splash and its database.
	 */
	private static Intent mainWith(List<String> titles) {
		return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("titles", new ArrayList<String>(titles));
	}

	/**
	 * Mode 0 is MODE_PRIVATE.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	@Test
	public void splashInstallsDatabaseOnFirstRunAndHandsOnTitles() {
		Intent first = next(start(SplashActivity.class, null));
		assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
		assertEquals(TITLES, first.getSerializableExtra("titles"));
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("law_sections.db").exists());
		assertEquals("yes", prefs("database_update_law").getString("load", "no"));
		assertTrue(prefs("BanglaFont").contains("supported"));

		// A second run, with the load flag already set, must still hand on the same titles.
		assertEquals(TITLES, next(start(SplashActivity.class, null)).getSerializableExtra("titles"));
	}

	@Test
	public void brandedSplashShowsHeaderAndHandsOnTitles() {
		SplashActivityBravabex splash = start(SplashActivityBravabex.class, null);
		assertEquals("আইনের ধারা", text(splash.getWindow().getDecorView(), R.id.txtSplash));
		assertEquals(TITLES, next(splash).getSerializableExtra("titles"));
	}

	@Test
	public void tappingCategoryOpensItsSectionsInOrder() {
		MainActivity main = start(MainActivity.class, next(start(SplashActivity.class, null)));
		Intent sections = tap(main, R.id.listMain, 2);
		assertEquals(AllSection.class.getName(), sections.getComponent().getClassName());
		assertEquals("বাংলাদেশের সংবিধান", sections.getStringExtra("title"));
		assertEquals(Arrays.asList("অনুচ্ছেদ ২৭", "অনুচ্ছেদ ৩১", "অনুচ্ছেদ ৩৯"), sections.getSerializableExtra("dharas"));
		// Ids pair with the section numbers index by index, so they follow the numbers' order
		// rather than ascending.
		assertEquals(Arrays.asList("2", "3", "1"), sections.getSerializableExtra("ids"));
	}

	@Test
	public void tappingSectionOpensItsBody() {
		MainActivity main = start(MainActivity.class, next(start(SplashActivity.class, null)));
		AllSection all = start(AllSection.class, tap(main, R.id.listMain, 2));
		Intent each = tap(all, R.id.listAllSection, 0);
		assertEquals(EachSection.class.getName(), each.getComponent().getClassName());
		assertEquals("অনুচ্ছেদ ২৭", each.getStringExtra("dhara"));
		assertEquals("সকল নাগরিক আইনের দৃষ্টিতে সমান এবং আইনের সমান আশ্রয়লাভের অধিকারী।", each.getStringExtra("body"));
	}

	@Test
	public void sectionScreenShowsHeaderNumberAndBody() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EachSection.class)
				.putExtra("title", "দণ্ডবিধি, ১৮৬০").putExtra("dhara", "ধারা ৩৭৯").putExtra("body", "চুরির শাস্তি");
		View screen = start(EachSection.class, intent).getWindow().getDecorView();
		assertEquals("দণ্ডবিধি, ১৮৬০", text(screen, R.id.txtHeader));
		assertEquals("ধারা ৩৭৯", text(screen, R.id.txtSection));
		assertEquals("চুরির শাস্তি", text(screen, R.id.txtLaw));
	}

	@Test
	public void backOnCategoryListAsksToExitAndCancelCloses() {
		MainActivity main = start(MainActivity.class, mainWith(TITLES));
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View root = dialog.getWindow().getDecorView();
		assertEquals("আইনের ধারা", text(root, R.id.dialogTitle));
		assertEquals("আপনি কি প্রস্থান করতে চান?", text(root, R.id.dialogBody));
		assertEquals("প্রস্থান", text(root, R.id.btnExit));
		assertEquals("বাতিল", text(root, R.id.btnCancel));

		// Cancel must close the dialog without finishing the activity.
		root.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void rowsAlternateLightAndDarkAndSectionListSwapsThem() {
		MainActivity main = start(MainActivity.class, mainWith(TITLES));
		ArrayList<String> rows = new ArrayList<String>(TITLES);
		Intent sections = new Intent(main, AllSection.class).putExtra("title", "").putExtra("dharas", rows).putExtra("ids", rows);
		ListView[] lists = { main.findViewById(R.id.listMain), start(AllSection.class, sections).findViewById(R.id.listAllSection) };
		// Index 0 is the category list and 1 the section list; light is position == status, so
		// category row 0 is light (black text on 0x99FFFFFF) and row 1 dark (white on 0x993F3F3F),
		// while in the section list row 0 is dark and row 1 light.
		for (int status = 0; status < 2; status++) {
			for (int position = 0; position < 2; position++) {
				View row = lists[status].getAdapter().getView(position, null, lists[status]);
				boolean light = position == status;
				assertEquals(light ? Color.BLACK : Color.WHITE, ((TextView) row.findViewById(R.id.txtItemName)).getCurrentTextColor());
				assertEquals(light ? 0x99FFFFFF : 0x993F3F3F, ((ColorDrawable) row.findViewById(R.id.linearList1).getBackground()).getColor());
			}
		}
	}

	@Test
	public void supportedFlagSendsTextThroughTheBengaliStandIn() {
		List<String> titles = Arrays.asList("ফৌজদারী কার্যবিধি", "ব্যক্তির অধিকার");
		MainActivity plain = start(MainActivity.class, mainWith(titles));
		assertEquals("আইনের ধারা", text(plain.getWindow().getDecorView(), R.id.txtHeader));
		assertEquals(titles.get(1), text(row(plain, 1), R.id.txtItemName));

		// commit() writes synchronously, so the next MainActivity already reads true.
		prefs("BanglaFont").edit().putBoolean("supported", true).commit();
		MainActivity supported = start(MainActivity.class, mainWith(titles));
		// With the flag on, the shown text is reordered: in "আইনের" the sign ে follows ন, so it
		// moves before it, giving "আইেনর".
		assertEquals("আইেনর ধারা", text(supported.getWindow().getDecorView(), R.id.txtHeader));
		// ৌ after ফ splits into ে before the consonant and ৗ after it, so "ফৌজদারী" becomes
		// "েফৗজদারী".
		assertEquals("েফৗজদারী কার্যিবিধ", text(row(supported, 0), R.id.txtItemName));
		assertEquals("ব্যিক্তর অিধকার", text(row(supported, 1), R.id.txtItemName));
	}
}
