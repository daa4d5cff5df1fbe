/*
 * Maps Java values to jxl writable cells and reads cells back into Java values. getAsCell chooses
 * the cell type from the value's runtime type and always places the cell at column 0, row 0, so
 * callers position it themselves. getAsObject chooses by the cell's jxl interface. Dates and
 * calendars are written as text labels, so they come back as String rather than Date.
 */
package teldeno.convert;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jxl.Cell;
import jxl.CellType;
import jxl.write.Blank;
import jxl.write.WritableCell;

/**
 * 普通的单元格转换器.
 * <p>
 * getAsObject和getAsCell相互作为反操作。<br>
 * 在使用getAsCell的时候，Cell的Row和Col并不重要。推荐使用0(第一行，头一列).
 */
public class GeneralCellConverter implements CellConverter {

	public WritableCell getAsCell(Object object) {

		WritableCell wc = null;

		if (object == null) {
			wc = new Blank(0, 0);
		} else if (object instanceof Boolean) {
			Boolean value = (Boolean) object;
			wc = new jxl.write.Boolean(0, 0, value);
		} else if (object instanceof String) {
			String value = (String) object;
			wc = new jxl.write.Label(0, 0, value);
		} else if (object instanceof java.util.Date) {
			java.util.Date value = (java.util.Date) object;
			// Month and day are written without zero padding.
			DateFormat format = new SimpleDateFormat("yyyy-M-d");
			wc = new jxl.write.Label(0, 0, format.format(value));
		} else if (object instanceof Calendar) {
			Calendar value = (Calendar) object;
			DateFormat format = new SimpleDateFormat("yyyy-M-d");
			wc = new jxl.write.Label(0, 0, format.format(value.getTime()));
		} else if (object instanceof Number) {
			// Every Number subtype is written as a double, so integral values such as Integer or
			// Long read back as Double.
			Double value = ((Number) object).doubleValue();
			wc = new jxl.write.Number(0, 0, value);
		} else {
			// Any other type is written as a label holding its toString text.
			wc = new jxl.write.Label(0, 0, object.toString());
		}

		return wc;
	}

	public Object getAsObject(Cell cell) {

		// Empty cells give null. Number cells give a Double and boolean cells a Boolean through
		// autoboxing. Any other cell type falls back to its displayed contents.
		Object object = null;

		if (cell instanceof jxl.DateCell) {
			object = ((jxl.DateCell) cell).getDate();
		} else if (cell.getType() == CellType.EMPTY) {
			object = null;
		} else if (cell instanceof jxl.LabelCell) {
			object = ((jxl.LabelCell) cell).getString();
		} else if (cell instanceof jxl.NumberCell) {
			object = ((jxl.NumberCell) cell).getValue();
		} else if (cell instanceof jxl.BooleanCell) {
			object = ((jxl.BooleanCell) cell).getValue();
		} else {
			object = cell.getContents();
		}

		return object;
	}

}
