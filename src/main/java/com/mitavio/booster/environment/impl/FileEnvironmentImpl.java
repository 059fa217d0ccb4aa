/*
 * Implements FileEnvironment with java.io.File and Android's external storage paths. The folder
 * getters build lists of parentless root FolderItems through FolderListBuilder, and most of them
 * keep only folders that exist. listFolders and listFiles turn directory contents into FolderItem
 * and FileItem values linked to their parent. deleteFolder removes only the contents recorded in
 * the sub-items that toFolderItem attached at listing time, so a folder's contents are deleted
 * only when its item was produced by listing. Hashing opens files by absolute path and returns hex
 * SHA-1, or an empty string on any failure.
 */
package com.mitavio.booster.environment.impl;

import android.os.Environment;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.environment.file.GenericItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FileEnvironmentImpl implements FileEnvironment {

    /**
     * Each path is relative to the external storage root and is skipped when absent, so the list
     * may be empty.
     */
    @Override public List<FolderItem> getCacheFolders() {
        return new FolderListBuilder()
                .addFolder("Android/data")
                .addFolder("Android/media")
                .addFolder("Android/obb")
                .build();
    }

    /**
     * The storage root is added without an existence check. Downloads is added only if it exists;
     * if resolving it throws, the Downloads folder under the root is tried instead.
     */
    @Override public List<FolderItem> getDownloadFolders() {
        return new FolderListBuilder()
                .addExternalRoot()
                .addPublicFolder(Environment.DIRECTORY_DOWNLOADS, null, "Downloads")
                .build();
    }

    /**
     * Mixes folders relative to the root with DCIM thumbnails and Downloads from the public
     * directories, so Downloads can appear both here and in getDownloadFolders.
     */
    @Override public List<FolderItem> getMediaFolders() {
        return new FolderListBuilder()
                .addFolder("bluetooth")
                .addFolder("WhatsApp/Media/WhatsApp Audio/Sent")
                .addFolder("WhatsApp/Media/WhatsApp Documents/Sent")
                .addFolder("WhatsApp/Media/WhatsApp Images/Sent")
                .addFolder("WhatsApp/Media/WhatsApp Video/Sent")
                .addPublicFolder(Environment.DIRECTORY_DCIM, ".thumbnails", "DCIM/.thumbnails")
                .addPublicFolder(Environment.DIRECTORY_DOWNLOADS, null, "Downloads")
                .build();
    }

    @Override public List<FolderItem> getWhatsAppFolders() {
        return new FolderListBuilder()
                .addFolder("WhatsApp/Media")
                .build();
    }

    /**
     * Returns null, not an empty list, when root is not a directory, cannot be listed or has no
     * subfolders. With recursive set, each child is followed by its descendants depth-first: for a
     * root a containing a/b/c the result is [b, c].
     */
    @Override public List<FolderItem> listFolders(FolderItem root, boolean recursive) {
        List<FolderItem> subFolders = null;
        File rootFolder = toFile(root);
        if (rootFolder.isDirectory()) {
            File[] children = rootFolder.listFiles(new FileFilter() {
                @Override public boolean accept(File file) {
                    return file.isDirectory();
                }
            });
            if (children != null && children.length > 0) {
                subFolders = new ArrayList<>(children.length);
                for (File subFolder : children) {
                    // Passing true makes toFolderItem read the child's whole tree now; that is the
                    // snapshot deleteFolder later relies on. When recursive is set, deeper levels
                    // are therefore read again at each depth.
                    FolderItem folderItem = toFolderItem(root, subFolder, true);
                    subFolders.add(folderItem);
                    if (recursive) {
                        List<FolderItem> nextSubFolders = listFolders(folderItem, recursive);
                        if (nextSubFolders != null && !nextSubFolders.isEmpty()) {
                            subFolders.addAll(nextSubFolders);
                        }
                    }
                }
            }
        }
        return subFolders;
    }

    /**
     * Returns only the direct non-directory children, each with its size. Like listFolders, it
     * returns null for a missing, unlistable or file-less folder.
     */
    @Override public List<FileItem> listFiles(FolderItem folder) {
        List<FileItem> items = null;
        File parentFolder = toFile(folder);
        if (parentFolder.isDirectory()) {
            File[] children = parentFolder.listFiles(new FileFilter() {
                @Override public boolean accept(File file) {
                    return !file.isDirectory();
                }
            });
            if (children != null && children.length > 0) {
                items = new ArrayList<>(children.length);
                for (File child : children) {
                    items.add(toFileItem(folder, child));
                }
            }
        }
        return items;
    }

    // Hashes only the first buffer of the file.
    @Override public String computeSha1(FileItem fileItem) {
        // The empty string is the failure result: any throwable, from a missing file to an
        // unavailable algorithm, is swallowed and leaves it unchanged.
        String sha1 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // With a single read of up to 64 KiB, any two files whose first read returns the same
            // bytes get the same hash, whatever follows.
            byte[] buffer = new byte[64 * 1024];//65536
            InputStream inputStream = new FileInputStream(fileItem.getAbsolutePath());
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                int bytesRead = bufferedInputStream.read(buffer);
                // An empty file reads -1, so the result is the digest of no bytes.
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
                byte[] sha1Bytes = digest.digest();
                sha1 = sha1Bytes != null ? toHex(sha1Bytes) : "";
            } finally {
                bufferedInputStream.close();
            }
        } catch (Throwable ignored) {
        }
        return sha1;
    }

    /**
     * Reads 64 KiB chunks until read returns -1, so the hash covers the whole file. Failures again
     * yield an empty string.
     */
    @Override public String computeSha1Streaming(FileItem fileItem) {

        String sha1 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[64 * 1024];//65536
            InputStream inputStream = new FileInputStream(fileItem.getAbsolutePath());
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                int bytesRead = bufferedInputStream.read(buffer);
                while (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                    bytesRead = bufferedInputStream.read(buffer);
                }
                byte[] sha1Bytes = digest.digest();
                sha1 = sha1Bytes != null ? toHex(sha1Bytes) : "";
            } finally {
                bufferedInputStream.close();
            }
        } catch (Throwable ignored) {
        }
        return sha1;
    }

    @Override public String getApkExtension() {
        return ".apk";
    }

    /**
     * Children go first because File.delete removes only empty directories. The &= keeps every
     * remaining child being attempted after a failure, but any single failure leaves the folder
     * itself in place and returns false.
     */
    @Override public boolean deleteFolder(FolderItem folderItem) {
        boolean deleted = true;
        GenericItem[] subItems = folderItem.getSubItems();
        // Sub items are unset when listing the folder failed (see toFolderItem); then only the
        // folder itself is tried.
        for (int i = 0; subItems != null && i < subItems.length; i++) {
            if (subItems[i] instanceof FileItem) {
                deleted &= deleteFile((FileItem) subItems[i]);
            } else {
                // Any sub-item that is not a FileItem is cast to FolderItem; toFolderItem creates
                // only these two kinds.
                deleted &= deleteFolder((FolderItem) subItems[i]);
            }
        }
        if (deleted) {
            File folder = new File(folderItem.getAbsolutePath());
            // If the path no longer exists or is not a directory, the result stays true.
            if (folder.exists() && folder.isDirectory()) {
                deleted = folder.delete();
            }
        }
        return deleted;
    }

    /**
     * Unlike deleteFolder, a file that is already gone reports false.
     */
    @Override public boolean deleteFile(FileItem fileItem) {
        boolean deleted = false;
        File file = new File(fileItem.getAbsolutePath());
        if (file.exists()) {
            deleted = file.delete();
        }
        return deleted;
    }

    private File toFile(FolderItem folder) {
        return new File(folder.getAbsolutePath());
    }

    /**
     * Builds the item and, when includeSubItems is set, the whole subtree below it, with each
     * child's parent set to the new item. If listFiles returns null, the sub-items stay unset and
     * deleteFolder then tries only the folder itself.
     */
    private FolderItem toFolderItem(FolderItem parent, File folder, boolean includeSubItems) {
        FolderItem folderItem = new FolderItem(folder.getName());
        folderItem.setParent(parent);
        if (includeSubItems) {
            File[] children = folder.listFiles();
            if (children != null) {
                List<GenericItem> list = new ArrayList<>(children.length);
                for (File child : children) {
                    if (child.isDirectory()) {
                        list.add(toFolderItem(folderItem, child, true));
                    } else {
                        list.add(toFileItem(folderItem, child));
                    }
                }
                folderItem.setSubItems(list.toArray(new GenericItem[list.size()]));
            }
        }
        return folderItem;
    }

    /**
     * The size comes from File.length, which is 0 for a file that does not exist.
     */
    private FileItem toFileItem(FolderItem parent, File file) {
        FileItem fileItem = new FileItem(file.getName());
        fileItem.setSize(file.length());
        fileItem.setParent(parent);
        return fileItem;
    }

    /**
     * Masks each byte to 0–255 and pads it to two digits, so 0x0a becomes "0a" and a 20-byte SHA-1
     * gives 40 characters.
     */
    private String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) hex = "0" + hex;
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Collects root FolderItems in call order. Each add swallows its own failures, so one bad path
     * does not stop the chain.
     */
    private static class FolderListBuilder {

        private final List<FolderItem> folders;

        public FolderListBuilder() {
            folders = new ArrayList<>();
        }

        /**
         * Unlike addFolder, this adds the root without checking that it exists.
         */
        public FolderListBuilder addExternalRoot() {
            try {
                File folder = Environment.getExternalStorageDirectory();
                folders.add(new FolderItem(folder.getPath()));
            } catch (Throwable ignored) {
            }
            return this;
        }

        /**
         * A null name adds the storage root itself, if it exists.
         */
        public FolderListBuilder addFolder(String name) {
            try {
                File folder = Environment.getExternalStorageDirectory();
                if (name != null) {
                    folder = new File(folder, name);
                }
                if (folder.exists()) {
                    folders.add(new FolderItem(folder.getPath()));
                }
            } catch (Throwable ignored) {
            }
            return this;
        }

        /**
         * The fallback runs only when resolving or checking the public folder throws. A public
         * folder that simply does not exist is skipped without trying the fallback.
         */
        public FolderListBuilder addPublicFolder(String type, String name, String fallbackName) {
            try {
                File folder;
                if (name != null) {
                    folder = new File(Environment.getExternalStoragePublicDirectory(type), name);
                } else {
                    folder = Environment.getExternalStoragePublicDirectory(type);
                }
                if (folder.exists()) {
                    folders.add(new FolderItem(folder.getPath()));
                }
            } catch (Throwable e) {
                if (fallbackName != null) {
                    addFolder(fallbackName);
                }
            }
            return this;
        }

        /**
         * Returns the builder's own list, not a copy.
         */
        public List<FolderItem> build() {
            return folders;
        }
    }
}
