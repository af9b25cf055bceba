/*
 * The backend stand-in's calls of the home tab and the capture screens (HomeApi): server time, the scanned app code,
 * the signed-in user's certification state and the KOL check, for the user of the call's session (Accounts).
 */
package server

/** What the stand-in keeps for the home tab: each session's certification state, the app codes scanned. */
class HomeState {
    /** Certification state by user id: realStatus, kolStatus (AuthModel's fields); none yet means not certified. */
    val auth = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** App codes posted from the QR scanner, with the user id of who scanned them. */
    val scanned = mutableListOf<Pair<String, String>>()
}

fun homeRoutes(s: State): List<Route> = listOf(
    Route("GET", "swallow/system/time") { _ -> System.currentTimeMillis() },
    Route("POST", "swallow/scan/result") { c ->
        s.home.scanned += c.need("id") to s.accounts.current(c).userId
        null
    },
    Route("GET", "swallow-user/auth/info") { c -> auth(s, c) },
    Route("GET", "swallow-user/kol/check") { c ->
        when (auth(s, c)["kolStatus"]) {
            2 -> null
            1 -> throw ApiError("400011", "您已申请成为KOL，认证审核中")
            else -> throw ApiError("400010", "您还不是KOL，请先申请")
        }
    },
)

/** The certification state of the session's user: userType is its role ("0" personal, "1" enterprise). */
private fun auth(s: State, c: Call): Map<String, Any?> {
    val user = s.accounts.current(c)
    return mapOf("userType" to user.role, "realStatus" to 0, "kolStatus" to 0) + (s.home.auth[user.userId] ?: emptyMap())
}
