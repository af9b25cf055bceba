/*
 * The backend stand-in's orders (PayApi order calls, see StandIn.kt): a recharge creates an order to pay and answers
 * what the payment app needs (Alipay's orderInfo, WeChat Pay's prepay fields); the order is paid, and its coins
 * credited, only when the payment service's notice reports it paid (`swallow/pay/alipay/notify`, the call Alipay's
 * server makes, here made by a test or a user); a closed trade cancels it. The order list pages the user's orders by
 * status, the completed ones with the evidence paid from the balance.
 */
package server

import com.google.gson.JsonParser
import java.security.MessageDigest

/** A recharge order: [payType] "0" Alipay, "1" WeChat; [status] "0" to pay, "1" paid, "2" cancelled. */
class Order(val orderId: String, val userId: String, val amount: Double, val payType: String, val createTime: String, var status: String = "0")

class Orders {
    val list = mutableListOf<Order>()
}

private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

private fun orderRow(o: Order): Map<String, Any?> = mapOf(
    "orderId" to o.orderId, "createTime" to o.createTime, "amount" to o.amount, "accAmount" to o.amount,
    "payType" to o.payType, "orderType" to "1"
)

/** An evidence paid from the balance, as a consumption order at the dictionary's price. */
private fun evidenceRow(s: State, r: Map<String, Any?>): Map<String, Any?> {
    val prices = JsonParser.parseString(s.section("shimakaze", "frontPlatformInfo")["price"]).asJsonObject
    val key = when (r["evidenceType"]) { "1" -> "appPhotographPrice"; "2" -> "appVideoPrice"; "3" -> "appAudioPrice"; else -> "appScreenPrice" }
    return mapOf(
        "orderId" to r["attestationId"], "createTime" to r["submitTime"], "amount" to prices.get(key).asDouble,
        "accAmount" to prices.get(key).asDouble, "payType" to "2", "orderType" to "2", "evidenceName" to r["fileLabel"],
        "evidenceType" to r["evidenceType"], "thumbnailOssUrl" to null
    )
}

fun payRoutes(s: State): List<Route> = listOf(
    Route("POST", "swallow/order/pay") { c ->
        val user = s.accounts.current(c)
        val amount = c.need("amount").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError("400002", "充值金额错误")
        val payType = c.need("payType").takeIf { it == "0" || it == "1" } ?: throw ApiError("400002", "不支持的支付方式")
        val order = Order("CZ%012d".format(s.nextId()), user.userId, amount.toDouble(), payType, now())
        s.orders.list += order
        if (payType == "0") {
            val info = "app_id=stand-in&out_trade_no=${order.orderId}&total_amount=$amount&subject=保全币充值" +
                "&notify_url=${s.baseUrl}swallow/pay/alipay/notify"
            mapOf("orderId" to order.orderId, "orderInfo" to "$info&sign=${md5(info)}")
        } else {
            val fields = mapOf(
                "orderId" to order.orderId, "partnerId" to "stand-in", "prepayId" to "wx" + s.token(12),
                "nonceStr" to s.token(8), "timeStamp" to (System.currentTimeMillis() / 1000).toString()
            )
            fields + ("sign" to md5(fields.entries.joinToString("&") { "${it.key}=${it.value}" }).uppercase())
        }
    },
    Route("POST", "swallow/pay/alipay/notify") { c ->
        val order = s.orders.list.firstOrNull { it.orderId == c.need("out_trade_no") } ?: throw ApiError("404001", "订单不存在")
        if (order.status == "0") when (c.need("trade_status")) {
            "TRADE_SUCCESS", "TRADE_FINISHED" -> {
                order.status = "1"
                s.accountPage.balances.merge(order.userId, order.amount.toLong(), Long::plus)
                s.evidenceTab.balances.merge(order.userId, order.amount.toInt(), Int::plus)
            }
            "TRADE_CLOSED" -> order.status = "2"
        }
        Raw("success".toByteArray(), "text/plain")
    },
    Route("POST", "swallow/order/page") { c ->
        val user = s.accounts.current(c)
        val status = c.need("status")
        val orders = s.orders.list.filter { it.userId == user.userId && it.status == status }.map { orderRow(it) }
        val paid = if (status != "1") emptyList() else s.attestations.values
            .filter { it["userId"] == user.userId && it["payStatus"] == "1" }.map { evidenceRow(s, it) }
        val all = (orders + paid).sortedByDescending { it["createTime"] as String? }
        val page = c.need("pageNum").toInt()
        val size = c.need("pageSize").toInt()
        val list = all.drop((page - 1) * size).take(size)
        mapOf("total" to all.size, "count" to list.size, "hasNextPage" to (page * size < all.size), "list" to list)
    },
)
