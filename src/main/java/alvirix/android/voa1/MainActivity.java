/*
 * Shows the lesson titles in a list and opens ChildActivity for a tapped row. Titles come from
 * string resources looked up by name, lesson1 to lesson20, so a missing one makes getString throw
 * at startup. A row's zero-based position is sent on as a one-based lesson number, together with
 * that row's title.
 */
package alvirix.android.voa1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The lesson list; a tapped row opens ChildActivity on that lesson.
 */
public class MainActivity extends Activity {
	// Lessons 1-20 have both a transcript (voaN) and audio (mp3N).
	static final int LESSON_COUNT = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Final so the click listener can read the same array the adapter shows.
		final String[] titles = new String[LESSON_COUNT];
		for (int i = 0; i < LESSON_COUNT; i++) {
			titles[i] = getString(getResources().getIdentifier("lesson" + (i + 1), "string", getPackageName()));
		}

		ListView lstItemMain = (ListView) findViewById(R.id.lstItemMain);
		lstItemMain.setAdapter(new ArrayAdapter<String>(this, R.layout.main_list_item, R.id.txtContain, titles));
		lstItemMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ChildActivity reads "position" as the lesson number.
				Intent intent = new Intent(MainActivity.this, ChildActivity.class);
				// Row 2 sends "3"; the number goes as a String, not an int.
				intent.putExtra("position", String.valueOf(position + 1));
				intent.putExtra("title", titles[position]);
				startActivity(intent);
			}
		});
	}
}
