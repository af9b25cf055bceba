/*
 * The backend stand-in's real-name certification calls (AccountApi): each user's personal or company submission, kept
 * under review until a call (a test's or a reviewer's) passes or rejects it; the state is what auth/info answers.
 */
package server

import com.google.gson.JsonObject

/** Each user's submissions, by user id: the personal/legal-person data (`person`) and the company data (`company`). */
class CertState {
    val person = LinkedHashMap<String, Map<String, String?>>()
    val company = LinkedHashMap<String, Map<String, String?>>()
}

/** The address the stand-in serves an uploaded picture at (auth/info answers pictures by address), by its object key. */
private fun pictureUrl(s: State, key: String?): String? =
    s.files.keys.firstOrNull { it.substringAfter('/') == key }?.let { s.baseUrl + it } ?: key

private fun fields(body: JsonObject): Map<String, String?> =
    body.entrySet().associate { (k, v) -> k to (if (v.isJsonNull) null else v.asString) }

/** Reviews [userId]'s submission: passed → certified (3), else failed (2) with [reason]. */
fun reviewCertification(s: State, userId: String, passed: Boolean, reason: String? = null) {
    val auth = s.home.auth.getOrPut(userId) { mutableMapOf() }
    auth["realStatus"] = if (passed) 3 else 2
    auth["rejectReson"] = reason
    if (s.accounts.user(userId)?.role == "0") auth["personalRealStatus"] = if (passed) 3 else 2
}

fun certRoutes(s: State): List<Route> = listOf(
    Route("POST", "swallow-user/certification") { c ->
        val user = s.accounts.current(c)
        listOf("type", "name", "idCard", "job", "frontPhoto", "backPhoto", "handPhoto").forEach { c.need(it) }
        val id = s.nextId().toString()
        s.cert.person[user.userId] = fields(c.body) + ("id" to id)
        val person = c.need("type") == "0"
        s.home.auth.getOrPut(user.userId) { mutableMapOf() }.apply {
            put("userName", c.param("name")); put("idcard", c.param("idCard")); put("cardAddress", c.param("cardAddress"))
            put("sex", if (c.need("idCard").getOrNull(16)?.digitToIntOrNull()?.rem(2) == 0) "女" else "男")
            put("job", c.need("job").toInt())
            listOf("frontPhoto", "backPhoto", "handPhoto").forEach { put(it, pictureUrl(s, c.param(it))) }
            if (person) { put("realStatus", 1); put("personalRealStatus", 1) }
        }
        mapOf("id" to id)
    },
    Route("POST", "swallow-user/certification/corporate") { c ->
        val user = s.accounts.current(c)
        if (s.cert.person[user.userId]?.get("id") != c.need("id")) throw ApiError("400021", "请先提交法人信息")
        listOf("name", "code", "address", "industry", "businessLicense", "letterAuth").forEach { c.need(it) }
        s.cert.company[user.userId] = fields(c.body)
        s.home.auth.getValue(user.userId).putAll(
            mapOf(
                "realStatus" to 1, "companyName" to c.param("name"), "creditCode" to c.param("code"), "companyAddress" to c.param("address"),
                "industry" to c.need("industry").toInt(), "businessLicense" to pictureUrl(s, c.param("businessLicense")),
                "letterAuth" to pictureUrl(s, c.param("letterAuth")), "corporateCertificate" to pictureUrl(s, c.param("corporateCertificate"))
            )
        )
        true
    },
)
