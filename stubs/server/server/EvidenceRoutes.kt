/*
 * The backend stand-in's evidence calls (EvidenceApi, see StandIn.kt): the signed-in user's info read before a
 * submission. The attestation itself is CommonApi's `swallow/attestation/site` (Routes.kt).
 */
package server

fun evidenceRoutes(s: State): List<Route> = listOf(
    Route("GET", "swallow-user/user/info") { c ->
        val user = s.accounts.current(c)
        mapOf("userId" to user.userId, "phone" to user.phone, "userName" to user.name)
    },
)
