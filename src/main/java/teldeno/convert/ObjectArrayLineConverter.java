/*
 * Identity line converter: rows pass through unchanged, and getAsLine only casts to Object[].
 */
package teldeno.convert;

/**
 * 默认的行转换器.
 * 
 * 
 */
public class ObjectArrayLineConverter implements LineConverter {

	public Object[] getAsLine(Object object) {
		return (Object[]) object;
	}

	public Object getAsObject(Object[] line) {
		return line;
	}

}
