package com.dradarix.couponeleven.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

/**
 * The app's cache: its size for the settings page, and clearing it.
 */
object DataCleanManager {

    /**
     * Size of the internal and external cache, e.g. "0.0K", "12.5K", "3.2M".
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private fun deleteDir(dir: File?) {
        if (dir == null || !dir.isDirectory) return
        for (child in dir.listFiles() ?: arrayOf()) {
            if (child.isDirectory) {
                deleteDir(child)
            }
            child.delete()
        }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        var size = 0L
        for (child in file.listFiles() ?: arrayOf()) {
            size += getFolderSize(child)
        }
        return size
    }

    /**
     * 格式化单位, one decimal: below 1 MB in K, then M and G.
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }
        return BigDecimal(gigaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
    }
}
