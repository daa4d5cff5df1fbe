/*
 * Writes objects into sheets of a jxl WritableWorkbook. A row object goes through lineConverter to
 * an Object[]. Each element goes through cellConverter to a WritableCell, which convertObject
 * copies to its column and row and addCell adds, turning jxl exceptions into TeldeNoException.
 * Sheet lookups by index or name create a missing sheet unless the boolean overload is told not
 * to. Cells sit in the workbook until write(), which callers follow with close().
 */
package teldeno;

import java.io.IOException;
import java.util.List;

import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import teldeno.convert.BeanLineConverter;
import teldeno.convert.CellConverter;
import teldeno.convert.ConverterFactory;
import teldeno.convert.LineConverter;

public class JXLWriterBase implements JXLWriter {

	private WritableWorkbook workbook;
	/**
	 * The result of getAsCell is only a template: convertObject places a copy of it, so one cell
	 * object can back many positions.
	 */
	private CellConverter cellConverter = ConverterFactory.getInstance().getCellConverter();
	private LineConverter lineConverter = ConverterFactory.getInstance().getLineConverter();
	
	public JXLWriterBase(WritableWorkbook workbook) {
		this.workbook = workbook;
	}
	
	
	public int writeRow(int sheetNum, int row, Object obj) {
		// Goes through the creating lookup, so an index with no sheet yields a new one instead of
		// an error.
		WritableSheet sheet = getWritableSheet(sheetNum);
		return preWriteRow(sheet, obj, row);
	}

	/**
	 * When create is true, a missing index leads to createSheet being called at that position with
	 * Excel's default name, "Sheet" followed by sheetNum + 1.
	 */
	public WritableSheet getWritableSheet(int sheetNum, boolean create) {
		try {
			return workbook.getSheet(sheetNum);
		} catch (IndexOutOfBoundsException e) {
			if(create) {
				return createWritableSheet("Sheet" + (sheetNum + 1), sheetNum);
			} else {
				throw new TeldeNoException(e);
			}
		}
	}

	public WritableSheet getWritableSheet(int sheetNum) {
		return getWritableSheet(sheetNum, true);
	}
	
