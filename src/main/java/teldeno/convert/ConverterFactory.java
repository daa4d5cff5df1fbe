/*
 * Creates converters by reflection from configurable class names, which default to
 * GeneralCellConverter for cells and ObjectArrayLineConverter for lines. getInstance returns a new
 * factory on every call, so setter changes affect only that factory, and each getter call builds a
 * new converter. Lookup and instantiation failures are wrapped in TeldeNoException, while a class
 * that does not implement the expected interface fails the cast with ClassCastException.
 */
package teldeno.convert;

import teldeno.TeldeNoException;

/**
 * 转换器工厂.
 * 
 * 
 */
public class ConverterFactory {

	/**
	 * Must name a class with an accessible no-argument constructor.
	 */
	private String cellConverterClassName = "teldeno.convert.GeneralCellConverter";//通用单元格转换器

	private String lineConverterClassName = "teldeno.convert.ObjectArrayLineConverter";//Object[]转换器

	public static ConverterFactory getInstance() {
		return new ConverterFactory();
	}

	public CellConverter getCellConverter() {

		try {
			return (CellConverter) Class.forName(cellConverterClassName)
					.newInstance();
		} catch (InstantiationException e) {
			throw new TeldeNoException(e);
		} catch (IllegalAccessException e) {
			throw new TeldeNoException(e);
		} catch (ClassNotFoundException e) {
			throw new TeldeNoException(e);
		}
	}

	public LineConverter getLineConverter() {
		try {
			return (LineConverter) Class.forName(lineConverterClassName)
					.newInstance();
		} catch (InstantiationException e) {
			throw new TeldeNoException(e);
		} catch (IllegalAccessException e) {
			throw new TeldeNoException(e);
		} catch (ClassNotFoundException e) {
			throw new TeldeNoException(e);
		}
	}

	public String getCellConverterClassName() {
		return cellConverterClassName;
	}

	public void setCellConverterClassName(String cellConverterClassName) {
		this.cellConverterClassName = cellConverterClassName;
	}

	public String getLineConverterClassName() {
		return lineConverterClassName;
	}

	public void setLineConverterClassName(String lineConverterClassName) {
		this.lineConverterClassName = lineConverterClassName;
	}

}
