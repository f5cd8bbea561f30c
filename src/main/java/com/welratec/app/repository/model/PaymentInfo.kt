/*
 * Holds two titled warning sections, each with its own list of text lines.
 */
package com.welratec.app.repository.model

import java.io.Serializable

data class PaymentInfo(val warnOneTitle:String,val warnOneInfo:List<String>
                       ,val warnTwoTitle:String,val warnTwoInfo:List<String>):Serializable
