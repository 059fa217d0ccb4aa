/*
 * Holds one process-wide int that each setSharedValue call overwrites.
 */
package com.lordavio.util;

public class SharedConfig {

	private static int sharedValue;

	public static void setSharedValue(int value) {
		sharedValue = value;
	}
}
