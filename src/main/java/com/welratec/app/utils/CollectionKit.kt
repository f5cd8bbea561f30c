package com.welratec.app.utils

import kotlin.random.Random

/**
 *构建数字序列
 *
 * @param start 起始值(默认为0)
 * @param end   结束值
 * @return IntRange
 */
fun range(start: Int = 0, end: Int): IntRange = IntRange(start, end)

/**
 * 构建数字序列 [1..number]
 */
fun range1(number: Int): IntRange = range(1, number)

/**
 * 构建未包含结尾的数字序列 [start..end)
 * @param start 起始值(默认为0)
 * @param end 结束值
 * @return Unit range
 */
fun rangeUnitRight(start: Int = 0, end: Int): IntRange = start until end

/**
 * 构建未包含结尾的数字序列 [1..end)
 * @param end 结束值
 * @return Unit range
 */
fun rangeUnit1(end: Int): IntRange = rangeUnitRight(1, end)

/**
 * 创建随机个数的字符串列表，内容通过[func]产生。
 * @param max    决定生成个数上限的值
 * @param func   生成元素的方法
 * @return 随机个数的字符串列表
 */
fun randomStringArrayGen(max: Int = 10, func: (index: Int) -> String): List<String> {
    // The range excludes its end and starts at 0, so this yields 1 to max elements. With max 10 that is
    // 1 to 10 elements. max must be positive, or nextInt throws.
    return rangeUnitRight(end = Random.nextInt(max) + 1).map(func).toMutableList()
}

fun randomStringArrayGen(max: Int = 10): List<String> = randomStringArrayGen(max) { it.toString() }

/**
 * 创建[end]个元素的字符串列表，内容通过[func]产生。
 * @param end   生成个数
 * @param func  生成元素的方法
 * @return [end]个元素的字符串列表
 */
fun rangeStringArrayGen(end: Int = 10, func: (index: Int) -> String): List<String>{
    // This yields end elements for indices 0 until end, and an empty list when end is 0 or less.
    return rangeUnitRight(end = end).map(func).toMutableList()
}

fun rangeStringArrayGen(end: Int = 10): List<String> = rangeStringArrayGen(end) { it.toString() }

/**
 * return当前值若为null或为空集合[isEmpty]==true，调用[block]的返回值
 *
 * eg :
 * listOf().orElse{ listOf("1") }
 * @param block block: () -> T
 */
inline fun <T> T?.orElse(block: () -> T): T? =
    this?.let {
        // The return leaves orElse through the inlined let. Only null or an empty collection
        // triggers block.
        return when {
            it is Collection<*> -> if (it.isEmpty()) block() else it
            else -> it
        }
    } ?: block()

/**
 * An empty string counts as missing, but a blank one such as " " is kept.
 */
inline fun String?.orElse(block: () -> String): String =
    this?.takeIf { !it.isEmpty() } ?: block()

/**
 * After the null check, this.isEmpty() resolves to the Collection member, so it does not recurse.
 * null counts as empty.
 */
fun Collection<*>?.isEmpty(): Boolean = this == null || this.isEmpty()

fun Collection<*>?.isNotEmpty(): Boolean = !this.isEmpty()
