/*
 * Keeps one AudioPlayerHelper per audio path in a map, creating it on first request and reusing it
 * afterwards. Play, stop and isPlaying all go through getAudioPlayerHelper, so calling them on an
 * unknown path also adds a new helper to the map. Only the release, pause and releaseAll calls
 * remove entries.
 */
package com.welratec.app.utils

object AudioPlayerHelperManage {

    private val cacheAudioPlayer = HashMap<String,AudioPlayerHelper>()

    fun getAudioPlayerHelper(audioPath:String): AudioPlayerHelper ?{
        var audioPlayer = cacheAudioPlayer[audioPath]
        if (audioPlayer == null){
            audioPlayer = AudioPlayerHelper()
            cacheAudioPlayer[audioPath] = audioPlayer
        }
        return audioPlayer
    }

    fun releaseAudioPlayerHelper(audioPath:String){
        val audioPlayer = cacheAudioPlayer.remove(audioPath)
        audioPlayer?.release()
    }

    fun pauseAudioPlayerHelper(audioPath:String){
        // Pausing also removes and releases the helper, so a later playAudio for this path starts
        // with a new one.
        val audioPlayer = cacheAudioPlayer.remove(audioPath)
        audioPlayer?.pausePlayback()
        audioPlayer?.release()
    }

    fun releaseAll(){
        cacheAudioPlayer.forEach { _, audioPlayer ->
            audioPlayer.release()
        }
        cacheAudioPlayer.clear()
    }

    fun playAudio(audioPath:String){
        getAudioPlayerHelper(audioPath)?.playAudio(audioPath)
    }

    fun stopPlayAudio(audioPath:String){
        getAudioPlayerHelper(audioPath)?.stopPlayback()
    }

    fun isPlaying(audioPath:String): Boolean{
        return getAudioPlayerHelper(audioPath)?.isPlaying() ?: false
    }
}
