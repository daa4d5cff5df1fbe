/*
 * Converts between objects and rows using an ordered array of property names, where position i of
 * a row holds the property named columnNames[i]. getAsLine reads each property through
 * PropertyUtils, and getAsObject returns a HashMap keyed by those names. Both directions reject an
 * unset or empty name array. BeanLineConverter reuses convertToMap.
 */
package teldeno.convert;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 行与映射之间的转换器.
 * <p>
 * 该转换器要求指定列名：其实就是对象的属性名，转换后的映射的key也是列名。换句话说，列名就是属性名。
 * 
 * 
 * @see java.beans.PropertyDescriptor
 */
public class MappedLineConverter implements LineConverter {

    private String[] columnNames;

    protected Object[] convertToLine(Object object) {

        if (columnNames == null) {
            throw new LineConverterException("The columnNames must be set.");
        }

        if (columnNames.length == 0) {
            throw new LineConverterException(
                    "The columnNames must be a non-zero array.");
        }

        Object[] columns = new Object[columnNames.length];

        // Example: with names {"id","name"} and a bean whose id is 7, the row is {7, the name
        // value}. One unreadable property fails the whole row.
        for (int i = 0; i < columns.length; i++) {
            try {
                columns[i] = PropertyUtils.getProperty(object, columnNames[i]);
            } catch (Exception e) {
                throw new LineConverterException("Get property '"
                        + columnNames[i] + "' failed. ", e);
            }
        }

        return columns;
    }

    public Object[] getAsLine(Object object) {
        return this.convertToLine(object);
    }

    protected Map<String, Object> convertToMap(Object[] line) {

        if (columnNames == null) {
            throw new LineConverterException("The columnNames must be set.");
        }

        if (columnNames.length == 0) {
            throw new LineConverterException(
                    "The columnNames must be a non-zero array.");
        }

        Map<String, Object> obj = new HashMap<String, Object>();

        // The loop runs over the names, not the row, so extra cells are ignored and a shorter row
        // throws ArrayIndexOutOfBoundsException. A duplicate name keeps the later cell.
        for (int i = 0; i < columnNames.length; i++) {
            obj.put(columnNames[i], line[i]);
        }

        return obj;
    }

    public Object getAsObject(Object[] line) {
        return this.convertToMap(line);
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

}
