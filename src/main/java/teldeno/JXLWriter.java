package teldeno;

import java.util.List;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import teldeno.convert.BeanLineConverter;
import teldeno.convert.CellConverter;
import teldeno.convert.LineConverter;

/**
 * Writes rows into a jxl writable workbook. Added cells reach the output only when write() is
 * called, and close() follows.
 */
public interface JXLWriter {
	public WritableWorkbook getWorkbook();
	/**
	 * In JXLWriterBase this overload creates the sheet when the index does not exist yet.
	 */
	public WritableSheet getWritableSheet(int sheetNum);
	/**
	 * 获取位置为sheetNum的sheet，该方法可以强行创建sheet
	 * @param sheetNum sheet序号
	 * @param create 如果序号为sheetNum的sheet不存在，是否创建新的sheet
	 * @return
	 */
	public WritableSheet getWritableSheet(int sheetNum, boolean create);
	
	public WritableSheet getWritableSheet(String sheetName);
	public WritableSheet getWritableSheet(String sheetName, boolean create);
	/**
	 * Returns null for a missing index, where getWritableSheet would create the sheet or throw
	 * instead.
	 */
	public WritableSheet findWritableSheet(int sheetNum);
	
	public WritableSheet[] getWritableSheets();
	public WritableSheet createWritableSheet(String name, int index);
	
	/**
	 * 向工作表sheetNum的第row行第col个单元格写入数据
	 * @param sheetNum
	 * @param row
	 * @param col
	 * @param obj
	 */
	public void writeCell(int sheetNum, int row, int col, Object obj);
	
	/**
	 * 在第sheetNum个工作表的第row行写入数据
	 * @param sheetNum
	 * @param row
	 * @param obj
	 * @return
	 */
	public int writeRow(int sheetNum, int row, Object obj);

	/**
	 * Returns how many rows were written, and the base writer reports 1 per row.
	 */
	public int writeRow(String sheetName, int row, Object obj);
	
	/**
	 * 在第sheetNum个工作表中写入List中的所有项的数据
	 * @param sheetNum
	 * @param objs
	 * @return
	 */
	public int writeRows(int sheetNum, List objs);
	/**
	 * Writing starts at row 0, and rows past MAXIMUM_ROW are not written.
	 */
	public int writeRows(String sheetName, List objs);
	/**
	 * 在第sheetNum个工作表中，从第beginRow行开始，写入List中所有项的数据
	 * @param sheetNum
	 * @param objs
	 * @param beginRow
	 * @return
	 */
	public int writeRows(int sheetNum, List objs, int beginRow);
	/**
	 * 在名为sheetName的工作表中，从第beginRow行开始，写入List中所有项的数据
	 * @param sheetName
	 * @param objs
	 * @param beginRow
	 * @return
	 */
	public int writeRows(String sheetName, List objs, int beginRow);
	/**
	 * 在第sheetNum个工作表中，从第beginRow行开始，写入List中的不超过maxRowSize项集合的数据
	 * @param sheetNum
	 * @param objs
	 * @param beginRow
	 * @param maxRowSize
	 * @return
	 */
	public int writeRows(int sheetNum, List objs, int beginRow, int maxRowSize);
	/**
	 * 在名为sheetName的工作表中，从第beginRow行开始，写入List中的不超过maxRowSize项集合的数据
	 * @param sheetName
	 * @param objs
	 * @param beginRow
	 * @param maxRowSize
	 * @return
	 */
	public int writeRows(String sheetName, List objs, int beginRow, int maxRowSize);
	
	/**
	 * Writes the converter's column names into row 0 and the beans from row 1 onward. The given
	 * converter is used only for this call.
	 */
	public <T> void writeBeanCollection(String sheetName, List<T> beans, BeanLineConverter converter);
	/**
	 * 以默认的BeanLineConverter写入sheetName的工作表;
	 * 如果写入Bean集合时使用的转化器接口不是BeanLineConverter类型，请调用带BeanLineConverter的同名方法
	 * @param <T>
	 * @param sheetName
	 * @param beans
	 */
	public <T> void writeBeanCollection(String sheetName, List<T> beans);
	
	/**
	 * Flushes all added cells to the workbook's target, and close() should follow.
	 */
	public void write();
	
	public void close();
	
	public CellConverter getCellConverter();
	public void setCellConverter(CellConverter converter);
	
	public LineConverter getLineConverter();
	public void setLineConverter(LineConverter lineConverter);
}
