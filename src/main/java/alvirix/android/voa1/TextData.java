/*
 * Parses a transcript of the form "[mm:ss.xx]text[mm:ss.xx]text" into parallel lists: timeStamp
 * holds each stamp in milliseconds, and text holds what follows it up to the next '['. The entries
 * joined in order form the displayed text, so character ranges come from summed entry lengths.
 * getIndex maps a playback time to an entry, and getStartPos and getEndPos map an entry to its
 * character range.
 */
package alvirix.android.voa1;

import java.util.Vector;

public class TextData {
	long[] timeStamp = null;
	Vector<String> text = null;
	String totalText = null;
	int[] offset = null;
	
	public TextData(String content) {
		// ham khoi tao
		timeStamp = new long[1000];
		text = new Vector<String>();
		readString(content);	
		// One extra slot holds the total length, so offset[i+1] exists for every entry.
		offset = new int[getSize()+1];
		totalText = getAllText();
		for(int i = 0; i < getSize(); i++){
			offset[i] = getStartPos(i);
		}
		offset[getSize()] = totalText.length();
		System.out.println("Size " + text.size() +"-----------------------------------------------");
	}
	
	private void readString(String data){
		int k = 0;
		String sData = data;
		int iTimeStart = -1;
		int iTimeStop = -1;
		int end = -1;
		while(true){
			// Text before the first '[' is dropped; with no '[' at all there are no entries.
			iTimeStart = sData.indexOf('[');
			System.out.println("First position of [ is " + iTimeStart + "------------------------------------------");
			if(iTimeStart < 0){
				break;
			}
			
			iTimeStop = sData.indexOf(']');
			String sTimeStamp =sData.substring(iTimeStart + 1,	iTimeStop);	
			timeStamp[k] = stringToTime(sTimeStamp);
			System.out.println(timeStamp[k]+ "-----------------------------------------------");
			k++;
			
			// cat di doan ghi thoi gian
			sData = sData.substring(iTimeStop + 1);
			// tim begin của thoi gian tiep
			end = sData.indexOf('[');
			if (end >= 0) {
				text.addElement(sData.substring(0, end));
			} else {
				text.addElement(sData);
			}
		}
	}
	
	// Chuyen tu string ra milisecond ( 1/1000 - giay)
	private long stringToTime(String sTimeStamp) {
		long time = 0;
		// For "01:02.50" this gives 60000 + 2000 + 500 = 62500 ms; the last part counts
		// hundredths.
		time += 60 * 1000 * Long.parseLong(sTimeStamp.substring(0, 2));
		time += 1000 * Long.parseLong(sTimeStamp.substring(3, 5));
		time += 10 * Long.parseLong(sTimeStamp.substring(6));
		return time;
	}
	
	public String getText(long time) {
		return text.elementAt(getIndex(time));
	}

	public String getTextbyIndex(int index) {
		return
			(index >= 0 && index < getSize())
			?
			text.elementAt(index)
			:
			text.elementAt(0);
	}
	
	/**
	 * Needs at least one entry. A time before the first stamp gives 0.
	 */
	public int getIndex(long time) {
		if (time >= timeStamp[getSize() - 1])
			return getSize() - 1;
		// With stamps 0, 5000 and 9000, a time of 6000 gives 1.
		for (int i = 0; i < getSize() - 1; i++)
			if ((time >= timeStamp[i]) && (time < timeStamp[i + 1]) )

				return i;
		return 0;
	}
	
	/**
	 * A position at or past the end of the text gives the last entry.
	 */
	public int getIndexbyTextPosition(int pos) {
		if(pos < offset[getSize()])
		{
			for(int i = 0; i< getSize(); i++){
				if((pos >= offset[i]) && (pos < offset[i+1]))
				{
					 return i;
				}
			}
			return 0;
		}
		else{
			return getSize() - 1;
		}
	}
	
	public long getTime(int index) {
		return
				(index >= 0 && index < getSize())
				?
				timeStamp[index]
				:
			    0;
	}
	
	public int getStartPos(int index) {
		int len = 0;
		// Sums the lengths of all earlier entries, so the cost grows with index.
		for (int i = 0; i < index; i++)
			len += getTextbyIndex(i).length();
		return len;
	}
	
	public int getEndPos(int index) {
		return getStartPos(index) + getTextbyIndex(index).length();
	}
	
	public String getAllText() {
		String sText = "";
		for (int i = 0; i < getSize(); i++) {
			sText += text.elementAt(i);
		}
		return sText;
	}
	
	public int getSize(){
		return text.size();
	}
}
