/*
 * The backend stand-in's calls of the home tab and the capture screens (HomeApi): server time, the scanned app code,
 * the signed-in user's certification state and the KOL check. Users are known by their session token (header "token").
 */
package server

/** What the stand-in keeps for the home tab: each session's certification state, the app codes scanned. */
class HomeState {
    /** Certification state by session token: userType, realStatus, kolStatus (AuthModel's fields). */
    val auth = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** App codes posted from the QR scanner, with the token of who scanned them. */
    val scanned = mutableListOf<Pair<String, String>>()
}

fun homeRoutes(s: State): List<Route> = listOf(
    Route("GET", "swallow/system/time") { _ -> System.currentTimeMillis() },
    Route("POST", "swallow/scan/result") { c ->
        s.home.scanned += c.need("id") to session(s, c)
        null
    },
    Route("GET", "swallow-user/auth/info") { c -> s.home.auth.getValue(session(s, c)) },
    Route("GET", "swallow-user/kol/check") { c ->
        when (s.home.auth.getValue(session(s, c))["kolStatus"]) {
            2 -> null
            1 -> throw ApiError("400011", "您已申请成为KOL，认证审核中")
            else -> throw ApiError("400010", "您还不是KOL，请先申请")
        }
    },
)

/** The caller's session token; an unknown one is answered "500002" (the app signs out). */
private fun session(s: State, c: Call): String =
    c.headers["token"]?.takeIf { it in s.home.auth } ?: throw ApiError("500002", "登录已失效，请重新登录")
