/*
 * The backend stand-in's evidence tab (EvidenceApi lists and detail, PayApi, see StandIn.kt): the attestations that
 * `swallow/attestation/site` created, listed by kind and page (completed once their file is uploaded, i.e. `ossUrl`
 * set), photos grouped by `parentId`; paid from the user's balance at the dictionary's prices; certificates and
 * evidence zips made on request and stored for download.
 */
package server

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The evidence tab's state: balances by user id (a test or a recharge sets them). */
class EvidenceTab {
    val balances = HashMap<String, Int>()
}

private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

private fun mine(s: State, c: Call): List<MutableMap<String, Any?>> {
    val user = s.accounts.current(c)
    return s.attestations.values.filter { it["userId"] == user.userId }.sortedByDescending { it["id"] as Long }
}

private fun completed(r: Map<String, Any?>) = r["ossUrl"] != null

/** Where the uploaded file is downloaded: the stored object (bucket/key) of its `ossUrl`. */
private fun fileUrl(s: State, r: Map<String, Any?>): String? = (r["ossUrl"] as String?)?.let { key ->
    if (key.startsWith("http")) key else s.files.keys.firstOrNull { it == key || it.substringAfter('/') == key }?.let { s.baseUrl + it }
}

private fun payStatus(r: Map<String, Any?>) = r["payStatus"] as String? ?: "0"

private fun row(s: State, r: Map<String, Any?>): MutableMap<String, Any?> = linkedMapOf(
    "id" to r["id"].toString(), "attestationId" to r["attestationId"], "evidenceType" to r["evidenceType"],
    "fileName" to r["fileName"], "fileLabel" to r["fileLabel"], "evidenceLocation" to r["evidenceLocation"],
    "submitTime" to r["submitTime"], "payStatus" to payStatus(r), "evidenceDeviceId" to r["evidenceDeviceId"],
    "thumbnailOssUrl" to if (r["evidenceType"] == "1") fileUrl(s, r) else null
)

private fun page(c: Call, rows: List<Map<String, Any?>>): Map<String, Any?> {
    val current = c.param("current")?.toIntOrNull() ?: 1
    val limit = c.param("limit")?.toIntOrNull() ?: 10
    val list = rows.drop((current - 1) * limit).take(limit)
    return mapOf("total" to rows.size, "count" to list.size, "hasNextPage" to (current * limit < rows.size), "list" to list)
}

private fun price(s: State, type: Any?): Int {
    val prices = com.google.gson.JsonParser.parseString(s.section("shimakaze", "frontPlatformInfo")["price"]).asJsonObject
    val key = when (type) { "1" -> "appPhotographPrice"; "2" -> "appVideoPrice"; "3" -> "appAudioPrice"; else -> "appScreenPrice" }
    return prices.get(key).asString.toInt()
}

/** Pays [records] from the user's balance, all or none. */
private fun pay(s: State, c: Call, records: List<MutableMap<String, Any?>>) {
    val user = s.accounts.current(c)
    if (records.isEmpty()) throw ApiError("400001", "缺少参数：list")
    records.forEach {
        if (it["userId"] != user.userId) throw ApiError("404001", "存证记录不存在")
        if (payStatus(it) != "0") throw ApiError("400021", "证据已支付：${it["attestationId"]}")
    }
    val total = records.sumOf { price(s, it["evidenceType"]) }
    val balance = s.evidenceTab.balances[user.userId] ?: 0
    if (total > balance) throw ApiError("400022", "余额不足")
    s.evidenceTab.balances[user.userId] = balance - total
    records.forEach { it["payStatus"] = "1" }
}

private fun record(s: State, c: Call, id: String): MutableMap<String, Any?> {
    val user = s.accounts.current(c)
    return s.attestations[id]?.takeIf { it["userId"] == user.userId } ?: throw ApiError("404001", "存证记录不存在")
}

/** A one-page PDF listing the record, stored for download; its address. */
internal fun certificate(s: State, r: Map<String, Any?>): String {
    val path = "files/certificates/${r["attestationId"]}.pdf"
    val text = "BaoQuan ${r["attestationId"]} SHA-256 ${r["fileHash"]} ${r["submitTime"]}"
    val stream = "BT /F1 10 Tf 40 800 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    s.files[path] = out.toString().toByteArray()
    return s.baseUrl + path
}

