package com.telbevo.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDate {

	/**
	 * Read once at class load, so later mount changes are not seen.
	 */
	private static String sdCardState = Environment.getExternalStorageState();

	/**
	 * delete file
	 * 
	 * @param file
	 */
	public static void deleteFile(File file) {
		try {
			// Nothing is deleted unless external storage was mounted at load time, whatever the
			// path.
			if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {
				if (file.exists()) {
					if (file.isFile()) {
						file.delete();
					} else if (file.isDirectory()) {
						File[] files = file.listFiles(); // list all the
															// files and
															// directorys
						for (int i = 0; i < files.length; i++) {
							deleteFile(files[i]);
						}
					}
					// A directory is deleted after its children, because a non-empty directory
					// cannot be removed.
					file.delete();
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * get file data
	 * @param pic_path
	 * @param context
	 * @return file bytes with each pair of bytes swapped, or null on error
	 */
	public static byte[] getFileData(String pic_path, Context context) {
		try {
			File file = new File(pic_path);
			InputStream in = new FileInputStream(file);
			try {
			// The buffer is sized from available() and filled by one read call.
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer, 0, size);
			// swap every two adjacent bytes
			for (int i = 0; i < buffer.length / 2; i++) {
				byte temp = buffer[i * 2];
				buffer[i * 2] = buffer[i * 2 + 1];
				buffer[i * 2 + 1] = temp;
			}
			return buffer;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.print(e.getMessage());
			return null;
		}
	}

}
