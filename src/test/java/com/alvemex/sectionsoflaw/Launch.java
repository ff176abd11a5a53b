/*
 * Boots the app from the manifest's launcher intent, follows the splash's next intent to the first
 * real screen, and prints that screen's header and every list row to standard output. open
 * resolves the activity class by name from the intent's component, so the launch chain need not be
 * known ahead, then runs the lifecycle and idles the main looper. The inline executor is set
 * before the splash opens so its work has finished by the time the next started intent is read.
 */
package com.alvemex.sectionsoflaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, lets the splash finish and
 * prints what the first real screen shows. Not part of the test run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void start() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		Activity screen = open(shadowOf(splash).getNextStartedActivity());
		System.out.println("== " + screen.getClass().getSimpleName() + ": " + ((TextView) screen.findViewById(R.id.txtHeader)).getText());
		ListView list = screen.findViewById(R.id.listMain);
		ListAdapter rows = list.getAdapter();
		// Rows come from the adapter, not the list's children, so every row prints whether laid
		// out or not.
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("   " + ((TextView) rows.getView(i, null, list).findViewById(R.id.txtItemName)).getText());
		}
	}
}
