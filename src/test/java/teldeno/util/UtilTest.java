/*
 * Covers the static helpers in ConvertUtil and FileUtil. ConvertUtil reads typed values from an
 * object array by index. It parses text with the default locale's formats, or with a pattern or
 * format given to it, and gives null past the end of the array or for text it rejects. FileUtil
 * calls are run in a temporary folder to check when folders and files get created.
 */
package teldeno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void convertUtilReadsTypedValuesFromLine() {
		Date day = new GregorianCalendar(2008, 6, 3).getTime();
		// The number and the date are formatted in the default locale, so the default-format
		// getters below can parse them whatever locale runs the test.
		String number = NumberFormat.getNumberInstance().format(1234.5);
		String date = DateFormat.getDateInstance().format(day);
		Object[] line = {"12", 7.9, number, "1.234,5", "#12", "2008/07/03", date, day};

		assertEquals(Integer.valueOf(12), ConvertUtil.getInteger(line, 0));
		// The Double 7.9 gives 7 from getInteger, so the fraction is cut off, not rounded.
		assertEquals(Integer.valueOf(7), ConvertUtil.getInteger(line, 1));
		assertEquals(Long.valueOf(12), ConvertUtil.getLong(line, 0));
		// getLong gives null for the formatted text of 1234.5, which getDouble and getNumber both
		// parse.
		assertNull(ConvertUtil.getLong(line, 2));
		assertEquals(Double.valueOf(1234.5), ConvertUtil.getDouble(line, 2));
		assertEquals(1234.5, ConvertUtil.getNumber(line, 2).doubleValue(), 0);
		assertEquals(1234.5, ConvertUtil.getNumber(line, 3, NumberFormat.getNumberInstance(Locale.GERMANY)).doubleValue(), 0);
		// The pattern quotes the hash sign as a literal, so #12 parses to the Long 12, while the
		// default number format rejects it and gives null.
		assertEquals(12L, ConvertUtil.getNumber(line, 4, "'#'0"));
		assertNull(ConvertUtil.getNumber(line, 4));
		assertEquals("7.9", ConvertUtil.getString(line, 1));
		assertEquals(day, ConvertUtil.getDate(line, 5, "yyyy/MM/dd"));
		assertEquals(day, ConvertUtil.getDate(line, 5, new SimpleDateFormat("yyyy/MM/dd")));
		assertEquals(day, ConvertUtil.getDate(line, 6));
		// A Date already in the line comes back equal to itself, with no parsing.
		assertEquals(day, ConvertUtil.getDate(line, 7));

		// Index 8 is past the end of the eight-element line, and each getter gives null there
		// instead of throwing.
		assertNull(ConvertUtil.getInteger(line, 8));
		assertNull(ConvertUtil.getString(line, 8));
		assertNull(ConvertUtil.getDate(line, 8));
	}

	@Test
	public void convertUtilMainPrintsNumberAndDate() {
		// main depends on the default locale and on System.out, so both are swapped for the call
		// and restored in finally even if it throws.
		Locale locale = Locale.getDefault();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Locale.setDefault(Locale.US);
		System.setOut(new PrintStream(printed, true));
		try {
			ConvertUtil.main(new String[0]);
		} finally {
			System.setOut(out);
			Locale.setDefault(locale);
		}
		// The date is not in the US default format, so it prints null.
		assertEquals("-16100" + System.lineSeparator() + "null" + System.lineSeparator(), printed.toString());
	}

	@Test
	public void fileUtilCreatesFilesWithFoldersOnlyWhenAsked() throws Exception {
		String root = folder.getRoot().getPath();
		// getExistsFile, and getFile with false, return a File for a missing path without creating
		// it or its folder a, as the third assertion confirms.
		assertFalse(FileUtil.getExistsFile(root + "/a/x.txt").exists());
		assertFalse(FileUtil.getFile(root + "/a/x.txt", false).exists());
		assertFalse(new File(root, "a").exists());

		// getFile with one argument and createNewFile both make the missing folders and an empty
		// file.
		assertTrue(FileUtil.getFile(root + "/a/b/x.txt").isFile());
		assertTrue(FileUtil.createNewFile(root + "/c/y.txt").isFile());

		File kept = FileUtil.getFile(root + "/a/b/x.txt", true);
		FileWriter writer = new FileWriter(kept);
		writer.write("kept");
		writer.close();
		// Asking again with true for a file that already exists keeps its four bytes, so the call
		// neither recreates nor empties it.
		assertEquals(4, FileUtil.getFile(kept.getPath(), true).length());
	}
}
