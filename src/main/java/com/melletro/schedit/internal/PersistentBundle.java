package com.melletro.schedit.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Stores one Bundle per file in app-private storage as a 4-byte length header followed by the
 * marshalled Parcel bytes.
 */
final class PersistentBundle 
{
	private final Context mContext;
	
	public PersistentBundle(Context context)
	{
		mContext = context;
	}
	
	/**
	 * Load the serialized Bundle from persistent storage.
	 * @return null if Bundle does not exist, otherwise the restored Bundle 
	 * is returned.
	 */
	public final Bundle load(String filename)
	{
		Bundle bundle = null;
		
		try
		{
			if (!FileUtils.fileExists(mContext, filename))
				return null;
			
			FileInputStream fis = mContext.openFileInput(filename);
			DataInputStream dis = new DataInputStream(fis);
			try
			{
				// read number of bytes in the file
				int length = dis.readInt();			
				
				// The length comes from the file. A negative value throws here, is caught below, and
				// load returns null.
				byte buffer[] = new byte[length];
				
				// read length bytes and unmarshall the Bundle
				if (dis.read(buffer) == length)
					bundle = unmarshall(buffer);
			}
			finally
			{
				dis.close();
				fis.close();
			}
		}
		catch (Exception e)
		{
			// Any read or unmarshalling failure is printed and load returns null, the same as when
			// the file is missing.
			e.printStackTrace();
		}
		
		return bundle;
	}
	
	public final void save(String filename, Bundle bundle)
	{
		try
		{
			// MODE_PRIVATE truncates an existing file, so each save replaces the previous
			// contents.
			FileOutputStream fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			try
			{
				byte[] buffer = marshall(bundle);
				
				// write number of bytes as header
				dos.writeInt(buffer.length);
				// write the marshalled serialized bundle
				dos.write(buffer);
			}
			finally
			{
				dos.close();			
				fos.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private byte[] marshall(Bundle bundle)
	{
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(bundle);
		byte[] buffer = parcel.marshall();
		parcel.recycle();

		return buffer;
	}

	private Bundle unmarshall(byte[] buffer)
	{
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(buffer, 0, buffer.length);
		// unmarshall leaves the position at the end of the data. Without rewinding, readBundle
		// would read nothing.
		parcel.setDataPosition(0);
		// This class's loader lets readBundle recreate the Task objects stored inside.
		Bundle bundle = parcel.readBundle(getClass().getClassLoader());
		parcel.recycle();

		return bundle;
	}

}
