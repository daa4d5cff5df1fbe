package teldeno;

import java.util.List;

import teldeno.convert.CellConverter;
import teldeno.convert.LineConverter;

/**
 * Sheets are picked by zero-based index or by name. Each row comes back as the object the line
 * converter builds from that row's cell values.
 */
public interface JXLReader {
	/**
	 * 读取第sheet个工作表中的所有行的数据
	 * @param sheet 工作表位置，从0开始
	 * @return
	 */
	public List readSheet(int sheet);
	
	public List readSheet(String sheetName);
	
	/**
	 * 读取第sheet个工作表中的从beginRow行开始的所有行的数据
	 * @param sheet 工作表位置，从0开始
	 * @param beginRow 数据读取起始行，从0开始，如果为负数，表示倒数第beginRow行开始
	 * @return
	 */
	public List readSheet(int sheet, int beginRow);
	
	public List readSheet(String sheetName, int beginRow);
	
	/**
	 * 读取第sheet个工作表中的从beginRow行开始的不超过maxRowSize行的数据
	 * @param sheet 工作表位置，从0开始
	 * @param beginRow 数据读取起始行，从0开始，如果为负数，表示倒数第beginRow行开始
	 * @param maxRowSize 最大不能超过maxRowSize行，如果为0，表示不限制行数
	 * @return
	 */
	public List readSheet(int sheet, int beginRow, int maxRowSize);
	
	public List readSheet(String sheetName, int beginRow, int maxRowSize);
	
	/**
	 * In JXLReaderBase a negative row counts back from the end, so -1 is the last row.
	 */
	public Object readRow(int sheet, int row);
	
	public Object readRow(String sheetName, int row);
	
	public CellConverter getCellConverter();
	
	public void setCellConverter(CellConverter converter);
	
	public LineConverter getLineConverter();
	
	public void setLineConverter(LineConverter lineConverter);
}
