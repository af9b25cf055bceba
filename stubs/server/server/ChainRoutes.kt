/*
 * The backend stand-in's blockchain and online evidence (EvidenceApi access/online calls, PayApi balance, see
 * StandIn.kt): chain records the app submits (uploaded files with their SHA-256, or a name and a hash), paid from the
 * user's balance at [Chain.price] a file when submitted; online records (made on the web platform, so a test adds
 * them) by kind, whose failed ones may be retried once; details, labels, certificates and evidence zips.
 */
package server

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Chain and online records by number (`no` / `attNo`), and the price of one chain file. */
class Chain {
    val records = LinkedHashMap<String, MutableMap<String, Any?>>()
    val online = LinkedHashMap<String, MutableMap<String, Any?>>()
    var price = 2

    /** An online record of [userId] as the web platform leaves it: kind "1" e-commerce, "2" short video, "0" web page. */
    fun addOnline(s: State, userId: String, kind: String, name: String, label: String, status: String, errorMsg: String? = null): String {
        val no = "OL%08d".format(s.nextId())
        val type = when (kind) { "1" -> "6"; "2" -> "7"; else -> "5" }
        online[no] = linkedMapOf(
            "attNo" to no, "userId" to userId, "evidenceKind" to kind.toInt(), "evidenceType" to type,
            "evidenceTypeCN" to when (kind) { "1" -> "电商取证"; "2" -> "短视频取证"; else -> "网页取证" },
            "name" to name, "fileLabel" to label, "submitTime" to now(), "status" to status, "retried" to 0,
            "url" to "${s.baseUrl}web/$no", "publisher" to if (kind == "2") "发布者$no" else null, "errorMsg" to errorMsg
        )
        return no
    }
}

private fun hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

private fun page(c: Call, rows: List<Map<String, Any?>>): Map<String, Any?> {
    val current = c.param("pageNum")?.toIntOrNull() ?: 1
    val size = c.param("pageSize")?.toIntOrNull() ?: 10
    val list = rows.drop((current - 1) * size).take(size)
    return mapOf("total" to rows.size, "count" to list.size, "hasNextPage" to (current * size < rows.size), "list" to list)
}

private fun matches(keyword: String?, vararg values: Any?) = keyword.isNullOrEmpty() || values.any { (it as String?)?.contains(keyword) == true }

private fun mineOf(s: State, c: Call, records: Map<String, MutableMap<String, Any?>>): List<MutableMap<String, Any?>> {
    val user = s.accounts.current(c)
    return records.values.filter { it["userId"] == user.userId }.reversed()
}

/** Pays [count] chain files from the balance, or refuses. */
private fun payChain(s: State, c: Call, count: Int) {
    if (c.need("payChannel") != "2") throw ApiError("400023", "不支持的支付方式")
    val user = s.accounts.current(c)
    val balance = s.evidenceTab.balances[user.userId] ?: 0
    if (count * s.chain.price > balance) throw ApiError("400022", "余额不足")
    s.evidenceTab.balances[user.userId] = balance - count * s.chain.price
}

private fun addChain(s: State, c: Call, type: String, name: String, hash: String, files: List<Map<String, Any?>>): MutableMap<String, Any?> {
    val no = "CA%08d".format(s.nextId())
    return linkedMapOf<String, Any?>(
        "no" to no, "attestationType" to type, "userId" to s.accounts.current(c).userId, "name" to name,
        "label" to c.param("label").orEmpty(), "fileHash" to hash, "files" to files, "submitTime" to now(), "payStatus" to "1"
    ).also { s.chain.records[no] = it }
}

/** The stored upload of [objectKey] (bucket/key). */
private fun stored(s: State, objectKey: String?): ByteArray? = s.files.entries.firstOrNull { it.key == objectKey || it.key.substringAfter('/') == objectKey }?.value

private fun detail(s: State, c: Call, no: String): Map<String, Any?> {
    val user = s.accounts.current(c)
    s.chain.records[no]?.takeIf { it["userId"] == user.userId }?.let { r ->
        @Suppress("UNCHECKED_CAST") val files = r["files"] as List<Map<String, Any?>>
        return linkedMapOf(
            "id" to no, "no" to no, "attestationType" to r["attestationType"],
            "attestationTypeCN" to if (r["attestationType"] == "8") "hash存证" else "文件存证", "name" to r["name"],
            "fileSize" to files.sumOf { (it["size"] as String).toLong() }.toString(), "fileLabel" to r["label"], "fileHash" to r["fileHash"],
            "sign" to hex("sign:${r["fileHash"]}:$no".toByteArray()), "submitTime" to r["submitTime"], "baoquanTime" to r["submitTime"],
            "evidenceExtCode" to hex("code:$no".toByteArray()).take(4),
            "pdfUrl" to certificate(s, mapOf("attestationId" to no, "fileHash" to r["fileHash"], "submitTime" to r["submitTime"]))
        )
    }
    val r = s.chain.online[no]?.takeIf { it["userId"] == user.userId && it["status"] == "4" } ?: throw ApiError("404001", "存证记录不存在")
    val path = "files/online/$no.mp4"
    s.files.getOrPut(path) { "在线取证 $no".toByteArray() }
    return linkedMapOf(
        "id" to no, "no" to no, "attestationType" to r["evidenceType"], "attestationTypeCN" to r["evidenceTypeCN"],
        "name" to r["name"], "fileLabel" to r["fileLabel"], "fileHash" to hex(s.files.getValue(path)), "url" to r["url"],
        "fileUrl" to s.baseUrl + path, "fileSize" to s.files.getValue(path).size.toString(), "submitTime" to r["submitTime"],
        "baoquanTime" to r["submitTime"], "sign" to hex("sign:$no".toByteArray()), "evidenceExtCode" to hex("code:$no".toByteArray()).take(4),
        "pdfUrl" to certificate(s, mapOf("attestationId" to no, "fileHash" to hex(s.files.getValue(path)), "submitTime" to r["submitTime"]))
    )
}

