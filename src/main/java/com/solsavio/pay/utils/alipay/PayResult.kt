/*
 * Splits the raw Alipay result on semicolons and stores the braced value of each known key.
 * Unknown keys are ignored, and a null input leaves all three fields null.
 */
package com.solsavio.pay.utils.alipay

/**
 * 支付宝支付结果: PayTask.pay 返回的 "resultStatus={…};memo={…};result={…}"
 */
class PayResult(rawResult: String?) {
    var resultStatus: String? = null
    var memo: String? = null
    var result: String? = null

    init {
        rawResult.orEmpty().split(";").forEach {
            val key = it.substringBefore("=")
            // For example, "memo={x}" gives key "memo" and value "x", and a part without "={"
            // yields an empty value.
            val value = it.substringAfter("={", "").substringBeforeLast("}")
            when (key) {
                "resultStatus" -> resultStatus = value
                "memo" -> memo = value
                "result" -> result = value
            }
        }
    }
}
