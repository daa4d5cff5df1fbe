/*
 * Checks JXLReaderBase against a one-column sheet named data with five rows, built in memory by
 * TestWorkbooks. setUp writes the workbook and opens it again before each test. Every test then
 * reads it back through readSheet or readRow, picking the sheet by index or by name. assertRows
 * keeps only the first cell of each returned line, so the results can be compared as plain
 * strings.
 */
package teldeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class JXLReaderBaseTest {

	private JXLReaderBase reader;

	/** Sheet "data" holds five rows, {"r0"} to {"r4"}. */
	@Before
	public void setUp() {
		reader = new JXLReaderBase(TestWorkbooks.written(new TestWorkbooks.Fill() {
			public void into(JXLWriterBase writer) {
				List rows = new ArrayList();
				for(int i = 0; i < 5; i++) {
					rows.add(new Object[] {"r" + i});
				}
				writer.writeRows("data", rows);
			}
		}));
	}

	/**
	 * Each line is cast to Object[] and cell 0 is taken from it, which works only while the reader
	 * hands back object arrays, as it does here with no converter set.
	 */
	private static void assertRows(List lines, String... expected) {
		List<String> actual = new ArrayList<String>();
		for(Object line : lines) {
			actual.add((String) ((Object[]) line)[0]);
		}
		assertEquals(Arrays.asList(expected), actual);
	}

	@Test
	public void readsSheetByIndexOrNameFromRowUpToCount() {
		assertRows(reader.readSheet(0), "r0", "r1", "r2", "r3", "r4");
		assertRows(reader.readSheet("data", 3), "r3", "r4");
		assertRows(reader.readSheet(0, 1, 2), "r1", "r2");
		// A count of 3 from row 4 would reach row 6, but only row 4 exists, so the read stops at
		// the sheet's end and yields one line.
		assertRows(reader.readSheet("data", 4, 3), "r4");
	}

	@Test
	public void negativeBeginRowCountsBackAndReadsUpward() {
		// In a five-row sheet, begin row -2 resolves to index 3, and the read then walks upward to
		// row 0, giving four lines in reverse order.
		assertRows(reader.readSheet(0, -2), "r3", "r2", "r1", "r0");
		assertRows(reader.readSheet("data", -1, 2), "r4", "r3");
	}

	@Test
	public void beginRowOutsideSheetGivesNoRows() {
		assertTrue(reader.readSheet(0, 5).isEmpty());
		// Row 5 is one past the last index, and -6 counts back past row 0; both give an empty list
		// rather than an exception.
		assertTrue(reader.readSheet(0, -6).isEmpty());
	}

	@Test
	public void missingSheetThrows() {
		// Only sheet 0 exists, so index 1 and the name none must each raise TeldeNoException in
		// all three read forms.
		try {
			reader.readSheet(1);
			fail();
		} catch (TeldeNoException expected) {
		}
		try {
			reader.readSheet("none", 0, 0);
			fail();
		} catch (TeldeNoException expected) {
		}
		try {
			reader.readRow("none", 0);
			fail();
		} catch (TeldeNoException expected) {
		}
	}

	@Test
	public void readsOneRowWithMinusOneAsLast() {
		assertArrayEquals(new Object[] {"r1"}, (Object[]) reader.readRow(0, 1));
		assertArrayEquals(new Object[] {"r4"}, (Object[]) reader.readRow("data", -1));
	}
}
