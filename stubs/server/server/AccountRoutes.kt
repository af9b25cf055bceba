/*
 * The backend stand-in's accounts (see StandIn.kt): accounts and their identities (roles), sessions, the SMS codes and
 * picture captchas it issues and checks. Passwords are kept and compared as the app sends them (already encrypted).
 */
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** One identity: role "0" personal, "1" enterprise sub-account; [phone] is the account it belongs to. */
class User(val userId: String, val phone: String, var name: String, val role: String)

class Account(val phone: String, var password: String, val notaryId: String?) {
    val users = mutableListOf<User>()
}

class Accounts(private val s: State) {
    val accounts = LinkedHashMap<String, Account>()
    /** Session token → user id. */
    val sessions = HashMap<String, String>()
    /** Answers of the picture captchas issued and not yet used, the latest last. */
    val captchas = mutableListOf<String>()

    fun user(userId: String): User? = accounts.values.flatMap { it.users }.firstOrNull { it.userId == userId }

    fun register(phone: String, password: String, notaryId: String? = null): Account =
        Account(phone, password, notaryId).also {
            it.users += User(s.nextId().toString(), phone, phone, "0")
            accounts[phone] = it
        }

    /** Binds an enterprise sub-account to the account of [phone] (done by the enterprise, not by the app). */
    fun addCompanyRole(phone: String, name: String): User =
        User(s.nextId().toString(), phone, name, "1").also { accounts.getValue(phone).users += it }

    /** The user of the call's session (header `token`). */
    fun current(c: Call): User =
        c.headers["token"]?.let { sessions[it] }?.let { user(it) } ?: throw ApiError("500002", "登录已失效，请重新登录")

    fun signIn(user: User): Map<String, Any?> {
        val token = s.token()
        sessions[token] = user.userId
        return mapOf("token" to token, "userId" to user.userId, "phone" to user.phone, "userName" to user.name)
    }

    /** Checks and uses up the SMS code of [sendType] ("0" login, "1" register, "2" reset) sent to [phone]. */
    fun useSmsCode(sendType: String, phone: String, vcode: String) {
        if (s.codes["sms$sendType:$phone"] != vcode) throw ApiError("400011", "验证码错误")
        s.codes.remove("sms$sendType:$phone")
    }

    /** A sum of two digits, drawn as a PNG (digits in seven segments), its answer kept until used. */
    fun captcha(): String {
        val a = s.token(1).toInt(16) % 9 + 1
        val b = s.token(1).toInt(16) % 9 + 1
        val answer = (a + b).toString()
        captchas += answer
        println("[stand-in] captcha $a+$b: $answer")
        val text = "$a+$b=?"
        val image = BufferedImage(20 * text.length + 10, 40, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = java.awt.Color.DARK_GRAY
        text.forEachIndexed { i, ch -> glyph(ch).forEach { r -> g.fillRect(10 + 20 * i + r[0], 8 + r[1], r[2], r[3]) } }
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun glyph(ch: Char): List<IntArray> {
        val segments = listOf(
            intArrayOf(2, 0, 10, 2), intArrayOf(12, 2, 2, 10), intArrayOf(12, 14, 2, 10), intArrayOf(2, 24, 10, 2),
            intArrayOf(0, 14, 2, 10), intArrayOf(0, 2, 2, 10), intArrayOf(2, 12, 10, 2)
        )
        val on = when (ch) {
            '+' -> return listOf(intArrayOf(2, 12, 10, 2), intArrayOf(6, 8, 2, 10))
            '=' -> return listOf(intArrayOf(2, 9, 10, 2), intArrayOf(2, 15, 10, 2))
            '?' -> "abgd"
            else -> listOf("abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg")[ch - '0']
        }
        return on.map { segments[it - 'a'] }
    }
}

private fun phoneOf(c: Call): String = c.need("phone").also { if (!it.matches(Regex("1\\d{10}"))) throw ApiError("400012", "手机号格式错误") }

fun accountRoutes(s: State): List<Route> = listOf(
    Route("GET", "swallow-user/captcha") { _ -> mapOf("img" to s.accounts.captcha()) },
    Route("POST", "swallow-user/captcha/check") { c ->
        c.need("phoneNumber")
        if (c.need("code") !in s.accounts.captchas) throw ApiError("400013", "图形验证码错误")
        null
    },
    Route("POST", "swallow-user/sms/send") { c ->
        val phone = phoneOf(c)
        val sendType = c.need("sendType")
        val registered = phone in s.accounts.accounts
        if (sendType == "1" && registered) throw ApiError("400014", "该手机号已注册")
        if (sendType != "1" && !registered) throw ApiError("400015", "该手机号未注册")
        c.param("code")?.let { if (!s.accounts.captchas.remove(it)) throw ApiError("400013", "图形验证码错误") }
        s.issueCode("sms$sendType", phone)
        null
    },
    Route("POST", "swallow-user/register") { c ->
        val phone = phoneOf(c)
        val password = c.need("password")
        if (phone in s.accounts.accounts) throw ApiError("400014", "该手机号已注册")
        s.accounts.useSmsCode("1", phone, c.need("vcode"))
        s.accounts.register(phone, password, c.param("notaryId"))
        null
    },
    Route("POST", "swallow-user/login") { c ->
        val account = s.accounts.accounts[phoneOf(c)] ?: throw ApiError("400015", "该手机号未注册")
        val password = c.param("password")
        if (password != null) {
            if (password != account.password) throw ApiError("400016", "账号或密码错误")
        } else s.accounts.useSmsCode("0", account.phone, c.need("vcode"))
        s.accounts.signIn(account.users.first())
    },
    Route("POST", "swallow-user/password/reset") { c ->
        val account = s.accounts.accounts[phoneOf(c)] ?: throw ApiError("400015", "该手机号未注册")
        val password = c.need("password")
        s.accounts.useSmsCode("2", account.phone, c.need("vcode"))
        account.password = password
        null
    },
    Route("GET", "swallow-user/roles") { c ->
        val user = s.accounts.current(c)
        s.accounts.accounts.getValue(user.phone).users.map { mapOf("user_id" to it.userId, "role" to it.role, "name" to it.name) }
    },
    Route("GET", "swallow-user/role/{userId}") { c ->
        val user = s.accounts.current(c)
        val chosen = s.accounts.accounts.getValue(user.phone).users.firstOrNull { it.userId == c.vars["userId"] }
            ?: throw ApiError("403001", "无此身份")
        s.accounts.signIn(chosen)
    },
)
