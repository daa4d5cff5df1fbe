/*
 * Tests how JXLWriterBase writes rows, sets of rows and single cells, addressed by sheet index or
 * by name. TestWorkbooks saves the result and opens it again, and JXLReaderBase reads it back. The
 * tests also pin the row limits in JXLConstant and how the get, find and create sheet methods
 * behave on an empty workbook. Bean collections are written through BeanLineConverter, whose
 * column names become a header row. Person is the bean used here and by the converter tests.
 */
package teldeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import jxl.Workbook;

import org.junit.Test;

import teldeno.convert.BeanLineConverter;
import teldeno.convert.CollectionLineConverter;
import teldeno.convert.LineConverter;

public class JXLWriterBaseTest {

	/**
	 * Person has a public no-argument constructor, plus a getter and setter for each column name
	 * the converters are given; equals compares name and age, so whole lists of beans read back
	 * can be checked with assertEquals.
	 */
	public static class Person {
		private String name;
		private int age;

		public Person() {
		}

		public Person(String name, int age) {
			this.name = name;
			this.age = age;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Person && ((Person) o).name.equals(name) && ((Person) o).age == age;
		}

		@Override
		public int hashCode() {
			// Equal persons always share an age, so hashing on age alone stays consistent with
			// equals.
			return age;
		}
	}

	private static final List<Person> PEOPLE = Arrays.asList(new Person("Ann", 30), new Person("Bob", 41));

	private static BeanLineConverter personConverter() {
		BeanLineConverter converter = new BeanLineConverter();
		converter.setBeanClass(Person.class);
		converter.setColumnNames(new String[] {"name", "age"});
		return converter;
	}

	private static JXLWriterBase newWriter() {
		return new JXLWriterBase(JXLWorkbookFactory.createWorkbook(new ByteArrayOutputStream()));
	}

	@Test
	public void writesByIndexAndNameIntoNewSheets() {
		Workbook workbook = TestWorkbooks.written(new TestWorkbooks.Fill() {
			public void into(JXLWriterBase writer) {
				// writeRows returns how many rows it wrote, here 2 into sheet 0, which is created
				// as Sheet1 because the workbook starts empty.
				assertEquals(2, writer.writeRows(0, Arrays.asList(new Object[] {"a", 1}, new Object[] {"b", 2})));
				assertEquals(1, writer.writeRow(0, 2, new Object[] {"c", 3}));
				// Only row 2 gets a cell in column 2; row 1 still reads back three cells wide,
				// with null in that column.
				writer.writeCell(0, 2, 2, "x");
				// Begin row 1 and count 2 put p and q on rows 1 and 2 and leave r out. The later
				// writeRow fills row 0 with o, so named reads back as o, p, q, with q last.
				assertEquals(2, writer.writeRows("named", Arrays.asList(new Object[][] {{"p"}, {"q"}, {"r"}}), 1, 2));
				writer.writeRow("named", 0, new Object[] {"o"});
			}
		});
		// A sheet created by name goes in front of the others.
		assertArrayEquals(new String[] {"named", "Sheet1"}, workbook.getSheetNames());
		JXLReaderBase reader = new JXLReaderBase(workbook);
		// Index 1 is Sheet1 because the named sheet was put in front, and the integer 2 comes back
		// as the Double 2.0.
		assertArrayEquals(new Object[] {"b", 2.0, null}, (Object[]) reader.readRow(1, 1));
		assertArrayEquals(new Object[] {"c", 3.0, "x"}, (Object[]) reader.readRow("Sheet1", 2));
		assertEquals(3, reader.readSheet("named").size());
		assertArrayEquals(new Object[] {"q"}, (Object[]) reader.readRow("named", -1));
	}