/** The zip of a file evidence: its files as uploaded and a list of their hashes. */
private fun zip(s: State, c: Call): Raw {
    val no = c.vars.getValue("no")
    val r = s.chain.records[no] ?: throw ApiError("404001", "存证记录不存在")
    if (c.param("evidenceExtCode") != hex("code:$no".toByteArray()).take(4)) throw ApiError("400024", "提取码错误")
    @Suppress("UNCHECKED_CAST") val files = r["files"] as List<Map<String, Any?>>
    val bytes = ByteArrayOutputStream()
    ZipOutputStream(bytes).use { zip ->
        zip.putNextEntry(ZipEntry("哈希.txt"))
        zip.write(files.joinToString("\n") { "${(it["path"] as String).substringAfterLast('/')}: ${it["hash"]}" }.toByteArray())
        files.forEach { f ->
            stored(s, f["objectKey"] as String?)?.let { zip.putNextEntry(ZipEntry((f["path"] as String).substringAfterLast('/'))); zip.write(it) }
        }
    }
    return Raw(bytes.toByteArray(), "application/zip")
}

fun chainRoutes(s: State): List<Route> = listOf(
    Route("GET", "swallow/attestation/access/list") { c ->
        val type = c.need("attestationType")
        val keyword = c.param("keyword")
        page(c, mineOf(s, c, s.chain.records).filter { it["attestationType"] == type && matches(keyword, it["name"], it["label"]) }
            .map { it.filterKeys { k -> k != "userId" && k != "files" } })
    },
    Route("GET", "swallow/attestation/access/detail") { c -> detail(s, c, c.need("ano")) },
    Route("POST", "swallow/attestation/access/file") { c ->
        val files = c.body.getAsJsonArray("fileHashList")?.map { it.asJsonObject } ?: throw ApiError("400001", "缺少参数：fileHashList")
        if (files.isEmpty()) throw ApiError("400001", "缺少参数：fileHashList")
        val list = files.map { f ->
            val key = f.get("objectKey").asString
            val bytes = stored(s, key) ?: throw ApiError("404002", "文件未上传：$key")
            if (hex(bytes) != f.get("hash").asString) throw ApiError("400025", "文件哈希不符：$key")
            mapOf("path" to f.get("path").asString, "objectKey" to key, "hash" to f.get("hash").asString, "size" to f.get("size").asString)
        }
        payChain(s, c, list.size)
        val name = (list[0]["path"] as String).substringAfterLast('/') + if (list.size > 1) " 等${list.size}个文件" else ""
        addChain(s, c, "0", name, list.joinToString(",") { it["hash"] as String }, list)["no"]
    },
    Route("POST", "swallow/attestation/access/hash") { c ->
        val entry = c.body.getAsJsonObject("fileHash")?.entrySet()?.singleOrNull() ?: throw ApiError("400001", "缺少参数：fileHash")
        if (!entry.key.matches(Regex("[a-z0-9]{64}"))) throw ApiError("400026", "文件哈希格式错误")
        payChain(s, c, 1)
        addChain(s, c, "8", entry.value.asString, entry.key, emptyList())["no"]
    },
    Route("PUT", "swallow/attestation/access/label/{id}") { c ->
        val r = s.chain.records[c.vars.getValue("id")]?.takeIf { it["userId"] == s.accounts.current(c).userId } ?: throw ApiError("404001", "存证记录不存在")
        r["label"] = c.param("fileLabel").orEmpty()
        null
    },
    Route("PUT", "swallow/attestation/online/label/{id}") { c ->
        val r = s.chain.online[c.vars.getValue("id")]?.takeIf { it["userId"] == s.accounts.current(c).userId } ?: throw ApiError("404001", "存证记录不存在")
        r["fileLabel"] = c.param("evidenceLabel").orEmpty()
        null
    },
    Route("GET", "swallow/attestation/zip/{no}") { c -> zip(s, c) },
    Route("GET", "shimakaze/attestation/zip/{no}") { c -> zip(s, c) },
    Route("POST", "swallow/attestation/online/list") { c ->
        val kind = c.need("evidenceKind").toInt()
        val keyword = c.param("keyword")
        page(c, mineOf(s, c, s.chain.online).filter { it["evidenceKind"] == kind && matches(keyword, it["name"], it["fileLabel"]) }
            .map { it.filterKeys { k -> k != "userId" } })
    },
    Route("POST", "swallow/attestation/online/retry") { c ->
        val r = s.chain.online[c.need("attNo")]?.takeIf { it["userId"] == s.accounts.current(c).userId } ?: throw ApiError("404001", "存证记录不存在")
        if (r["status"] !in listOf("5", "6", "7")) throw ApiError("400027", "该取证未失败")
        if (r["retried"] == 1) throw ApiError("400028", "本条记录已经重试过")
        r["status"] = "1"
        r["retried"] = 1
        r["errorMsg"] = null
        null
    },
    Route("GET", "swallow-user/account/price/info") { c ->
        mapOf("balance" to (s.evidenceTab.balances[s.accounts.current(c).userId] ?: 0).toString(), "chainPrice" to s.chain.price.toString())
    },
)
