/*
 * Reads an audio duration in milliseconds from the metadata of a file path or URL through
 * MediaMetadataRetriever. Returns -1 when the source or its duration can't be read.
 */
package com.welratec.app.utils

import android.media.MediaMetadataRetriever
import java.io.IOException

object AudioDurationUtil {

    @Throws(IOException::class)
    fun getLocalAudioDuration(filePath: String): Long {
        // Exceptions other than IOException and IllegalArgumentException reach the caller, but the
        // retriever is still released in finally.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            extractDuration(retriever)
        } catch (e: IOException) {
            -1L
        } catch (e: IllegalArgumentException) {
            -1L
        } finally {
            retriever.release()
        }
    }

    @Throws(IOException::class)
    fun getRemoteAudioDuration(url: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            // An empty header map is passed, and any exception here becomes -1.
            retriever.setDataSource(url, HashMap())
            extractDuration(retriever)
        } catch (e: Exception) {
            -1L
        } finally {
            retriever.release()
        }
    }

    private fun extractDuration(retriever: MediaMetadataRetriever): Long {
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Missing or non-numeric duration metadata yields -1.
        return durationStr?.toLongOrNull() ?: -1L
    }
}
