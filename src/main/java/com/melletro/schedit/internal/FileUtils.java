package com.melletro.schedit.internal;

import android.content.Context;

import java.io.File;

final class FileUtils 
{
	private FileUtils()
	{
	}

	/**
	 * Whether a file of that name exists in the app-private files directory, where
	 * Context.openFileInput and openFileOutput read and write.
	 */
	public static boolean fileExists(Context context, String filename)
	{
		File file = context.getFileStreamPath(filename);
		return file != null && file.exists();
	}
}
