/*
 * Declares an empty class with no fields or methods.
 */
package alvirix.android.voa1;

public class Utils
{
}