	@Test
	public void writeRowsStopsAtMaximumRowAndSingleRowPastItThrows() {
		JXLWriterBase writer = newWriter();
		List<Object[]> rows = Arrays.asList(new Object[] {"a"}, new Object[] {"b"});
		// Starting at MAXIMUM_ROW, only the first of the two rows fits, so writeRows stops and
		// returns 1. A begin row of -1 is out of range and writes nothing, while a single row past
		// the limit throws instead.
		assertEquals(1, writer.writeRows(0, rows, JXLConstant.MAXIMUM_ROW));
		assertEquals(0, writer.writeRows(0, rows, -1));
		try {
			writer.writeRow(0, JXLConstant.MAXIMUM_ROW + 1, rows.get(0));
			fail();
		} catch (TeldeNoException expected) {
		}
	}

	@Test
	public void rowRangeIsZeroToMaximumRow() {
		assertTrue(JXLConstant.inRowRange(0));
		assertTrue(JXLConstant.inRowRange(JXLConstant.MAXIMUM_ROW));
		assertFalse(JXLConstant.inRowRange(-1));
		assertFalse(JXLConstant.inRowRange(JXLConstant.MAXIMUM_ROW + 1));
	}

	@Test
	public void getsFindsAndCreatesWritableSheets() {
		JXLWriterBase writer = newWriter();
		// On an empty workbook, find gives null and get with create false throws when given an
		// index, but gives null when given a name; the two kinds of lookup differ on a miss.
		assertNull(writer.findWritableSheet(0));
		try {
			writer.getWritableSheet(0, false);
			fail();
		} catch (TeldeNoException expected) {
		}
		assertNull(writer.getWritableSheet("b", false));
		assertEquals(0, writer.getWritableSheets().length);

		// Getting index 0 creates Sheet1. Getting b creates it in front, which moves Sheet1 to
		// index 1, as the lookups that follow show.
		assertEquals("Sheet1", writer.getWritableSheet(0).getName());
		assertEquals("b", writer.getWritableSheet("b").getName());
		assertSame(writer.getWritableSheet(1, false), writer.findWritableSheet(1));
		assertEquals("Sheet1", writer.getWritableSheet(1, true).getName());
		// createWritableSheet places c at index 1, so the workbook ends with three sheets.
		assertEquals("c", writer.createWritableSheet("c", 1).getName());
		assertSame(writer.getWritableSheet("c", false), writer.getWritableSheet("c"));
		assertEquals(3, writer.getWritableSheets().length);
	}

	@Test
	public void beanCollectionsWriteHeaderThenBeansAndReadBack() {
		Workbook workbook = TestWorkbooks.written(new TestWorkbooks.Fill() {
			public void into(JXLWriterBase writer) {
				// The two-argument writeBeanCollection uses the writer's own converter. The
				// three-argument form uses the given converter for that call only and leaves the
				// collections converter set on the writer.
				writer.setLineConverter(personConverter());
				writer.writeBeanCollection("own", PEOPLE);

				LineConverter collections = new CollectionLineConverter();
				writer.setLineConverter(collections);
				writer.writeBeanCollection("given", PEOPLE, personConverter());
				assertSame(collections, writer.getLineConverter());
			}
		});
		JXLReaderBase reader = new JXLReaderBase(workbook);
		for(String sheet : new String[] {"own", "given"}) {
			// Both sheets begin with the column names as a header row, so the beans are read from
			// row 1 onward.
			assertArrayEquals(new Object[] {"name", "age"}, (Object[]) reader.readRow(sheet, 0));
		}
		reader.setLineConverter(personConverter());
		assertEquals(PEOPLE, reader.readSheet("own", 1));
		assertEquals(PEOPLE, reader.readSheet("given", 1));
	}

	@Test
	public void beanCollectionWithoutBeanLineConverterThrows() {
		// newWriter sets no line converter, and writing beans without a BeanLineConverter must
		// throw.
		try {
			newWriter().writeBeanCollection("beans", PEOPLE);
			fail();
		} catch (TeldeNoException expected) {
		}
	}
}
