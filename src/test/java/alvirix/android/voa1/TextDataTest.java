/*
 * Unit tests for TextData on a three-entry transcript: parsing, time lookup, text-position lookup
 * and out-of-range indexes.
 */
package alvirix.android.voa1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextDataTest {
	// Entries 5, 7 and 4 long, stamped 0, 4000 and 8500 ms.
	TextData data = new TextData("[00:00.00]Hello[00:04.00]my name[00:08.50]is B");

	@Test
	public void parsesEntriesTimesAndPositions() {
		assertEquals(3, data.getSize());
		assertEquals("Hellomy nameis B", data.getAllText());
		assertEquals("my name", data.getTextbyIndex(1));
		assertEquals(8500, data.getTime(2));
		assertEquals(5, data.getStartPos(1));
		assertEquals(12, data.getEndPos(1));
		// 1 min 23.45 s gives 60000 + 23000 + 450 = 83450 ms; the two digits after the point are
		// hundredths.
		assertEquals(83450, new TextData("[01:23.45]x").getTime(0));
	}

	@Test
	public void mapsTimeToEntry() {
		// A time equal to a stamp belongs to that entry, and times past the last stamp stay on the
		// last entry.
		long[] times = {0, 3999, 4000, 8499, 8500, 99999};
		int[] indexes = {0, 0, 1, 1, 2, 2};
		for (int i = 0; i < times.length; i++)
			assertEquals("time " + times[i], indexes[i], data.getIndex(times[i]));
		assertEquals("my name", data.getText(4000));
	}

	@Test
	public void mapsTextPositionToEntry() {
		// "my name" spans 5 to 12, so 12 starts entry 2, and positions past the text end map to
		// the last entry.
		int[] positions = {0, 4, 5, 11, 12, 15, 16, 100};
		int[] indexes = {0, 0, 1, 1, 2, 2, 2, 2};
		for (int i = 0; i < positions.length; i++)
			assertEquals("position " + positions[i], indexes[i], data.getIndexbyTextPosition(positions[i]));
	}

	@Test
	public void indexOutOfRangeGivesFirstEntryAndTimeZero() {
		assertEquals("Hello", data.getTextbyIndex(-1));
		assertEquals("Hello", data.getTextbyIndex(3));
		assertEquals(0, data.getTime(3));
	}
}
