/*
 * Plays one lesson's audio and highlights the transcript line being spoken. onCreate loads the
 * transcript into a TextData, creates the MediaPlayer, wires up the play button and seek bar, then
 * starts a thread that runs run(). That loop polls the playback position every 700 ms and moves
 * the seek bar. When the entry index changes, it posts a UI task that restyles the whole text into
 * read, reading and not-yet-read spans. The loop stops when player is null or reading the position
 * throws.
 */
package alvirix.android.voa1;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class ChildActivity extends Activity implements Runnable {
	EditText txtContent = null;
	ImageView btnPlay = null;
	SeekBar seekBar = null;
	TextData textData = null;
	boolean isPlaying = false;
	MediaPlayer player = null;
	String lesson_index = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child);
		
		// Quảng cáo
		AdView adview = (AdView) findViewById(R.id.ads);
		AdRequest re = new AdRequest();
		adview.loadAd(re);
		
		// Lấy bài học và tiêu đề
		Bundle bundle = getIntent().getExtras();
		// The "position" extra picks both raw resources: "voa" plus the trimmed index for the
		// transcript and "mp3" plus the trimmed index for the audio.
		lesson_index = bundle.getString("position");
		// lastIndex is static and keeps its value from earlier lessons, so resetting it makes the
		// first poll always repaint.
		lastIndex = -1;
		setTitle(bundle.getString("title"));

		// Đặt nội dung hiện lên text box
		txtContent = (EditText) findViewById(R.id.txtContent);
		txtContent.setMovementMethod(new ScrollingMovementMethod());
		try {
			textData = new TextData(getStringFromFile("voa" + lesson_index.trim()));
			System.out.println("voa" + lesson_index.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		txtContent.setText(textData.getAllText());
		txtContent.setCursorVisible(false);
		txtContent.setKeepScreenOn(true);
		// Without a key listener the box shows the text but cannot be typed into.
		txtContent.setKeyListener(null);

		// play
		btnPlay = (ImageView) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap starts playback because isPlaying begins false.
				if (isPlaying) {
					player.pause();
					isPlaying = false;
					btnPlay.setImageResource(R.drawable.play);
				} else {
					player.start();
					isPlaying = true;
					btnPlay.setImageResource(R.drawable.pause);
				}
			}
		});

		// đọc file mp3
		player = MediaPlayer.create(this, getResources().getIdentifier("mp3" + lesson_index.trim(), "raw", getPackageName()));
		// Without its audio the lesson cannot play, so it closes.
		if (player == null) {
			finish();
			return;
		}
		try {
			player.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Playback loops: at the end it rewinds to 0 and starts again, and isPlaying stays true.
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				player.seekTo(0);
				player.start();
			}
		});

		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setProgress(0);
		// Duration and position are both in milliseconds, the same unit as the transcript stamps,
		// so one seek bar range serves both.
		seekBar.setMax(player.getDuration());
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeking happens only when the thumb is released; progress set by the polling
				// loop triggers no seek because onProgressChanged does nothing.
				player.seekTo(seekBar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		
		
		Thread th = new Thread(this);
		th.start();
		
	}

	@Override
	protected void onDestroy() {
		// player is null when the audio was missing and finish() ran.
		if (player != null)
			player.release();
		super.onDestroy();
	}

	/**
	 * Looks up a raw resource by name and reads it in one read sized by available(), decoding with
	 * the default charset; any failure returns the fallback message instead of throwing.
	 */
	public String getStringFromFile(String filename) throws Exception {

		int resID = getResources().getIdentifier(filename, "raw", getPackageName());

		// get the file as a stream
		String ret = "Error: can't show help.";
		InputStream in_s = null;
		try {
			Resources res = getResources();
			in_s = res.openRawResource(resID);

			byte[] b = new byte[in_s.available()];
			in_s.read(b);
			ret = new String(b);
		} catch (Exception e) {
		} finally {
			try {
				if (in_s != null)
					in_s.close();
			} catch (IOException e) {
			}
		}

		return ret;
	}
	
	/**
	 * Shared between the polling thread and the UI task it posts.
	 */
	static int curIndex  = 0;
	static int lastIndex = -1;

	@Override
	public void run() {		
		while (player != null) {
			int currentPosition;
			try {
				Thread.sleep(700);
				currentPosition = player.getCurrentPosition();
			} catch (InterruptedException e) {
				break;
			}catch (Exception e) {
				break;
			}
			
			
			// Cập nhật lên seekBar
			seekBar.setProgress(currentPosition);
			
			// Lấy vị trí hiện tại
			curIndex = textData.getIndex(currentPosition);
			
			// Nếu có sự thay đổi thì hiện lên Text
			if (lastIndex != curIndex) {
				// Views are changed only on the UI thread; the task reads curIndex when it runs,
				// which may be a later value than when it was posted.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SpannableString text = new SpannableString(textData.getAllText());

						// Đây là phần đã đọc
						if (curIndex > 0) {
							// Entries of length 5, 7 and 4 with curIndex 1 give read 0–5, reading
							// 5–12 and not yet read 12–16.
							text.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.txtreaded), 0, textData.getStartPos(curIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}

						// đây là phần đang đọc
						text.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.txtreading), textData.getStartPos(curIndex), textData.getEndPos(curIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						// đây là phần chưa đọc
						if (curIndex < textData.getSize() - 1) {
							// The last entry has no text after it, so this span is skipped.
							text.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.txtnotreadyet), textData.getEndPos(curIndex), textData.getAllText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						txtContent.setText(text, TextView.BufferType.SPANNABLE);
						// Selects the current entry from its start over its trimmed length.
						txtContent.setSelection(textData.getStartPos(curIndex), textData.getStartPos(curIndex)+textData.getTextbyIndex(curIndex).trim().length());
					}
				});
				lastIndex = curIndex;
			}
		}		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
