/*
 * Converts between a Collection and a row: getAsLine casts to Collection and returns toArray, and
 * getAsObject copies the row in order into a new ArrayList.
 */
package teldeno.convert;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection转换器.
 * 
 * 将Collection转换为Object[].
 * 
 * 
 */
public class CollectionLineConverter implements LineConverter {

	public Object[] getAsLine(Object object) {
		Collection cl = (Collection) object;
		return cl.toArray();
	}

	public Object getAsObject(Object[] line) {
		Collection cl = new ArrayList();

		for (Object object : line) {
			cl.add(object);
		}

		return cl;
	}

}
