/*
 * Static helpers that query the device: whether a package is installed and its launch intent,
 * total and free bytes of the data partition, total and available RAM, and the physical display
 * size. Each method reads platform services or files on demand and keeps no state. The storage and
 * display helpers pick an API by the running SDK level or by catching a missing method.
 */
package com.lordavio.util.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Utility class for accessing information related to the device.
 */
public class DeviceUtils {

    /**
     * Checks if a given package id is installed or not on the platform.
     *
     * @return true if the given package is installed, false otherwise.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;

        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, leaving
            // appInfo null and the result false.
            appInfo = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException n) {
            // Not installed... so do nothing.
        }

        return appInfo != null;
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        // Returns null when the package has no launchable entry.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static long getTotalStorageBytes() {
        long blockCount;
        long blockSize;
        long totalBlocks;
        long totalStorage;

        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // getTotalBytes exists from API 18; earlier releases multiply block count by block size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalStorage = stat.getTotalBytes();
        } else {
            // Widening to long before multiplying avoids int overflow: 4,000,000 blocks of 4096
            // bytes give 16,384,000,000, which is beyond int range.
            blockCount = Long.valueOf(stat.getBlockCount());
            blockSize = Long.valueOf(stat.getBlockSize());
            totalBlocks = blockCount * blockSize;
            totalStorage = totalBlocks;
        }

        return totalStorage;
    }

    public static long getAvailableStorageBytes() {
        long availableBlocks;
        long blockSize;
        long availableSpace;

        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Same split as total storage: direct bytes from API 18, otherwise blocks available to
        // apps times block size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableSpace = stat.getAvailableBytes();
        } else {
            availableBlocks = Long.valueOf(stat.getAvailableBlocks());
            blockSize = Long.valueOf(stat.getBlockSize());
            availableSpace = availableBlocks * blockSize;
        }

        return availableSpace;
    }

    public static long getTotalMemoryBytes() {
        long totalMemory = 0;
        try {
            FileReader fRead = new FileReader("/proc/meminfo");
            BufferedReader bBuffer = new BufferedReader(fRead, 8192);
            // The first line reads like "MemTotal: 1895680 kB". Splitting on whitespace puts the
            // kB count at index 1, and 1024L makes the product a long, here 1,941,176,320 bytes. A
            // missing file yields 0, but an unexpected format throws.
            totalMemory = Integer.valueOf(bBuffer.readLine().split("\\s+")[1]) * 1024L;
            bBuffer.close();
        } catch (IOException e) {
            // Return 0 when file not found.
        }

        return totalMemory;
    }

    public static long getAvailableMemoryBytes(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object, and availMem is the free system RAM in bytes.
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.availMem;
    }

    /**
     * @return Display real size depending on the Android version.
     */
    @SuppressLint("NewApi")
    public static Point getRealDisplaySize(Context context) {
        // A null context, window manager or display yields null.
        WindowManager wm = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : null;
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        Point realSize = null;
        if (display != null) {
            try {
                realSize = new Point();
                // getRealSize reports the whole physical display. On releases lacking it, the
                // NoSuchMethodError branch falls back to getSize, which may report a smaller area.
                display.getRealSize(realSize);
            } catch (NoSuchMethodError err) {
                if (realSize != null) {
                    display.getSize(realSize);
                }
            }
        }

        return realSize;
    }
}
