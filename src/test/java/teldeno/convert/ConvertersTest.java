/*
 * Checks each cell and line converter with a full round trip. roundTrip sets the same pair on a
 * writer and a reader, writes one row at sheet 0, row 0, saves and reopens the workbook, and
 * returns what readRow gives. Other tests call MappedLineConverter and BeanLineConverter directly
 * for their failure cases. The last test drives ConverterFactory through its default converters
 * and converters named by class.
 */
package teldeno.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import teldeno.JXLReaderBase;
import teldeno.JXLWriterBase;
import teldeno.JXLWriterBaseTest.Person;
import teldeno.TeldeNoException;
import teldeno.TestWorkbooks;

public class ConvertersTest {

	/** Writes one row with the given converters, saves the workbook and reads the row back. */
	private static Object roundTrip(final CellConverter cells, final LineConverter lines, final Object row) {
		// The converters are set before writeRow, because the writer uses them to turn the row
		// object into cells; the reader needs the same pair to turn the cells back into the row's
		// type.
		JXLReaderBase reader = new JXLReaderBase(TestWorkbooks.written(new TestWorkbooks.Fill() {
			public void into(JXLWriterBase writer) {
				writer.setCellConverter(cells);
				writer.setLineConverter(lines);
				writer.writeRow(0, 0, row);
			}
		}));
		reader.setCellConverter(cells);
		reader.setLineConverter(lines);
		return reader.readRow(0, 0);
	}

	@Test
	public void generalCellConverterKeepsTypesAndWritesDatesAsLabels() {
		Calendar calendar = new GregorianCalendar(2008, Calendar.JULY, 3);
		// The Integer reads back as a Double, and both the Date and the Calendar are written as
		// text labels of the form year-month-day with no zero padding. The null in the middle
		// stays null without cutting the row short.
		Object[] row = {"text", 2, true, calendar.getTime(), calendar, null, "end"};
		Object[] read = (Object[]) roundTrip(new GeneralCellConverter(), new ObjectArrayLineConverter(), row);
		assertArrayEquals(new Object[] {"text", 2.0, true, "2008-7-3", "2008-7-3", null, "end"}, read);
	}

	@Test
	public void stringCellConverterReadsEverythingAsText() {
		Object[] row = {"text", 2, true, null, "end"};
		Object[] read = (Object[]) roundTrip(new StringCellConverter(), new ObjectArrayLineConverter(), row);
		// StringCellConverter reads every cell as text, so the number and the boolean come back as
		// their text forms.
		assertArrayEquals(new Object[] {"text", "2", "true", null, "end"}, read);
	}

	@Test
	public void collectionLineConverterGivesLists() {
		List<Object> row = Arrays.<Object>asList("a", 1.0);
		// Cells read back as Double, so the list must hold 1.0 for equals to match after the trip.
		assertEquals(row, roundTrip(new GeneralCellConverter(), new CollectionLineConverter(), row));
	}

	@Test
	public void mappedLineConverterGivesMapsByColumnName() {
		MappedLineConverter converter = new MappedLineConverter();
		converter.setColumnNames(new String[] {"name", "age"});
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", "Ann");
		row.put("age", 30.0);
		// A key outside the column names is left out on write, so the map read back holds only
		// name and age.
		row.put("other", "left out");
		Map<String, Object> expected = new HashMap<String, Object>(row);
		expected.remove("other");
		assertEquals(expected, roundTrip(new GeneralCellConverter(), converter, row));
	}

	@Test
	public void mappedLineConverterNeedsColumnNames() {
		MappedLineConverter converter = new MappedLineConverter();
		// Both null and empty column names must make getAsLine and getAsObject throw
		// LineConverterException.
		for(String[] names : new String[][] {null, {}}) {
			converter.setColumnNames(names);
			try {
				converter.getAsLine(new HashMap<String, Object>());
				fail();
			} catch (LineConverterException expected) {
			}
			try {
				converter.getAsObject(new Object[] {"a"});
				fail();
			} catch (LineConverterException expected) {
			}
		}
	}

	@Test
	public void beanLineConverterGivesBeans() {
		BeanLineConverter converter = new BeanLineConverter();
		converter.setBeanClass(Person.class);
		converter.setColumnNames(new String[] {"name", "age"});
		Person ann = new Person("Ann", 30);
		assertEquals(ann, roundTrip(new GeneralCellConverter(), converter, ann));

		// After the bean class is cleared on the same converter, getAsObject has no class to build
		// and must fail.
		converter.setBeanClass(null);
		try {
			converter.getAsObject(new Object[] {"Ann", 30.0});
			fail();
		} catch (LineConverterException expected) {
		}
	}

	@Test
	public void factoryGivesDefaultsOrNamedClasses() {
		// The defaults are asserted before any class name is set, because the setters below change
		// what the same factory returns.
		ConverterFactory factory = ConverterFactory.getInstance();
		assertTrue(factory.getCellConverter() instanceof GeneralCellConverter);
		assertTrue(factory.getLineConverter() instanceof ObjectArrayLineConverter);
		factory.setCellConverterClassName(StringCellConverter.class.getName());
		factory.setLineConverterClassName(CollectionLineConverter.class.getName());
		assertTrue(factory.getCellConverter() instanceof StringCellConverter);
		assertTrue(factory.getLineConverter() instanceof CollectionLineConverter);

		// An unknown class name is accepted by the setter; the failure shows up only when a
		// converter is requested, as TeldeNoException.
		factory.setCellConverterClassName("teldeno.convert.Missing");
		try {
			factory.getCellConverter();
			fail();
		} catch (TeldeNoException expected) {
		}
		factory.setLineConverterClassName("teldeno.convert.Missing");
		try {
			factory.getLineConverter();
			fail();
		} catch (TeldeNoException expected) {
		}
	}
}
