/*
 * Finds the app's launcher activity through the package manager, checks its 20-row list and the
 * intent a tapped row sends, then opens that lesson with ChildActivityTest.open. It then checks
 * the lesson's title, transcript, track length and ad request.
 */
package alvirix.android.voa1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a device does: the activity the manifest marks MAIN/LAUNCHER, then a lesson from its list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// get(0) throws if the manifest declares no MAIN/LAUNCHER activity.
		ActivityInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
		Class<? extends Activity> launcher = Class.forName(info.name).asSubclass(Activity.class);
		// setClassName makes the intent explicit, so the built activity gets the same component a
		// launcher would start.
		return Robolectric.buildActivity(launcher, intent.setClassName(info.packageName, info.name)).setup().get();
	}

	static TextView row(Activity main, int position) {
		// getChildAt counts laid-out rows, so it equals the adapter position only while the list
		// is unscrolled.
		return (TextView) ((ListView) main.findViewById(R.id.lstItemMain)).getChildAt(position).findViewById(R.id.txtContain);
	}

	@After
	public void closeLessons() throws InterruptedException {
		// Shares ChildActivityTest's static list, so lessons opened here are closed and their
		// pollers joined too.
		new ChildActivityTest().closeLessons();
	}

	@Test
	public void launcherShowsLessonList() throws Exception {
		Activity main = launch();
		ListView list = (ListView) main.findViewById(R.id.lstItemMain);
		assertEquals(20, list.getCount());
		assertEquals(main.getString(R.string.lesson1), row(main, 0).getText().toString());
		assertEquals(main.getString(R.string.lesson20), list.getItemAtPosition(19));
	}

	@Test
	public void tappingRowOpensItsLesson() throws Exception {
		Activity main = launch();
		ListView list = (ListView) main.findViewById(R.id.lstItemMain);
		// The third row, index 2, must send position "3" and its shown title.
		list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("position"));
		assertEquals(row(main, 2).getText().toString(), intent.getStringExtra("title"));

		ChildActivity lesson = ChildActivityTest.open(intent);
		assertEquals("Lesson 3", lesson.getTitle().toString());
		assertEquals("Lesson 3, first line.\nThis is the second line.\nThis is the last line.\n", lesson.txtContent.getText().toString());
		assertEquals(ChildActivityTest.TRACK_MS, lesson.seekBar.getMax());
		// Non-null only because the stub AdView keeps whatever loadAd last received.
		assertNotNull(((AdView) lesson.findViewById(R.id.ads)).request);
	}
}
