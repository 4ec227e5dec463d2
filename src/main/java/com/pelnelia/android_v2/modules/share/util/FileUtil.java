package com.pelnelia.android_v2.modules.share.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件工具类
 */

public class FileUtil {
	/**
	 * 删除文件夹下的所有文件
	 */
	public static void delAllFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		if (!file.isDirectory()) {
			return;
		}
		String[] tempList = file.list();
		File temp = null;
		for (String s : tempList) {
			// Avoids a doubled separator: "/a/" plus "b" gives "/a/b", and so does "/a" plus "b".
			if (path.endsWith(File.separator)) {
				temp = new File(path + s);
			} else {
				temp = new File(path + File.separator + s);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			if (temp.isDirectory()) {
				delAllFile(path + "/" + s);
				delFolder(path + "/" + s);
			}
		}
	}

	/**
	 * 删除文件
	 */
	public static boolean delFile(String filePath) {
		boolean result = false;

		try {
			File file = new File(filePath);
			result = file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 删除文件夹
	 */
	public static boolean delFolder(String filePath) {
		boolean result = false;

		try {
			// File.delete fails on a non-empty directory, so the contents go first; any exception
			// is printed and reported as false.
			delAllFile(filePath);
			File myFilePath = new File(filePath);
			result = myFilePath.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

    /**
     * 获取cache的路径
     * @param dirname 文件夹名称
     */
	public static File getDiskCacheDir(Context context, String dirname) {
	    String cachePath = null;
	    // The external cache is used when media is mounted or storage is built in; otherwise the
	    // internal cache directory is used.
	    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
	    	if (context.getExternalCacheDir() != null) {
				cachePath = context.getExternalCacheDir().getPath();
			}
	    } else {
	    	cachePath = context.getCacheDir().getPath();
	    }
	    return new File(cachePath + File.separator + dirname);
	}

    /**
     * 返回文件夹大小，单位MB
     */
	public static double getSize(String filePath) {
		File file = new File(filePath);
		double size = 0;
		if (file.exists()) {
			if (file.isFile()) {
				// Converts bytes to MB, e.g. 3145728 bytes gives 3.0; a directory adds up its
				// children recursively.
				size = file.length() / 1024.0 / 1024.0;
			} else {
				File[] files = file.listFiles();
				for (File f : files) {
					size += getSize(f.getAbsolutePath());
				}
			}
		}
		return size;
	}

    /**
     * 适配安卓7.0路径问题
     */
	public static Uri getUriForFile(Context context, File file) {
		// From API 24 a FileProvider content Uri is returned, whose authority must match a
		// provider declared in the manifest; older versions get a file Uri.
		if(Build.VERSION.SDK_INT>=24) {
			return getUriForFile24(context, file);
		}else {
			return Uri.fromFile(file);
		}
	}

	private static Uri getUriForFile24(Context context, File file) {
		return FileProvider.getUriForFile(context, "com.pelnelia.saleapp.fileProvider", file);
	}

	/**
	 * 将字符串转为unicode字符串
	 */
	public static String string2Unicode(String string) {
		StringBuilder unicode = new StringBuilder();
		for (int i = 0; i < string.length(); i++) {
			// 取出每一个字符
			char c = string.charAt(i);
			// 转换为unicode
			unicode.append("\\u").append(String.format("%04x", (int) c));
		}
		return unicode.toString();
	}


}