	/**
	 * The only index lookup that gives null for a missing sheet rather than creating one or
	 * throwing.
	 */
	public WritableSheet findWritableSheet(int sheetNum) {
		try {
			return workbook.getSheet(sheetNum);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}
	
	
	public WritableSheet[] getWritableSheets() {
		return workbook.getSheets();
	}


	public WritableSheet createWritableSheet(String name, int index) {
		return workbook.createSheet(name, index);
	}

	public int writeRow(String sheetName, int row, Object obj) {
		// The creating lookup makes a missing name at index 0 before the row is written.
		WritableSheet sheet = getWritableSheet(sheetName);
		return preWriteRow(sheet, obj, row);
	}
	
	public int writeRows(int sheetNum, List objs, int beginRow, int maxRowSize) {
		WritableSheet sheet = getWritableSheet(sheetNum);
		return writeRows(sheet, objs, beginRow, maxRowSize);
	}
	
	public int writeRows(int sheetNum, List objs, int beginRow) {
		WritableSheet sheet = getWritableSheet(sheetNum);
		return writeRows(sheet, objs, beginRow, 0);
	}
	
	public int writeRows(int sheetNum, List objs) {
		WritableSheet sheet = getWritableSheet(sheetNum);
		return writeRows(sheet, objs, 0, 0);
	}

	public int writeRows(String sheetName, List objs, int beginRow, int maxRowSize) {
		WritableSheet sheet = getWritableSheet(sheetName);
		return writeRows(sheet, objs, beginRow, maxRowSize);
	}
	
	public int writeRows(String sheetName, List objs, int beginRow) {
		WritableSheet sheet = getWritableSheet(sheetName);
		return writeRows(sheet, objs, beginRow, 0);
	}
	
	public int writeRows(String sheetName, List objs) {
		WritableSheet sheet = getWritableSheet(sheetName);
		return writeRows(sheet, objs, 0, 0);
	}
	
	/**
	 * The current lineConverter is swapped for the bean converter only while the beans are
	 * written, then restored, even when a write fails.
	 */
	public <T> void writeBeanCollection(String sheetName, List<T> beans, BeanLineConverter converter) {
		WritableSheet sheet = getWritableSheet(sheetName);
		// Column headers take row 0 as plain cell values, so bean data starts at row 1.
		String[] columnNames = converter.getColumnNames();
		for(int i = 0; i < columnNames.length; i++) {
			// Header i goes to column i through cellConverter, not through the bean converter.
			addCell(sheet, convertObject(i, 0, columnNames[i]));
		}
		LineConverter tempLineConverter = null;
		if(converter != null) {
			tempLineConverter = this.lineConverter;
			this.lineConverter = converter;
		}
		try {
			writeRows(sheet, beans, 1, 0);
		} finally {
			// If lineConverter was null when the call began, nothing was saved and the bean
			// converter stays set afterwards.
			if(tempLineConverter != null) {
				this.lineConverter = tempLineConverter;
			}
		}
	}
	
	public <T> void writeBeanCollection(String sheetName, List<T> beans) {
		// Without an explicit converter, the current lineConverter has to be a BeanLineConverter,
		// which also supplies the column names.
		if(lineConverter instanceof BeanLineConverter) {
			writeBeanCollection(sheetName, beans, (BeanLineConverter) lineConverter);
		} else {
			throw new TeldeNoException("lineConverter not set correct: need a BeanLineConverter");
		}
		
	}
	
	/**
	 * With create, a missing sheet is created and inserted at index 0, which shifts the existing
	 * sheets one place to the right. Without it, a missing sheet gives null.
	 */
	public WritableSheet getWritableSheet(String sheetName, boolean create) {
		WritableSheet sheet = workbook.getSheet(sheetName);
		if(sheet == null && create) {
			sheet = workbook.createSheet(sheetName, 0);
		}
		return sheet;
	}

	public WritableSheet getWritableSheet(String sheetName) {
		return getWritableSheet(sheetName, true);
	}
	
	public WritableWorkbook getWorkbook() {
		return workbook;
	}
	
	/**
	 * A beginRow outside 0..MAXIMUM_ROW returns 0 without writing or throwing, unlike preWriteRow,
	 * which throws.
	 */
	protected int writeRows(WritableSheet sheet, List objs, int beginRow, int maxRowSize) {
		int totalRowEffected = 0;
		if(!JXLConstant.inRowRange(beginRow)) {
			return 0;
		}
		int writenRow = 0;
		int row = beginRow;
		for(Object obj : objs) {
			// maxRowSize 0 means no limit; a negative value fails writenRow < maxRowSize on the
			// first item, so nothing is written.
			if(maxRowSize == 0 || writenRow < maxRowSize) {
				// Writing stops at the last allowed row: from beginRow 65534, five objects fill
				// rows 65534 and 65535 and the method returns 2.
				if(row < 0 || row > JXLConstant.MAXIMUM_ROW) {
					break;
				}
				int rowEffect = preWriteRow(sheet, obj, row);
				// Sums the results of preWriteRow, which writeRow sets to 1 per object.
				totalRowEffected += rowEffect;
				writenRow++;
				row++;
			} else {
				break;
			}
		}
		return totalRowEffected;
	}
	
	public void write() {
		try {
			workbook.write();
		} catch (IOException e) {
			throw new TeldeNoException(e);
		}
	}
	
	public void close() {
		try {
			workbook.close();
		} catch (WriteException e) {
			throw new TeldeNoException(e);
		} catch (IOException e) {
			throw new TeldeNoException(e);
		}
	}
	
	/**
	 * Guards the single-row paths and each row of writeRows with the same range test.
	 */
	protected int preWriteRow(WritableSheet sheet, Object obj, int row) {
		if(!JXLConstant.inRowRange(row)) {
			throw new TeldeNoException("Row " + row + " out of Range between 0 and " + JXLConstant.MAXIMUM_ROW);
		}
		return writeRow(sheet, obj, row);
	}
	
	protected Object[] toObjectArray(Object obj) {
		// Element positions in the returned array become column indices starting at 0.
		return lineConverter.getAsLine(obj);
	}

	
	public void writeCell(int sheetNum, int row, int col, Object obj) {
		WritableSheet sheet = getWritableSheet(sheetNum);
		// convertObject takes column before row, matching jxl's cell coordinates.
		addCell(sheet, convertObject(col, row, obj));
	}

	protected void addCell(WritableSheet sheet, WritableCell cell) {
		try {
			sheet.addCell(cell);
		} catch (RowsExceededException e) {
			throw new TeldeNoException(e);
		} catch (WriteException e) {
			throw new TeldeNoException(e);
		}
	}

	protected int writeRow(WritableSheet sheet, Object obj, int row) {
		Object[] objects = toObjectArray(obj);
		int colIdx = 0;
		for(Object o : objects) {
			addCell(sheet, convertObject(colIdx, row, o));
			colIdx++;
		}
		// Counts one row per object regardless of cell count, so an object converted to an empty
		// array still adds 1 while writing no cells.
		return 1;
	}

	protected WritableCell convertObject(int colIdx, int row, Object o) {
		// copyTo returns a new cell at the given column and row; the converter's own cell is not
		// added.
		return cellConverter.getAsCell(o).copyTo(colIdx, row);
	}

	public CellConverter getCellConverter() {
		return cellConverter;
	}


	public void setCellConverter(CellConverter cellConverter) {
		this.cellConverter = cellConverter;
	}


	public LineConverter getLineConverter() {
		return lineConverter;
	}


	/**
	 * The two-argument writeBeanCollection tests this field's type, so setting a non-bean
	 * converter makes it throw.
	 */
	public void setLineConverter(LineConverter lineConverter) {
		this.lineConverter = lineConverter;
	}
	
}
