package top.garvovio.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app-wide scope of [go] and [delayUI]: the main thread, and one failed job does not cancel
 * the others.
 */
private val mainScope = MainScope()

/**
 * 在主线程启动协程
 */
fun go(block: suspend CoroutineScope.() -> Unit): Job = mainScope.launch(block = block)

/**
 * 切到IO线程执行, 返回 block 的结果
 */
suspend fun <T> io(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * 切到主线程执行, 返回 block 的结果. Already on the main thread, block runs at once.
 */
suspend fun <T> ui(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main.immediate, block)

/**
 * 延迟 ms 毫秒后在主线程执行
 */
fun delayUI(ms: Long = 300L, block: suspend CoroutineScope.() -> Unit): Job = go {
    delay(ms)
    block()
}
