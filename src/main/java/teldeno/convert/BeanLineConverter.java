/*
 * Turns a row array into a new instance of beanClass: the inherited convertToMap pairs each column
 * name with the cell at the same index, then BeanUtils.populate sets the matching properties,
 * converting values to the property types. The inherited getAsLine handles the other direction, so
 * both beanClass and columnNames must be set before use.
 */
package teldeno.convert;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Bean转换器.
 * 
 * 须指定beanClass
 * 
 * 使用BeanUtils时，注意bean的getter和setter。
 * 
 * 
 * @see BeanUtils.setProperty
 * @see PropertyUtils.getProperty
 */
public class BeanLineConverter extends MappedLineConverter {

    private Class beanClass;

    @Override
    public Object getAsObject(Object[] line) {

        Object obj = createEmptyBeanInstance();

        Map<String, Object> map = this.convertToMap(line);

        try {
            BeanUtils.populate(obj, map);
        } catch (Exception e) {
            throw new LineConverterException("Set properties failed. ", e);
        }
        return obj;
    }

    protected Object createEmptyBeanInstance() {

        Object instance = null;
        try {
            // Needs an accessible no-argument constructor; any failure here, including an unset
            // beanClass, is rethrown as LineConverterException.
            instance = beanClass.newInstance();
        } catch (Exception e) {
            throw new LineConverterException("Create new instance of '"
                    + beanClass + "' failed.", e);
        }

        return instance;
    }

    public Class getBeanClass() {
        return beanClass;
    }

    public void setBeanClass(Class beanClass) {
        this.beanClass = beanClass;
    }

}
