package teldeno.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 字符串实用类.
 * 
 */
public class StringUtil {

	/**
	 * The throwable's printed stack trace, as printStackTrace would write it.
	 */
	public static String getStackTrace(Throwable t) {
		StringWriter writer = new StringWriter();
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

}
