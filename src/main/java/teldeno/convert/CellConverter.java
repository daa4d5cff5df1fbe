package teldeno.convert;

import jxl.Cell;
import jxl.write.WritableCell;

/**
 * 单元格转换器.
 * 
 * 负责将getAsObject持有的Object信息进行类型转换，创建和识别具体类型的Cell对象。. 这种转换方法是双向的：getAsCell 负责把对象转换为Cell对象,用于写入到Excel；
 * getAsObject负责把Excel单元格转换为对象。
 * 
 * 
 * 
 */
public interface CellConverter {

	/**
	 * 将Cell转换为对象.
	 * 
	 * @param cell
	 * @return
	 */
	public Object getAsObject(Cell cell);

	/**
	 * The implementations shown place every cell at column 0, row 0.
	 */
	public WritableCell getAsCell(Object obj);

}
