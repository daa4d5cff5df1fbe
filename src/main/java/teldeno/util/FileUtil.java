/*
 * Builds File objects for paths and, on request, creates the file on disk. getFile(path) and
 * createNewFile first create any missing parent directories, then the file itself. getExistsFile
 * only wraps the path and never touches the disk. An IOException during creation is rethrown as
 * RuntimeException.
 */
package teldeno.util;

import java.io.File;
import java.io.IOException;

/**
 * File实用类.
 * 
 */
public class FileUtil {

	/**
	 * 返回已存在的文件.
	 * <p>
	 * 若文件不存在，仍然返回该文件实例。请手动判断其存在性：<br>
	 * <code>Boolean.valueOf(file.exists())
	 * 
	 * @param path
	 *            文件路径
	 * @return 实例化的File实例
	 */
	public static File getExistsFile(String path) {
		return new File(path);
	}

	/**
	 * 得到文件实例.
	 * 
	 * 若文件不存在，创建新的文件。
	 * 
	 * @param path
	 * @see getFile(String path,boolean)
	 */
	public static File getFile(String path) {

		File file = new File(path);

		createFileOnNoneExists(file);

		return file;
	}

	/**
	 * 得到文件实例.
	 * 
	 * 并根据createNew的值，判断是否创建一个新的文件。 若为true新文件，否则返回已存在的文件.(不论文件是否存在)
	 * 
	 * @param path
	 * @param createNew
	 *            为true则创建一个新的文件，否则返回已存在的文件.
	 */
	public static File getFile(String path, boolean createNew) {

	    // true creates the file if it is absent but keeps an existing one unchanged, while false
	    // only wraps the path.
	    return createNew ? getFile(path) : getExistsFile(path);

	}

	public static void createFileOnNoneExists(File file) {
		if (!file.exists()) {
			createNewFile(file);
		}
	}

	public static void createParentOnNoneExists(File file) {
		File parent = file.getParentFile();
		// A bare file name has no parent, hence the null check.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	public static void createNewFile(File file) {
		createParentOnNoneExists(file);
		try {
			// If the file appeared after the exists check, createNewFile returns false and the
			// existing file is left as it is.
			file.createNewFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static File createNewFile(String path) {
		File file = new File(path);
		createNewFile(file);
		return file;
	}

}
