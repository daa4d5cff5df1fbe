package teldeno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import jxl.Workbook;

/**
 * Writes a workbook in memory through JXLWriterBase and opens it again, as a caller would.
 */
public class TestWorkbooks {

	public interface Fill {
		void into(JXLWriterBase writer);
	}

	public static Workbook written(Fill fill) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		JXLWriterBase writer = new JXLWriterBase(JXLWorkbookFactory.createWorkbook(out));
		fill.into(writer);
		writer.write();
		writer.close();
		return JXLWorkbookFactory.getWorkbook(new ByteArrayInputStream(out.toByteArray()));
	}
}
