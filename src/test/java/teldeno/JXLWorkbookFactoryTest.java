/*
 * Exercises JXLWorkbookFactory in a temporary folder. Workbooks are created by path, File or
 * stream, filled with one row through JXLWriterBase, and opened again through each getWorkbook
 * overload to confirm the row survived. Copies are built from an existing path, File or open
 * Workbook. Failures to open are expected to surface as a TeldeNoException whose message is a
 * printed stack trace.
 */
package teldeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JXLWorkbookFactoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The number is held as 1.0 because numeric cells are read back as Double, so an Integer here
	 * would fail assertArrayEquals.
	 */
	private static final Object[] ROW = {"a", 1.0};

	/**
	 * Writes ROW into row 0 of a sheet named data and then saves, so every workbook checked by
	 * assertRow comes from here or is a copy of one that did.
	 */
	private static void fill(WritableWorkbook workbook) {
		new JXLWriterBase(workbook).writeRow("data", 0, ROW);
		save(workbook);
	}

	/** A copy is saved as it is, so the row read back came from the old workbook. */
	private static void save(WritableWorkbook workbook) {
		// A fresh writer is wrapped around the workbook only to call write and then close, the
		// order JXL needs for the sheets to reach the file or stream.
		JXLWriterBase writer = new JXLWriterBase(workbook);
		writer.write();
		writer.close();
	}

	private static void assertRow(Workbook workbook) {
		assertArrayEquals(ROW, (Object[]) new JXLReaderBase(workbook).readRow("data", 0));
	}

	@Test
	public void opensWorkbookFromPathFileAndStream() throws Exception {
		File file = new File(folder.getRoot(), "book.xls");
		fill(JXLWorkbookFactory.createWorkbook(file));
		assertRow(JXLWorkbookFactory.getWorkbook(file.getPath()));
		assertRow(JXLWorkbookFactory.getWorkbook(file));
		// The test opened this stream, so it closes the stream in finally whether or not the
		// assertion passes.
		InputStream in = new FileInputStream(file);
		try {
			assertRow(JXLWorkbookFactory.getWorkbook(in));
		} finally {
			in.close();
		}
	}

	@Test
	public void notAWorkbookOrMissingGivesStackTraceMessage() throws Exception {
		File text = folder.newFile("text.xls");
		FileWriter writer = new FileWriter(text);
		writer.write("not a workbook");
		writer.close();
		// Plain text under an .xls name fails in JXL's parser, while a missing file fails on
		// opening; in both cases the message starts with the cause's class and text and holds
		// stack frame lines.
		assertOpenFails(text, "jxl.read.biff.BiffException: Unable to recognize OLE stream");
		assertOpenFails(new File(folder.getRoot(), "missing.xls"), "java.io.FileNotFoundException");
	}

	private static void assertOpenFails(File file, String firstLine) {
		try {
			JXLWorkbookFactory.getWorkbook(file);
			fail();
		} catch (TeldeNoException e) {
			// The full message is passed as the assertion text, so a failure shows the actual
			// trace.
			assertTrue(e.getMessage(), e.getMessage().startsWith(firstLine));
			assertTrue(e.getMessage(), e.getMessage().contains("\tat "));
		}
	}

	@Test
	public void createsNewFileWithFoldersAndCopiesOfWorkbooks() throws Exception {
		File root = folder.getRoot();
		// The folders new/folders do not exist yet, so createWorkbook by path has to make them
		// before it can write the file.
		String path = new File(root, "new/folders/book.xls").getPath();
		fill(JXLWorkbookFactory.createWorkbook(path));
		assertRow(JXLWorkbookFactory.getWorkbook(path));

		// The old workbook stays open while four copies are made from it, which shows that one
		// Workbook source can be reused across several createWorkbook calls.
		Workbook old = JXLWorkbookFactory.getWorkbook(path);
		File[] copies = {new File(root, "c1/a.xls"), new File(root, "c2/b.xls"), new File(root, "c3/c.xls"),
				new File(root, "c4/d.xls")};
		// Each copy goes into its own new folder and is saved with no new writes, so the row read
		// back in the loop must come from the source.
		save(JXLWorkbookFactory.createWorkbook(copies[0].getPath(), path));
		save(JXLWorkbookFactory.createWorkbook(copies[1], new File(path)));
		save(JXLWorkbookFactory.createWorkbook(copies[2], old));
		save(JXLWorkbookFactory.createWorkbook(copies[3].getPath(), old));
		for(File copy : copies) {
			assertRow(JXLWorkbookFactory.getWorkbook(copy));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copying into a ByteArrayOutputStream and reading its bytes back checks the stream form
		// of copying without touching disk.
		save(JXLWorkbookFactory.createWorkbook(out, old));
		assertRow(JXLWorkbookFactory.getWorkbook(new ByteArrayInputStream(out.toByteArray())));
	}
}
