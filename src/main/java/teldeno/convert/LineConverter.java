/*
 * Contract for turning one row array into an object and back.
 */
package teldeno.convert;

/**
 * LineConverter接口.
 * 
 * 负责将用户自定义的结果转换为Object[].
 * 
 * 
 */
public interface LineConverter {

    public Object getAsObject(Object[] line);

    public Object[] getAsLine(Object object);

}
