package alvirix.android.voa1;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
