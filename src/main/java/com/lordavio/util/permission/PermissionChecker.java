package com.lordavio.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Class that checks if the permissions are granted
 */
public class PermissionChecker {

	/**
	 * Checks if a certain permission is granted or not
	 * @param context which is used to check the permission
	 * @param permission to check
	 * @return true if granted false if not
	 */
	public static boolean isPermissionGranted(Context context, String permission) {
		// Only PERMISSION_GRANTED yields true; denied or any other result returns false.
		return android.support.v4.content.PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

}
