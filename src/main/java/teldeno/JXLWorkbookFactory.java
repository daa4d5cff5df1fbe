/*
 * Opens jxl workbooks from a path, File or InputStream, and creates writable ones on a File or
 * OutputStream, optionally seeded from an existing workbook. Path overloads wrap the path in a
 * File and reach the File versions. Overloads given an old file or path first open it with
 * getWorkbook and pass the result on as the template.
 */
package teldeno;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.WritableWorkbook;

import teldeno.util.FileUtil;
import teldeno.util.StringUtil;

/**
 * Static helpers that open and create jxl workbooks. They turn BiffException and IOException into
 * the unchecked TeldeNoException.
 */
public class JXLWorkbookFactory {
	
	public static Workbook getWorkbook(String localPath) {
		return getWorkbook(new File(localPath));
	}
	
	public static Workbook getWorkbook(File file) {
		try {
			return Workbook.getWorkbook(file);
		} catch (BiffException e) {
			// The cause travels only as a stack-trace string in the message, so getCause on the
			// thrown exception is null.
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	public static Workbook getWorkbook(InputStream in) {
		try {
			return Workbook.getWorkbook(in);
		} catch (BiffException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	public static WritableWorkbook createWorkbook(File file) {
		// Only a file that does not exist yet is handed to FileUtil.createFileOnNoneExists before
		// jxl creates the workbook on it.
		if(!file.exists()) {
			FileUtil.createFileOnNoneExists(file);
		}
		try {
			return Workbook.createWorkbook(file);
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	
	public static WritableWorkbook createWorkbook(File file, Workbook workbook) {
		if(!file.exists()) {
			FileUtil.createFileOnNoneExists(file);
		}
		try {
			return Workbook.createWorkbook(file, workbook);
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	/**
	 * Stream overloads have no file to prepare, so they go straight to jxl.
	 */
	public static WritableWorkbook createWorkbook(OutputStream out, Workbook workbook) {
		try {
			return Workbook.createWorkbook(out, workbook);
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	public static WritableWorkbook createWorkbook(OutputStream out) {
		try {
			return Workbook.createWorkbook(out);
		} catch (IOException e) {
			throw new TeldeNoException(StringUtil.getStackTrace(e));
		}
	}
	
	public static WritableWorkbook createWorkbook(String localPath, Workbook workbook) {
		return createWorkbook(new File(localPath), workbook);
	}
	
	public static WritableWorkbook createWorkbook(String localPath, String oldFilePath) {
		// Arguments are evaluated first, so an unreadable old file fails in getWorkbook before the
		// new file is created.
		return createWorkbook(new File(localPath), getWorkbook(oldFilePath));
	}
	
	public static WritableWorkbook createWorkbook(File file, File oldFile) {
		return createWorkbook(file, getWorkbook(oldFile));
	}
	
	public static WritableWorkbook createWorkbook(String localPath) {
		return createWorkbook(new File(localPath));
	}
}
