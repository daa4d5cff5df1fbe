/*
 * Simplified text-only cell converter. getAsCell writes null as a blank and anything else as a
 * label of its toString at column 0, row 0. getAsObject returns null for empty cells and otherwise
 * the displayed contents, so numbers and dates come back as strings.
 */
package teldeno.convert;

import jxl.Cell;
import jxl.CellType;
import jxl.write.Blank;
import jxl.write.WritableCell;

/**
 * 
 * 普通的单元格转换器.
 * <p>
 * StringCellConverter属于简化的转换器；讲Cell转换为String，讲String转换为Cell。
 * getAsObject和getAsCell相互作为反操作。<br>
 * 在使用getAsCell的时候，Cell的Row和Col并不重要。推荐使用0(第一行，头一列).
 */
public class StringCellConverter implements CellConverter {

	public WritableCell getAsCell(Object object) {

		WritableCell wc = null;

		if (object == null) {
            wc = new Blank(0, 0);
        } else {
            wc = new jxl.write.Label(0, 0, object.toString());
        }

		return wc;
	}

	public Object getAsObject(Cell cell) {

		Object object = null;

		if (cell.getType() == CellType.EMPTY) {
			object = null;
		} else {
			object = cell.getContents();
		}

		return object;
	}

}
