/*
 * The backend stand-in's calls of the account tab (AccountApi, see StandIn.kt): giving up company certification, coin balance,
 * the main account of an enterprise sub-account, messages (unread count, pages, read, delete) and feedback, for the
 * user of the call's session (Accounts). The user info call is EvidenceRoutes.kt's, the certification state HomeRoutes.kt's.
 */
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Message(val id: Long, val content: String, val createTime: String, var read: Boolean = false)

/** What the stand-in keeps for the account tab, by user id. */
class AccountPage(private val s: State) {
    /** The main account's phone of an enterprise sub-account. */
    val parentPhones = HashMap<String, String>()
    val messages = HashMap<String, MutableList<Message>>()
    /** Feedback received: the user id and the fields sent. */
    val feedback = mutableListOf<Pair<String, Map<String, String?>>>()

    /** A message sent to [userId] (by the platform, not by the app). */
    fun send(userId: String, content: String): Message =
        Message(s.nextId(), content, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()))
            .also { messages.getOrPut(userId) { mutableListOf() }.add(0, it) }
}

fun accountPageRoutes(s: State): List<Route> = listOf(
    Route("PUT", "swallow-user/auth/company/abandon") { c ->
        val user = s.accounts.current(c)
        val auth = s.home.auth.getOrPut(user.userId) { mutableMapOf() }
        if (user.role != "1" || auth["realStatus"] != 2) throw ApiError("400021", "当前不是认证失败的企业账号")
        auth["realStatus"] = 0
        null
    },
    Route("GET", "swallow/coin/balance") { c -> (s.evidenceTab.balances[s.accounts.current(c).userId] ?: 0).toLong() },
    Route("GET", "swallow-user/main/info") { c -> mapOf("parentPhone" to s.accountPage.parentPhones[s.accounts.current(c).userId]) },
    Route("GET", "swallow/news/unread") { c -> s.accountPage.messages[s.accounts.current(c).userId].orEmpty().count { !it.read } },
    Route("POST", "swallow/news/page") { c ->
        val all = s.accountPage.messages[s.accounts.current(c).userId].orEmpty()
        val page = c.need("pageNum").toInt()
        val size = c.need("pageSize").toInt()
        val list = all.drop((page - 1) * size).take(size)
            .map { mapOf("id" to it.id, "content" to it.content, "createTime" to it.createTime, "readStatus" to if (it.read) 1 else 0) }
        mapOf("total" to all.size, "count" to list.size, "hasNextPage" to (page * size < all.size), "list" to list)
    },
    Route("GET", "swallow/news/read") { c ->
        val id = c.need("newsId")
        val message = s.accountPage.messages[s.accounts.current(c).userId].orEmpty().firstOrNull { it.id.toString() == id }
            ?: throw ApiError("404001", "消息不存在")
        message.read = true
        null
    },
    Route("POST", "swallow/news/delete") { c ->
        val messages = s.accountPage.messages.getOrPut(s.accounts.current(c).userId) { mutableListOf() }
        if (c.param("isAll") == "true") messages.clear()
        else {
            val ids = c.body.getAsJsonArray("ids")?.map { it.asLong } ?: throw ApiError("400001", "缺少参数：ids")
            messages.removeAll { it.id in ids }
        }
        null
    },
    Route("POST", "swallow/feedback") { c ->
        val user = s.accounts.current(c)
        c.need("questionType")
        c.need("questionContent")
        s.accountPage.feedback += user.userId to c.body.keySet().associateWith { c.param(it) }
        null
    },
)
