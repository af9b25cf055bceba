/*
 * The backend stand-in's in-memory state (see StandIn.kt): what the app's server would keep. Each call of Routes.kt
 * reads and changes it; a test may read it (an issued SMS code) or set it (a certification passed) directly.
 */
package server

import com.google.gson.Gson
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Notary(val id: Int, val name: String)

data class Version(val operateSystem: String, val versionName: String, val updateContent: String, val downloadUrl: String)

data class Credential(val accessKeyId: String, val accessKeySecret: String, val securityToken: String, val expiration: String)

data class Certification(val certifyId: String, val name: String, val idCard: String, val job: String, var passed: Boolean = false)

class State(val baseUrl: String) {
    private val random = SecureRandom()
    private val gson = Gson()
    private var lastId = 0L

    /** Dictionary config: application (type1) → section (type2) → key → value (JSON text where the app parses on). */
    val dict = LinkedHashMap<String, MutableMap<String, MutableMap<String, String>>>()
    val notaries = mutableListOf<Notary>()
    val versions = mutableListOf<Version>()
    /** Files served for download, by path (no leading '/'). */
    val files = LinkedHashMap<String, ByteArray>()
    /** Multipart uploads in progress (Storage.kt), by upload id. */
    val uploads = LinkedHashMap<String, Upload>()
    /** STS credentials issued, by access key id. */
    val credentials = LinkedHashMap<String, Credential>()
    /** Attestation (evidence) records by attestationId: the fields the app sent, then its updates. */
    val attestations = LinkedHashMap<String, MutableMap<String, Any?>>()
    val certifications = LinkedHashMap<String, Certification>()
    /** SMS codes and captchas issued, by "kind:key". */
    val codes = HashMap<String, String>()
    val accounts = Accounts(this)
    val accountPage = AccountPage(this)
    val home = HomeState()
    val cert = CertState()
    val kol = KolState(this)
    val evidenceTab = EvidenceTab()
    val orders = Orders()
    val chain = Chain()

    init {
        seed()
    }

    fun nextId(): Long = ++lastId

    fun token(bytes: Int = 16): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** Issues an SMS code or captcha; a phone can't get it here, so it is printed. */
    fun issueCode(kind: String, key: String, length: Int = 6): String {
        val code = (1..length).map { random.nextInt(10) }.joinToString("")
        codes["$kind:$key"] = code
        println("[stand-in] $kind for $key: $code")
        return code
    }

    fun issueCredential(): Credential {
        val expires = Date(System.currentTimeMillis() + 3600_000)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val credential = Credential("STS." + token(8), token(16), token(32), format.format(expires))
        // Expiry is recorded but never checked: storage() accepts any issued key at any time,
        // unlike OSS, OBS and S3, which refuse an expired STS token.
        credentials[credential.accessKeyId] = credential
        return credential
    }

    /** Publishes an app package: stored for download and offered by the version call. */
    fun publishVersion(operateSystem: String, versionName: String, updateContent: String, apk: ByteArray): Version {
        val path = "files/baoquan_$versionName.apk"
        files[path] = apk
        return Version(operateSystem, versionName, updateContent, baseUrl + path).also { versions += it }
    }

    fun section(app: String, type2: String): MutableMap<String, String> =
        dict.getOrPut(app) { LinkedHashMap() }.getOrPut(type2) { LinkedHashMap() }

    private fun json(vararg pairs: Pair<String, Any?>): String = gson.toJson(mapOf(*pairs))

    /** The deployment as the app first finds it: application "shimakaze", its dictionary and notaries. */
    private fun seed() {
        val app = "shimakaze"
        notaries += Notary(1, "杭州市西湖公证处")
        notaries += Notary(2, "深圳市前海公证处")
        // the templates at the paths the app names (LegalLicensePresenter) and the dictionary points at
        val corporate = "staging/trust/uploads/templates/企业实名委托书模板.doc"
        val bailment = "staging/trust/20221027/templates/授权委托书模板.doc"
        files[corporate] = "企业实名委托书".toByteArray()
        for (path in listOf(bailment, "front/file/4b53561d-2b34-45cb-b92c-ca7ee1b7d60a.doc",
            "front/file/a7211d59-2325-42fa-b053-bad073f4c38e.doc", "front/file/52e505e6-f811-4de4-ac09-4e234b2613bf.doc")) {
            files[path] = "授权委托书".toByteArray()
        }
        // the agreements' pages, at the addresses the dictionary's platform files give
        files["front/agreement.html"] = "<html><body>平台服务协议</body></html>".toByteArray()
        files["front/privacy.html"] = "<html><body>隐私政策</body></html>".toByteArray()
        section(app, "system").putAll(mapOf("applicationName" to app, "phoneNumber" to "400-800-0000"))
        section(app, "frontPlatformInfo").putAll(
            mapOf(
                "platformName" to "尚存",
                "basicInfo" to json("platformName" to "尚存", "appName" to "尚存", "telephone" to "400-800-0000", "workTime" to "工作日 09:00-18:00"),
                "files" to json(
                    "corporateCertificate" to mapOf("imgName" to "企业实名委托书模板.doc", "imgUrl" to baseUrl + corporate),
                    "bailmentDownloadLink" to mapOf("imgName" to "授权委托书模板.doc", "imgUrl" to baseUrl + bailment)
                ),
                "platformFile" to json("agreement" to baseUrl + "front/agreement.html", "privacyOne" to baseUrl + "front/privacy.html"),
                "imgList" to json("title" to "尚存"),
                "price" to json("appPhotographPrice" to "1", "appVideoPrice" to "3", "appAudioPrice" to "2", "appScreenPrice" to "3", "notarizationService" to "200")
            )
        )
        section(app, "pay").putAll(mapOf("alipay" to "1", "wechat" to "1"))
        section(app, "notary").putAll(
            mapOf("info" to json("id" to notaries[0].id, "name" to notaries[0].name, "fullName" to notaries[0].name, "consultationPhone" to "0571-8000-0000", "officeTime" to "工作日 09:00-17:00"))
        )
        section(app, "cloud").putAll(
            mapOf("oss" to json("endpoint" to baseUrl.trimEnd('/'), "ak" to "", "sk" to "", "bucketName" to "evidence-bucket", "region" to "cn-east-3"))
        )
    }
}
