/*
 * Abstracts file access for cleanup: fixed groups of folders, folder and file listing, SHA-1
 * hashing of files, the APK extension, and deletion of files and folders.
 */
package com.mitavio.booster.environment;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;

import java.util.List;

public interface FileEnvironment {

    List<FolderItem> getCacheFolders();

    List<FolderItem> getDownloadFolders();

    List<FolderItem> getMediaFolders();

    List<FolderItem> getWhatsAppFolders();

    List<FolderItem> listFolders(FolderItem root, boolean recursive);

    List<FileItem> listFiles(FolderItem folder);

    String computeSha1(FileItem fileItem);

    String computeSha1Streaming(FileItem fileItem);

    String getApkExtension();

    boolean deleteFolder(FolderItem folderItem);

    boolean deleteFile(FileItem fileItem);
}
