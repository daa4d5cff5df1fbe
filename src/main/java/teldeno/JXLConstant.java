/*
 * Gives the top row index and inRowRange, which is true only for 0 through that index inclusive.
 */
package teldeno;

public final class JXLConstant {
	public static final int MAXIMUM_ROW = 65535;
	
	public static boolean inRowRange(int row) {
		if(row < 0) {
			return false;
		} else if(row > MAXIMUM_ROW) {
			return false;
		} else {
			return true;
		}
	}
}
