/*
 * Robolectric tests that drive ChildActivity through its fields player, seekBar, btnPlay,
 * txtContent and textData. open registers a 6-second media info for the lesson's raw mp3 resource
 * before building the activity, and it records each controller in a static list. After each test,
 * closeLessons pauses, stops and destroys those controllers and waits for poller threads to end.
 * play advances the main looper's clock, then sleeps in real time so a background poller can read
 * the position and post its painting, which the final idle runs.
 */
package alvirix.android.voa1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest {
	// Every placeholder track is 6 s long; transcripts are stamped 0, 2 and 4 s.
	static final int TRACK_MS = 6000;
	/**
	 * Opaque ARGB colours for text already read, the entry being read and text not yet reached;
	 * span matches them against each TextAppearanceSpan's default colour.
	 */
	static final int READ = 0xFF808080, READING = 0xFF0040C0, NOT_YET = 0xFF000000;

	/**
	 * Static, so MainActivityTest's fresh ChildActivityTest instance clears this same list.
	 */
	static List<ActivityController<ChildActivity>> opened = new ArrayList<ActivityController<ChildActivity>>();

	/** Opens a lesson from the intent the list sends, on a player that acts as a device's. */
	static ChildActivity open(Intent intent) {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The position is trimmed, so " 1 " finds mp31; a lesson without audio gets id 0.
		int mp3 = RuntimeEnvironment.getApplication().getResources()
				.getIdentifier("mp3" + intent.getStringExtra("position").trim(), "raw", pkg);
		// The shadow player only knows a source whose data source equals one registered here, so
		// the URI form must match the one the activity uses.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + mp3), new MediaInfo(TRACK_MS, 0));
		ActivityController<ChildActivity> controller = Robolectric.buildActivity(ChildActivity.class, intent).setup();
		opened.add(controller);
		// Set after setup, so only calls made after creation emulate a device's invalid-state
		// behaviour.
		shadowOf(controller.get().player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		return controller.get();
	}

	static ChildActivity open(String position) {
		return open(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
				.putExtra("position", position).putExtra("title", "Lesson " + position));
	}

	/** Runs the clock, then gives the poller time to read the position and paint. */
	static void play(long ms) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		// The poller is a real thread, not a looper task, so only wall-clock time lets it run.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<Thread> pollers() {
		List<Thread> found = new ArrayList<Thread>();
		// A thread counts while any frame of its stack is ChildActivity's run, including while it
		// sleeps there.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(ChildActivity.class.getName()) && e.getMethodName().equals("run"))
					found.add(t);
		return found;
	}

	/** "start-end" of the span painted in the given colour, or "none". */
	static String span(ChildActivity activity, int color) {
		// Returns the first span with a matching colour; the cast needs the text to have been set
		// as a Spanned.
		Spanned text = (Spanned) activity.txtContent.getText();
		for (TextAppearanceSpan s : text.getSpans(0, text.length(), TextAppearanceSpan.class))
			if (s.getTextColor().getDefaultColor() == color)
				return text.getSpanStart(s) + "-" + text.getSpanEnd(s);
		return "none";
	}

	static void assertReading(ChildActivity activity, int index) {
		TextData data = activity.textData;
		int start = data.getStartPos(index);
		assertEquals(start + "-" + data.getEndPos(index), span(activity, READING));
		assertEquals(start, activity.txtContent.getSelectionStart());
		// The selection covers only the trimmed entry text, while the READING span runs to the
		// entry's end position.
		assertEquals(start + data.getTextbyIndex(index).trim().length(), activity.txtContent.getSelectionEnd());
	}

	@After
	public void closeLessons() throws InterruptedException {
		for (ActivityController<ChildActivity> controller : opened)
			controller.pause().stop().destroy();
		opened.clear();
		// Each join waits at most 2 s and returns even if the thread is still alive.
		for (Thread t : pollers())
			t.join(2000);
	}

	@Test
	public void audioFollowsTheTrimmedPositionOrTheLessonCloses() {
		// " 1 " with spaces still loads lesson 1's 6000 ms track. Lesson 25 has no audio, so that
		// activity finishes; it is not in the opened list, so it is destroyed here.
		assertEquals(TRACK_MS, open(" 1 ").seekBar.getMax());
		ActivityController<ChildActivity> noAudio = Robolectric.buildActivity(ChildActivity.class,
				new Intent().putExtra("position", "25")).setup();
		assertTrue(noAudio.get().isFinishing());
		noAudio.destroy();
	}

	@Test
	public void playButtonStartsAndPauses() {
		ChildActivity activity = open("1");
		activity.btnPlay.performClick();
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(activity.btnPlay.getDrawable()).getCreatedFromResId());
		activity.btnPlay.performClick();
		assertFalse(activity.player.isPlaying());
		assertEquals(R.drawable.play, shadowOf(activity.btnPlay.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void followsAlongWhilePlaying() throws InterruptedException {
		ChildActivity activity = open("1");
		activity.btnPlay.performClick();
		// 2500 ms falls in entry 1, stamped at 2 s, before entry 2 at 4 s.
		play(2500);
		assertEquals(2500, activity.seekBar.getProgress());
		assertEquals("0-" + activity.textData.getStartPos(1), span(activity, READ));
		assertReading(activity, 1);
		assertEquals(activity.textData.getEndPos(1) + "-" + activity.textData.getAllText().length(), span(activity, NOT_YET));
	}

	@Test
	public void reopenedLessonHighlightsAtFirstPoll() throws InterruptedException {
		open("1").btnPlay.performClick();
		play(2500);
		// Closing mid-test makes the second lesson open after the first poller has ended; the
		// @After call then finds an empty list.
		closeLessons();
		ChildActivity activity = open("2");
		activity.btnPlay.performClick();
		play(2500);
		assertReading(activity, 1);
	}

	@Test
	public void seekMovesAudioAndHighlight() throws InterruptedException {
		ChildActivity activity = open("1");
		activity.btnPlay.performClick();
		SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(activity.seekBar);
		// 4500 ms lands in entry 2, the last, so no text is left unread.
		activity.seekBar.setProgress(4500);
		listener.onStopTrackingTouch(activity.seekBar);
		play(0);
		assertEquals(4500, activity.player.getCurrentPosition());
		assertReading(activity, 2);
		assertEquals("none", span(activity, NOT_YET));
	}

	@Test
	public void loopsFromTheStartWhenTheAudioEnds() throws InterruptedException {
		ChildActivity activity = open("1");
		activity.btnPlay.performClick();
		// 6500 ms on a 6000 ms track wraps to 500 ms, and the player is still playing.
		play(TRACK_MS + 500);
		assertTrue(activity.player.isPlaying());
		assertEquals(500, activity.player.getCurrentPosition());
	}

	@Test
	public void closingReleasesPlayerAndEndsPoller() throws InterruptedException {
		ChildActivity activity = open("1");
		// A poller exists as soon as the lesson opens, before Play is tapped.
		assertEquals(1, pollers().size());
		closeLessons();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
		assertTrue(pollers().isEmpty());
	}

	@Test
	public void unknownTranscriptGivesErrorText() throws Exception {
		assertEquals("Error: can't show help.", open("1").getStringFromFile("voa99"));
	}
}
