/*
 * Turns the sheets of a jxl Workbook into lists of row objects. Public overloads find a sheet by
 * index or name, throw TeldeNoException when there is none, and hand off to the protected
 * readSheet or preReadRow. preReadRow maps a negative index to one counted from the end and checks
 * bounds. readRow then runs every cell through cellConverter into an Object[] and gives that array
 * to lineConverter. Both converters start as ConverterFactory defaults, and the setters replace
 * them for later reads.
 */
package teldeno;

import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import teldeno.convert.CellConverter;
import teldeno.convert.ConverterFactory;
import teldeno.convert.LineConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JXLReaderBase implements JXLReader{	

	private static final Log log = LogFactory.getLog(JXLReaderBase.class);
	
	private Workbook workbook;
	/**
	 * Applied to every cell of a row in readRow, one call per column.
	 */
	private CellConverter cellConverter = ConverterFactory.getInstance().getCellConverter();
	private LineConverter lineConverter = ConverterFactory.getInstance().getLineConverter();
	
	public JXLReaderBase(Workbook workbook) {
		this.workbook = workbook;
	}
	
	
	/**
	 * 读取第sheet个工作表中的所有行的数据
	 * @param sheet 工作表位置，从0开始
	 * @return
	 */
	public List readSheet(int sheet) {
		// A maxRowSize of 0 removes the row limit, so this reads from row 0 to the last row.
		return readSheet(sheet, 0, 0);
	}
	
	public List readSheet(String sheetName) {
		return readSheet(sheetName, 0, 0);
	}
	
	/**
	 * 读取第sheet个工作表中从beginRow行开始的不超过maxRowSize行的数据
	 * @param sheet 工作表位置，从0开始
	 * @return
	 */
	public List readSheet(int sheet, int beginRow, int maxRowSize) {
		Sheet sh = getSheet(sheet);
		if(sh == null) {
			throw new TeldeNoException("Can't find sheet in number " + sheet);
		}
		return readSheet(sh, beginRow, maxRowSize);
	}
	
	
	/**
	 * 读取sheet名是sheetName的工作表中的行数据
	 * @param sheetName 工作表名
	 * @param beginRow 读取数据的开始行数，应从0开始，如果为负数，表示倒数第beginRow行开始
	 * @param maxRowSize 读取的行数，如果为0，表示读取所有行
	 * @return 返回List类型，每行对应一个由lineConverter转换的对象
	 */
	public List readSheet(String sheetName, int beginRow, int maxRowSize) {
		Sheet sh = workbook.getSheet(sheetName);
		if(sh == null) {
			throw new TeldeNoException("Can't find sheet " + sheetName); 
		}
		return readSheet(sh, beginRow, maxRowSize);
	}
	
	
	public List readSheet(int sheet, int beginRow) {
		return readSheet(sheet, beginRow, 0);
	}
	
	
	public List readSheet(String sheetName, int beginRow) {
		return readSheet(sheetName, beginRow, 0);
	}
	
	
	public Object readRow(int sheet, int row) {
		Sheet sh = getSheet(sheet);
		if(sh == null) {
			throw new TeldeNoException("Can't find sheet in number " + sheet);
		}
		return preReadRow(sh, row);
	}
	
	public Object readRow(String sheetName, int row) {
		Sheet sh = workbook.getSheet(sheetName);
		if(sh == null) {
			throw new TeldeNoException("Can't find sheet " + sheetName);
		}
		return preReadRow(sh, row);
	}
	
	/**
	 * A negative beginRow starts that far from the end and walks backwards: with 10 rows, beginRow
	 * -3 becomes row 7 and reads 7, 6, ... 0, or just 7 and 6 when maxRowSize is 2.
	 */
	protected List readSheet(Sheet sheet, int beginRow, int maxRowSize) {
		List returns = new ArrayList();
		int count = 0;
		int totalSize = sheet.getRows();
		int step = 1;
		if(beginRow < 0) {
			beginRow = totalSize + beginRow;
			step = -1;
		}
		// A start outside the sheet gives an empty list rather than an exception, for example
		// beginRow 10 or -11 on a 10-row sheet.
		if(beginRow >= totalSize || beginRow < 0) {
			return returns;
		}
		int row = beginRow;
		// A negative maxRowSize fails count < maxRowSize at once, so nothing is read.
		while((maxRowSize == 0 || count < maxRowSize) && row >= 0 && row < totalSize) {
			Object line = preReadRow(sheet, row);
			returns.add(line);
			count++;
			row = step >= 0 ? row + 1 : row - 1;
		}
		return returns;
	}

	
	/**
	 * A negative row counts from the end, so -1 is the last row. A row still outside the sheet is
	 * logged and gives TeldeNoException.
	 */
	protected Object preReadRow(Sheet sheet, int row) {
		int totalSize = sheet.getRows();
		if(row < 0) {
			row = totalSize + row;
		}
		// The message shows the adjusted index, so -11 on a 10-row sheet reports row -1.
		if(row >= totalSize || row < 0) {
			String message = "Row number " + row + " out of bound of total rows " + totalSize;
			if(log.isErrorEnabled()) {
				log.error(message);
			}
			throw new TeldeNoException(message);
		}
		return readRow(sheet, row);
	}
	
	protected Object readRow(Sheet sheet, int row) {
		// Every row yields an array of the same length, the sheet's column count, however many
		// cells that row uses.
		int length = sheet.getColumns();
		Object[] line = new Object[length];
		for (int i = 0; i < line.length; i++) {
			// jxl addresses cells column first, then row.
			Cell cell = sheet.getCell(i, row);
			line[i] = cellConverter.getAsObject(cell);
		}
		return toObject(line);
	}
	
	/**
	 * Whatever lineConverter returns is the value readRow gives back and the element readSheet
	 * adds to its list.
	 */
	protected Object toObject(Object[] line) {
		return lineConverter.getAsObject(line);
	}
	
	protected Object convertCell(Cell cell) {
		return cellConverter.getAsObject(cell);
	}
	
	public Workbook getWorkbook() {
		return workbook;
	}
	
	/**
	 * jxl's IndexOutOfBoundsException is rethrown as TeldeNoException, so callers deal with a
	 * single exception type.
	 */
	protected Sheet getSheet(int sheet) {
		try {
			return workbook.getSheet(sheet);
		} catch (IndexOutOfBoundsException e) {
			throw new TeldeNoException(e);
		}
	}
	
	
	public CellConverter getCellConverter() {
		return cellConverter;
	}

	public void setCellConverter(CellConverter cellConverter) {
		// Takes effect for reads started after the call; lists already returned keep their
		// converted rows.
		this.cellConverter = cellConverter;
	}

	public LineConverter getLineConverter() {
		return lineConverter;
	}


	public void setLineConverter(LineConverter lineConverter) {
		this.lineConverter = lineConverter;
	}
}