/** The evidence zip: the record's facts and, once paid, its certificate; stored for download, its address. */
private fun zip(s: State, r: Map<String, Any?>): String {
    val path = "files/zips/${r["attestationId"]}.zip"
    val bytes = ByteArrayOutputStream()
    ZipOutputStream(bytes).use { zip ->
        zip.putNextEntry(ZipEntry("证据信息.txt"))
        zip.write(r.entries.joinToString("\n") { "${it.key}: ${it.value}" }.toByteArray())
        s.files["files/certificates/${r["attestationId"]}.pdf"]?.let {
            zip.putNextEntry(ZipEntry("证书.pdf"))
            zip.write(it)
        }
    }
    s.files[path] = bytes.toByteArray()
    return s.baseUrl + path
}

/** The evidence zip of an online record whose media the detail call made: the media and the record's facts; its address. */
private fun onlineZip(s: State, c: Call, no: String): String {
    val r = s.chain.online.getValue(no).takeIf { it["userId"] == s.accounts.current(c).userId } ?: throw ApiError("404001", "存证记录不存在")
    if (c.param("evidenceExtCode") != sha256("code:$no").take(4)) throw ApiError("400024", "提取码错误")
    val media = s.files["files/online/$no.mp4"] ?: throw ApiError("404001", "存证记录不存在")
    val bytes = ByteArrayOutputStream()
    ZipOutputStream(bytes).use { zip ->
        zip.putNextEntry(ZipEntry("证据信息.txt"))
        zip.write(r.entries.joinToString("\n") { "${it.key}: ${it.value}" }.toByteArray())
        zip.putNextEntry(ZipEntry("$no.mp4"))
        zip.write(media)
    }
    s.files["files/zips/$no.zip"] = bytes.toByteArray()
    return s.baseUrl + "files/zips/$no.zip"
}

fun evidenceTabRoutes(s: State): List<Route> = listOf(
    Route("POST", "swallow/attestation/site/list") { c ->
        val done = c.need("type") == "1"
        val type = c.param("evidenceType")?.takeIf { it.isNotEmpty() }
        val keyword = c.param("labelOrLocation")?.takeIf { it.isNotEmpty() }
        page(c, mine(s, c).filter { completed(it) == done && (type == null || it["evidenceType"] == type) }
            .filter { keyword == null || listOf(it["fileLabel"], it["evidenceLocation"]).any { v -> (v as String?)?.contains(keyword) == true } }
            .map { row(s, it) })
    },
    Route("POST", "swallow/attestation/site/parent/list") { c ->
        val photos = mine(s, c).filter { completed(it) && it["evidenceType"] == "1" }
        val parentId = c.param("parentId")
        if (parentId != null) {
            page(c, photos.filter { it["id"].toString() == parentId || it["parentId"] == parentId }.map { row(s, it) })
        } else {
            page(c, photos.filter { it["parentId"] == null }.map { head ->
                val group = photos.filter { it["parentId"] == head["id"].toString() }
                row(s, head).apply {
                    if (group.isNotEmpty()) put("sum", group.size.toString())
                    put("waitPayNum", (group + head).count { payStatus(it) == "0" }.toString())
                }
            })
        }
    },
    Route("GET", "swallow/attestation/site/detail/{attestationId}") { c ->
        val r = record(s, c, c.vars.getValue("attestationId"))
        val paid = payStatus(r) != "0"
        r.filterKeys { it != "userId" }.toMutableMap().apply {
            put("fileUrl", fileUrl(s, r))
            put("sign", sha256("sign:${r["fileHash"]}:${r["attestationId"]}"))
            put("baoquanNo", r["attestationId"])
            put("baoquanTime", r["submitTime"])
            put("pdfUrl", if (paid) certificate(s, r) else null)
            if (r["evidenceType"] != "1") {
                put("evidenceExtUrl", s.baseUrl + "share/${r["attestationId"]}")
                put("evidenceExtCode", sha256("code:${r["attestationId"]}").take(4))
            }
        }
    },
    Route("GET", "swallow/attestation/access/zip/{no}") { c ->
        val no = c.vars.getValue("no")
        if (s.chain.online.containsKey(no)) return@Route listOf(mapOf("ano" to no, "completeFileOss" to onlineZip(s, c, no)))
        val r = record(s, c, no)
        listOf(mapOf("ano" to r["attestationId"], "completeFileOss" to zip(s, r)))
    },
    Route("POST", "swallow/attestation/pay/batch") { c ->
        val ids = c.body.getAsJsonArray("list")?.map { it.asString } ?: emptyList()
        pay(s, c, ids.map { record(s, c, it) })
        null
    },
    Route("POST", "swallow/attestation/pay/{attestationId}") { c ->
        pay(s, c, listOf(record(s, c, c.vars.getValue("attestationId"))))
        null
    },
)

/** The time of a submission as the app shows it. */
fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date())
