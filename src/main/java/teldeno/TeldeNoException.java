/*
 * Unchecked exception that the reader, writer and factory raise in place of jxl and I/O failures.
 */
package teldeno;

public class TeldeNoException extends RuntimeException {

	private static final long serialVersionUID = 8202349472500660421L;

	public TeldeNoException() {
		super();
	}

	public TeldeNoException(String message, Throwable cause) {
		super(message, cause);
	}

	public TeldeNoException(String message) {
		super(message);
	}

	public TeldeNoException(Throwable cause) {
		super(cause);
	}

}
