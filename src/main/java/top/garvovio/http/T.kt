/*
 * Top-level helpers that swap null numbers and strings for zero or empty defaults, parse and
 * format dates with a new SimpleDateFormat on each call, format amounts as currency or by a
 * pattern, and turn a page number into an offset and a page size.
 */
package top.garvovio.http

import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

val String?.nul:String get() = if (this == null) "" else this
val Int?.nul: Int get() = this ?: 0
val Double?.nul:Double get() = this ?: 0.0
val Short?.nul: Short get() = this ?: 0
val Long?.nul: Long get() = this ?: 0
val Byte?.nul: Byte get() = this ?: 0
val Float?.nul get() = this ?: 0
val BigDecimal?.nul: BigDecimal get() = this ?: BigDecimal.ZERO
val BigInteger?.nul: BigInteger get() = this ?: BigInteger.ZERO

fun String.parseDate(format:String): Date = SimpleDateFormat(format).parse(this)

fun format(format:String,date:Date):String{
    return SimpleDateFormat(format).format(date)
}

fun now(format:String) :String{
   return  SimpleDateFormat(format).format(Date())
}

fun format(format:String,time:Long):String{
    return  SimpleDateFormat(format).format(Date(time))
}

fun String?.toMoney():String{
    return DecimalFormat.getCurrencyInstance().format(nul.ifEmpty { "0" }.toDouble())
}

fun String?.toMoney(format:String):String{
    return DecimalFormat(format).format(nul.ifEmpty { "0" }.toDouble())
}

fun Double?.toMoney():String{
    return DecimalFormat.getCurrencyInstance().format(nul )
}

fun Double?.toMoney(format:String):String{
    return DecimalFormat(format).format(nul)
}

/**
 * Page numbers start at 1, so pageNo 3 with pageSize 10 gives (20, 10), and pageNo 1 gives offset
 * 0.
 */
fun page(pageNo:Int,pageSize:Int):Pair<Int,Int>{
    return Pair(  (pageNo - 1 ) * pageSize , pageSize)
}
