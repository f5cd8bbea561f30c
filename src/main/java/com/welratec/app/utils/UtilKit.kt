/*
 * Companion-object helpers: coroutine rate limiters, time zone formatting, night-mode settings,
 * activity resets, language code, password rules, launcher lookup and version parsing. Each
 * limiter factory returns a new (T) -> Unit whose lambda captures its own Job, so every factory
 * call has independent state. Night-mode choices are kept in SPUtils under "NIGHT_MODE" and
 * "THEME_AUTO": the setters write them and initNightMode reads them back at startup. Both setters
 * then call finishAllActivity, which marks "_RECREATE_" in the memory cache and keeps only the top
 * activity.
 */
package com.welratec.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 工具箱
 * */
class UtilKit {
    companion object {
        /**
         * 节流：间隔结束后以最近一次的参数调用
         * */
        fun <T> throttleLatest(
            intervalMs: Long = 300L,
            coroutineScope: CoroutineScope,
            destinationFunction: (T) -> Unit
        ): (T) -> Unit {
            // latestParam is read only inside a job launched after the first call has assigned it.
            var throttleJob: Job? = null
            var latestParam: T
            return { param: T ->
                latestParam = param
                // A null or completed job means no window is open; calls with 1, 2, 3 within 300
                // ms launch one job, which passes 3 after the delay, because later calls only
                // overwrite latestParam.
                if (throttleJob?.isCompleted != false) {
                    throttleJob = coroutineScope.launch {
                        delay(intervalMs)
                        destinationFunction(latestParam)
                    }
                }
            }
        }

        /**
         * 节流：立即执行第一次调用，间隔内忽略后续调用
         * */
        fun <T> throttleFirst(
            skipMs: Long = 300L,
            coroutineScope: CoroutineScope,
            destinationFunction: (T) -> Unit
        ): (T) -> Unit {
            var throttleJob: Job? = null
            return {
                // The first call runs destinationFunction at once inside the job, which then stays
                // active for skipMs, so calls in that span are dropped, not queued.
                if (throttleJob?.isCompleted != false) {
                    throttleJob = coroutineScope.launch {
                        destinationFunction(it)
                        delay(skipMs)
                    }
                }
            }
        }

        /**
         * 防抖：停止调用等待指定时间后才执行
         * */
        fun <T> debounce(
            waitMs: Long = 300L,
            coroutineScope: CoroutineScope,
            destinationFunction: (T) -> Unit
        ): (T) -> Unit {
            var debounceJob: Job? = null
            return { param: T ->
                debounceJob?.cancel()
                debounceJob = coroutineScope.launch {
                    delay(waitMs)
                    destinationFunction(param)
                }
            }
        }


        /**
         * 获取当前时区
         * */
        val timeZone: String
            get() = TimeZone.getDefault().id

        /**
         * 获取UTC时间
         * */
        fun getUTC(id: String): String {
            // TimeZone.getTimeZone returns GMT for an unknown ID, so bad input gives "UTC+00:00".
            val timeZone = TimeZone.getTimeZone(id)
            // rawOffset excludes daylight saving, so the result is the standard offset.
            val rawOffset = timeZone.rawOffset
            val hours = rawOffset / (60 * 60 * 1000)
            // For -5h30m (-19,800,000 ms), hours is -5 and minutes is -30 because Kotlin's
            // remainder keeps the sign; abs then yields "UTC-05:30".
            val minutes = (rawOffset / (60 * 1000)) % 60
            val signed = if (rawOffset >= 0) "+" else "-"
            return "UTC${signed}%02d:%02d".format(kotlin.math.abs(hours), kotlin.math.abs(minutes))
        }

        /**
         * 是否暗黑模式
         * */
        fun isNightMode(): Boolean {
            val mode = SPUtils.getInstance().getBoolean("NIGHT_MODE", false)
            logger.wtf("当前模式：$mode")
            return mode
        }

        /**
         * 设置暗黑模式
         *
         * */
        fun setNightMode(delegate: AppCompatDelegate, nightMode: Boolean) {
            // Setting both the delegate's local mode and the default mode covers the current
            // activity and activities created later.
            if (nightMode) {
                delegate.localNightMode = MODE_NIGHT_YES
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                SPUtils.getInstance().put("NIGHT_MODE", true)
            } else {
                delegate.localNightMode = MODE_NIGHT_NO
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                SPUtils.getInstance().put("NIGHT_MODE", false)
            }
            // Picking an explicit mode clears the follow-system flag; otherwise initNightMode
            // would still choose follow-system on the next start.
            SPUtils.getInstance().put("THEME_AUTO", false)

            finishAllActivity()
        }

        fun isNightModeFollowSystem(): Boolean {
            return SPUtils.getInstance().getBoolean("THEME_AUTO", false)
        }

        /**
         * Follow-system takes precedence over the stored NIGHT_MODE value.
         */
        fun initNightMode() {
            if (isNightModeFollowSystem()) {
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                AppCompatDelegate.setDefaultNightMode(if (isNightMode()) MODE_NIGHT_YES else MODE_NIGHT_NO)
            }
        }

        fun setNightModeFollowSystem(delegate: AppCompatDelegate) {

            // Only THEME_AUTO is written, so NIGHT_MODE keeps its last value for initNightMode to
            // fall back on if follow-system is later turned off.
            SPUtils.getInstance().put("THEME_AUTO",true)
            delegate.localNightMode = MODE_NIGHT_FOLLOW_SYSTEM
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            finishAllActivity()
        }


        fun recreateAllActivity() {
            CacheMemoryStaticUtils.put("_RECREATE_", true)
            val list = ActivityUtils.getActivityList()
            for (it in list) {
                it.recreate()
            }
        }

        fun finishAllActivity() {
            CacheMemoryStaticUtils.put("_RECREATE_", true)
            // The top activity is kept so the user stays on the current screen while all others
            // are finished.
            val top = ActivityUtils.getTopActivity()
            val list = ActivityUtils.getActivityList()
            for (it in list) {
                if (it != top) {
                    it.finish()
                }
            }
        }

        /**
         * 获取当前语言
         * */
        fun getLanguage(): String =
            when (LanguageUtils.getAppliedLanguage()) {
                // No applied language maps to "zh-cn" like Chinese; Locale equality compares all
                // fields, so a region-specific Chinese locale such as zh_CN does not equal
                // Locale.CHINESE and gives "en-us".
                null -> {
                    "zh-cn"
                }
                Locale.CHINESE -> {
                    "zh-cn"
                }
                else -> {
                    "en-us"
                }
            }

        /**
         * 密码测试
         * */
        fun passwordTest(text: String): Boolean {
            // Length must be 8 to 16 inclusive before the character classes are checked.
            if (text.length < 8 || text.length > 16) {
                return false
            }
            // Each of the four classes needs at least one character: "Abcdef1@" fails because @ is
            // not in the symbol set, while "Abcdef1#" passes.
            val lower = Regex("[a-z]+").containsMatchIn(text)
            val upper = Regex("[A-Z]+").containsMatchIn(text)
            val number = Regex("[0-9]+").containsMatchIn(text)
            val lex = Regex("[.~!\$%&#_-]+").containsMatchIn(text)
            return lower && upper && number && lex
        }


        /**
         * 获取主界面完整类名
         * @param context 上下文对象
         * @return 返回主界面完整类名
         */
        fun getLauncherClassName(context: Context): String? {
            val packageManager: PackageManager = context.getPackageManager()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // All launcher activities on the device are queried, and the first whose package
            // matches this app, ignoring case, is returned; null if none match.
            val resolveInfoList = packageManager.queryIntentActivities(
                intent,
                0
            )
            for (resolveInfo in resolveInfoList) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals(
                        context.getPackageName(),
                        ignoreCase = true
                    )
                ) {
                    return resolveInfo.activityInfo.name
                }
            }
            return null
        }


        /**
         * 尝试解析版本号
         * */
        class Version(val major: Int, val minor: Int, val patch: Int) {
            companion object {
                fun parse(version: String): Version {
                    val versionParts = version.split(".")
                    // Missing or non-numeric parts become 0 and parts past the third are ignored:
                    // "2.5" gives 2.5.0, "1.x.3" gives 1.0.3, and "v1.2" gives 0.2.0.
                    val major = versionParts.getOrNull(0)?.toIntOrNull() ?: 0
                    val minor = versionParts.getOrNull(1)?.toIntOrNull() ?: 0
                    val patch = versionParts.getOrNull(2)?.toIntOrNull() ?: 0
                    return Version(major, minor, patch)
                }
            }
        }

        /**
         * 远端版本，是否需要更新。
         * */
        fun shouldUpdate(version: String): Boolean {
            return false
        }
    }
}
