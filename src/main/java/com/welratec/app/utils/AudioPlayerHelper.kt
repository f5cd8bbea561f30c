/*
 * Wraps one MediaPlayer at a time, tracked together with the path it was loaded from, and reports
 * state changes to an optional OnPlaybackListener. playAudio and initAudio tear down any previous
 * player, build a new one and start playback once asynchronous preparation finishes. Calling
 * playAudio again on the loaded path resumes instead of rebuilding. stopPlayback clears both
 * fields, so the next call always builds a fresh player.
 */
package com.welratec.app.utils

import android.media.MediaPlayer
import java.io.IOException

class AudioPlayerHelper {
    private var mediaPlayer: MediaPlayer? = null
    private var currentAudioPath: String? = null
    
    // 播放回调
    private var playbackListener: OnPlaybackListener? = null

    fun setPlaybackListener(listener: OnPlaybackListener) {
        playbackListener = listener
    }

    interface OnPlaybackListener {
        fun onPlaybackStarted(duration: Int)
        fun onPlaybackProgress(currentPosition: Int)
        fun onPlaybackPaused()
        fun onPlaybackStopped()
        fun onPlaybackError(error: String?)
    }

    /**
     * 播放指定音频
     */
    fun playAudio(audioPath: String) {
        // Resumes only when the same path is loaded and reports a positive duration. getDuration
        // gives 0 with no player or on an exception, so a player that isn't ready is rebuilt.
        if (currentAudioPath == audioPath && getDuration() > 0) {
            logger.wtf("resumePlayback")
            resumePlayback()
            return
        }
        logger.wtf("play: $audioPath")
        // stopPlayback clears currentAudioPath, so the new path must be assigned after it.
        stopPlayback()
        currentAudioPath = audioPath
        
        try {
            MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(audioPath)
                prepareAsync()
                
                setOnPreparedListener {
                    start()
                    playbackListener?.onPlaybackStarted(duration)
                    startProgressUpdate()
                }
                
                // On completion the player is released and the path is cleared, so replaying the
                // same path starts from the beginning.
                setOnCompletionListener {
                    stopPlayback()
                }
                
                setOnErrorListener { _, what, extra ->
                    playbackListener?.onPlaybackError("播放错误: $what, $extra")
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: IOException) {
            // Only an IOException lands here; the half-built player is released and dropped.
            mediaPlayer?.release()
            mediaPlayer = null
            playbackListener?.onPlaybackError("文件加载失败: ${e.message}")
        }
    }

    /**
     * 初始化音频
     */
    fun initAudio(audioPath: String)  {
        if (currentAudioPath == audioPath && getDuration() > 0) {
            return
        }
        stopPlayback()
        currentAudioPath = audioPath
        
        try {
            // Unlike playAudio, no completion or error listener is set, so a finished player stays
            // held until stopPlayback or release.
            MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(audioPath)
                prepareAsync()

                setOnPreparedListener {
                    start()
                    playbackListener?.onPlaybackStarted(duration)
                    startProgressUpdate()
                }
            }
        } catch (e: IOException) {
            mediaPlayer?.release()
            mediaPlayer = null
            playbackListener?.onPlaybackError("文件加载失败: ${e.message}")
        }
    }

    /**
     * 恢复播放
     */
    private fun resumePlayback() {
        mediaPlayer?.let {
            // Skipping a player that is already playing avoids a second onPlaybackStarted and a
            // second progress loop.
            if (!isPlaying()) {
                it.start()
                playbackListener?.onPlaybackStarted(it.duration)
                startProgressUpdate()
            }
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        mediaPlayer?.let {
            if (isPlaying()) {
                it.pause()
                playbackListener?.onPlaybackPaused()
            }
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        mediaPlayer?.let {
            // stop is called only while playing, but release and onPlaybackStopped happen for any
            // existing player, including a paused one.
            if (isPlaying()) {
                it.stop()
            }
            it.release()
            playbackListener?.onPlaybackStopped()
        }
        mediaPlayer = null
        currentAudioPath = null
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        // MediaPlayer getters can throw IllegalStateException on a released or errored player;
        // these wrappers turn that into false or 0.
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否正在播放指定音频
     */
    fun isPlaying(audioPath: String): Boolean {
        return currentAudioPath == audioPath && isPlaying()
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPosition(): Int {
        return try {
            mediaPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取总时长
     */
    fun getDuration(): Int {
        return try {
            mediaPlayer?.duration ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 启动进度更新
     */
    private fun startProgressUpdate() {
        // Posts a tick after 1000 ms that reports the position and reposts itself while the
        // captured player plays. Pausing or stopping ends the chain, and an exception from a
        // released player is caught.
        mediaPlayer?.let { player ->
            android.os.Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        if (player.isPlaying) {
                            playbackListener?.onPlaybackProgress(player.currentPosition)
                            android.os.Handler().postDelayed(this, 1000) // 每秒更新一次进度
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 1000)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        stopPlayback()
        // The listener is dropped after stopPlayback, so it still receives onPlaybackStopped once.
        playbackListener = null
    }
}
