/*
 * Downloads a URL into a new, uniquely named .apk under the app's external files directory on its
 * own thread, building a fresh HTTP client per call. Every outcome is posted to the Callback on
 * the UI thread: progress with percent and bytes, success with the file's absolute path, or
 * failure on a non-success status, a transfer failure or any exception.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ejlchina.http.HTTP
import java.io.File
import java.util.UUID

object DownloadKit {

    fun downloadPackage(url: String, callback: Callback) {
        logger.wtf(">>>>>>download:>>>:$url")
        val uuid = UUID.randomUUID().toString()
        // A random UUID without dashes keeps concurrent downloads from sharing a file.
        val fName = uuid.replace("-", "") + ".apk"
        val file = File(PathUtils.getExternalAppFilesPath(), fName)
        val http: HTTP = HTTP.builder().build()
        val thread = Thread {
            try {
                val result = http.sync(url).get()
                if (!result.isSuccessful) {
                    logger.wtf("下载失败")
                    ThreadUtils.runOnUiThread { callback.onFailure() }
                    return@Thread
                }
                result.body
                    .setStepBytes(10 * 1024)
                    .setStepRate(0.01)
                    .setOnProcess { process ->
                        val doneBytes = process.doneBytes
                        val rate = process.rate
                        logger.wtf("下载进度:" + rate * 100 + "%, size:" + doneBytes * 1.0 / 1024 / 1024 + "MB")
                        // rate is a 0 to 1 fraction, so 0.4567 is reported as 45.
                        ThreadUtils.runOnUiThread { callback.onProgress((rate * 100).toInt(), doneBytes) }
                    }
                    .toFile(file)
                    .setOnSuccess({ f ->
                        logger.wtf("下载完成")
                        ThreadUtils.runOnUiThread { callback.onSuccess(f.absolutePath) }
                    })
                    .setOnFailure { e ->
                        logger.wtf("下载失败")
                        ThreadUtils.runOnUiThread { callback.onFailure() }
                    }
                    .start()
            } catch (e: Exception) {
                logger.wtf("下载异常")
                ThreadUtils.runOnUiThread { callback.onFailure() }
            }
        }
        thread.start()
    }

    public interface Callback {
        /**
         * totalSize receives the bytes done so far, not the file size.
         */
        fun onProgress(progress: Int, totalSize: Long)

        fun onSuccess(path: String)

        fun onFailure()
    }
}
