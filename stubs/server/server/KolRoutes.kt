/*
 * The backend stand-in's KOL promotion calls (AccountApi's kol/…): applications, invite codes, invitations, commission
 * records and withdrawals, for the user of the call's session (Accounts). The KOL status lives with the certification
 * state (HomeState.auth); a review (approve, settle) is done by a test's call, as the platform's staff would.
 */
package server

import com.google.gson.JsonArray

class Commission(val id: String, val phone: String, val amount: Double, val memo: String, val level: Int, val ratio: String, var withdrawn: Boolean = false)

class Withdrawal(val id: String, val fields: Map<String, Any?>, val amount: Double, val createTime: String, var status: Int = 0, var reason: String? = null)

class KolState(private val s: State) {
    /** KOL applications by user id: name and the certificate's object key. */
    val applications = LinkedHashMap<String, Map<String, String>>()
    val inviteCodes = HashMap<String, String>()
    /** Invitations by inviter's user id: phone, kolStatus, inviteNum, createTime. */
    val invitations = HashMap<String, MutableList<Map<String, Any?>>>()
    val commissions = HashMap<String, MutableList<Commission>>()
    val withdrawals = HashMap<String, MutableList<Withdrawal>>()

    /** The application's review: [passed] makes the user a KOL (kolStatus 2), else rejected (3). */
    fun review(userId: String, passed: Boolean) {
        s.home.auth.getOrPut(userId) { LinkedHashMap() }["kolStatus"] = if (passed) 2 else 3
    }

    /** [phone] signs up with [inviter]'s code; the inviter earns [amount] at level 1. */
    fun invite(inviter: String, phone: String, amount: Double) {
        invitations.getOrPut(inviter) { mutableListOf() } += mapOf("phone" to phone, "kolStatus" to 0, "inviteNum" to 0, "createTime" to now())
        commissions.getOrPut(inviter) { mutableListOf() } += Commission(s.nextId().toString(), phone, amount, "邀请注册奖励", 1, "10")
    }

    /** Pays out (status 2) or refuses (status 3, its commissions back to withdrawable) a withdrawal. */
    fun settle(userId: String, index: Int, status: Int, reason: String? = null) {
        val w = withdrawals.getValue(userId)[index]
        w.status = status
        w.reason = reason
        if (status >= 3) commissions[userId]?.filter { it.id in (w.fields["logIdList"] as List<*>) }?.forEach { it.withdrawn = false }
    }

    fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date())
}

private fun <T> page(c: Call, all: List<T>, row: (T) -> Any?): Map<String, Any?> {
    val current = c.param("current")?.toIntOrNull() ?: 1
    val size = c.param("size")?.toIntOrNull() ?: 10
    val rows = all.drop((current - 1) * size).take(size).map(row)
    return mapOf("total" to all.size, "hasNextPage" to (current * size < all.size), "list" to rows)
}

private fun kol(s: State, c: Call): User = s.accounts.current(c).also {
    if (s.home.auth[it.userId]?.get("kolStatus") != 2) throw ApiError("400010", "您还不是KOL，请先申请")
}

private fun strings(c: Call, name: String): List<String> =
    (c.body.get(name) as? JsonArray)?.map { it.asString } ?: throw ApiError("400001", "缺少参数：$name")

fun kolRoutes(s: State): List<Route> = listOf(
    Route("POST", "swallow-user/kol/apply") { c ->
        val user = s.accounts.current(c)
        val state = s.home.auth.getOrPut(user.userId) { LinkedHashMap() }
        if (state["realStatus"] != 3) throw ApiError("400020", "请先完成实名认证")
        if (state["kolStatus"] == 1 || state["kolStatus"] == 2) throw ApiError("400021", "您已申请成为KOL")
        s.kol.applications[user.userId] = mapOf("name" to c.need("name"), "legalCertUrl" to c.need("legalCertUrl"))
        state["kolStatus"] = 1
        null
    },
    Route("GET", "swallow-user/kol/invite-code") { c -> kol(s, c).let { u -> s.kol.inviteCodes.getOrPut(u.userId) { s.token(4).uppercase() } } },
    Route("GET", "swallow-user/kol/invitations") { c ->
        page(c, s.kol.invitations[kol(s, c).userId].orEmpty()) { it }
    },
    Route("GET", "swallow-user/kol/commissions") { c ->
        page(c, s.kol.commissions[kol(s, c).userId].orEmpty()) {
            mapOf("phone" to it.phone, "amount" to it.amount, "memo" to it.memo, "level" to it.level, "ratio" to it.ratio)
        }
    },
    Route("GET", "swallow-user/kol/commission/detail") { c ->
        val all = s.kol.commissions[kol(s, c).userId].orEmpty()
        mapOf("totalAmount" to all.sumOf { it.amount }, "balance" to all.filter { !it.withdrawn }.sumOf { it.amount })
    },
    Route("GET", "swallow-user/kol/withdrawal/info") { c ->
        val open = s.kol.commissions[kol(s, c).userId].orEmpty().filter { !it.withdrawn }
        if (open.isEmpty()) throw ApiError("400022", "暂无可提现佣金")
        mapOf("ids" to open.map { it.id }, "amount" to open.sumOf { it.amount })
    },
    Route("POST", "swallow-user/kol/withdrawal") { c ->
        val user = kol(s, c)
        val ids = strings(c, "logIdList")
        val urls = strings(c, "urlList")
        if (urls.isEmpty()) throw ApiError("400023", "请上传发票")
        val picked = s.kol.commissions[user.userId].orEmpty().filter { it.id in ids && !it.withdrawn }
        if (picked.size != ids.size) throw ApiError("400024", "佣金记录已变化，请重新发起提现")
        picked.forEach { it.withdrawn = true }
        val fields = listOf("bankBranchName", "bankCard", "bankName", "name", "withdrawalType").associateWith { c.need(it) } +
            mapOf("logIdList" to ids, "urlList" to urls)
        s.kol.withdrawals.getOrPut(user.userId) { mutableListOf() } +=
            Withdrawal(s.nextId().toString(), fields, picked.sumOf { it.amount }, s.kol.now())
        null
    },
    Route("GET", "swallow-user/kol/withdrawals") { c ->
        page(c, s.kol.withdrawals[kol(s, c).userId].orEmpty().reversed()) {
            mapOf("withdrawalAmount" to it.amount, "createTime" to it.createTime, "bankCard" to it.fields["bankCard"], "status" to it.status, "reason" to it.reason)
        }
    },
)
