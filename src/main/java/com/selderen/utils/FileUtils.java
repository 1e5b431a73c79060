/*
 * Thin wrapper over Spring's FileSystemUtils.deleteRecursively, which returns false for a null or
 * nonexistent directory.
 */
package com.selderen.utils;

import java.io.File;

import org.springframework.util.FileSystemUtils;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件夹及其中的一切
     */
    public static boolean deleteDir(File dir) {
        return FileSystemUtils.deleteRecursively(dir);
    }
}
