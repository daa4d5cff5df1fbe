/*
 * Failure type thrown by MappedLineConverter and BeanLineConverter, a TeldeNoException subtype
 * offering the usual message and cause constructors.
 */
package teldeno.convert;

import teldeno.TeldeNoException;

/**
 * 转换异常.
 * 
 */
public class LineConverterException extends TeldeNoException {

    private static final long serialVersionUID = -8995073638527553498L;

    public LineConverterException() {
        super();

    }

    public LineConverterException(String message, Throwable cause) {
        super(message, cause);

    }

    public LineConverterException(String message) {
        super(message);

    }

    public LineConverterException(Throwable cause) {
        super(cause);
    }

}
