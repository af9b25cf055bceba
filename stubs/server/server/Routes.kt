/*
 * The backend stand-in's one table of calls (see StandIn.kt), at the paths of the app's Retrofit interfaces and of the
 * STS and download addresses it names. Each answer is computed from the request and the State.
 */
package server

import com.google.gson.JsonParser

fun routes(s: State): List<Route> = listOf(
    // CommonApi
    Route("GET", "swallow/app/version/new") { c -> s.versions.lastOrNull { it.operateSystem == c.need("operateSystem") } },
    Route("GET", "swallow/sts/huaweiyun/oss") { _ -> huaweiSts(s) },
    Route("GET", "shimakaze/sts/huaweiyun/oss") { _ -> huaweiSts(s) },
    Route("GET", "swallow/sts/aliyun/oss") { _ -> mapOf("sts" to s.issueCredential()) },
    Route("GET", "shimakaze/sts/aliyun/oss") { _ -> mapOf("sts" to s.issueCredential()) },
    Route("GET", "swallow/sts/oss") { _ -> standardSts(s) },
    Route("GET", "shimakaze/sts/oss") { _ -> standardSts(s) },
    Route("GET", "shimakaze/dict") { c -> dict(s, c) },
    Route("POST", "shimakaze/dict/list") { c ->
        val app = s.dict[c.need("type1")] ?: throw ApiError("404001", "应用不存在：${c.param("type1")}")
        val types = c.body.getAsJsonArray("type2List")?.map { it.asString } ?: throw ApiError("400001", "缺少参数：type2List")
        types.filter { it in app }.associateWith { app.getValue(it) }
    },
    Route("GET", "shimakaze/notary/list") { _ -> s.notaries },
    Route("GET", "shimakaze/notary/name") { _ ->
        val app = s.section("shimakaze", "system")["applicationName"] ?: "shimakaze"
        val id = s.section(app, "notary")["info"]?.let { JsonParser.parseString(it).asJsonObject.get("id")?.asInt }
        s.notaries.firstOrNull { it.id == id } ?: throw ApiError("404001", "未配置公证处")
    },
    Route("POST", "swallow/attestation/site") { c ->
        c.need("evidenceType")
        c.need("fileHash")
        c.need("fileLabel")
        val id = s.nextId()
        val attestationId = "BQ%08d".format(id)
        s.attestations[attestationId] = c.body.entrySet().associateTo(LinkedHashMap<String, Any?>()) { it.key to c.param(it.key) }
            .apply { put("id", id); put("attestationId", attestationId); put("userId", c.headers["token"]?.let { s.accounts.sessions[it] }); put("submitTime", now()) }
        mapOf("attestationId" to attestationId, "id" to id)
    },
    Route("PUT", "swallow/attestation/site/info/{attestationId}") { c ->
        val record = s.attestations[c.vars.getValue("attestationId")] ?: throw ApiError("404001", "存证记录不存在")
        c.body.keySet().forEach { record[it] = c.param(it) }
        null
    },

    // CertificationApi
    Route("POST", "swallow-user/personal/ali/certify") { c ->
        val idCard = c.need("idCard")
        if (!idCard.matches(Regex("\\d{17}[\\dXx]"))) throw ApiError("400002", "身份证号格式错误")
        val certification = Certification(s.token(), c.need("name"), idCard, c.param("job") ?: "")
        s.certifications[certification.certifyId] = certification
        mapOf("certifyId" to certification.certifyId, "shortUrl" to s.baseUrl + "certify/" + certification.certifyId)
    },
    Route("GET", "swallow-user/personal/ali/query") { c ->
        val certification = s.certifications[c.need("certifyId")] ?: throw ApiError("404001", "认证记录不存在")
        // Here a certification passes only when a test sets passed on its Certification in State,
        // because no face or identity check is made. A real verification's result comes from the
        // person's own check.
        if (!certification.passed) throw ApiError("400003", "实名认证未通过")
        reviewCertification(s, s.accounts.current(c).userId, true)
        mapOf("certifyId" to certification.certifyId, "passed" to true)
    },

    *accountRoutes(s).toTypedArray(),
    *evidenceRoutes(s).toTypedArray(),
    *accountPageRoutes(s).toTypedArray(),
    *homeRoutes(s).toTypedArray(),
    *certRoutes(s).toTypedArray(),
    *kolRoutes(s).toTypedArray(),
    *evidenceTabRoutes(s).toTypedArray(),
    *payRoutes(s).toTypedArray(),
    *chainRoutes(s).toTypedArray(),

    // Downloads: any stored file, by its path
    Route("GET", "*") { c -> s.files[c.path]?.let { Raw(it) } ?: throw ApiError("404000", "接口不存在：GET /${c.path}", 404) },
)

private fun huaweiSts(s: State): Map<String, Any> = s.issueCredential().let {
    mapOf(
        "bucketName" to "evidence-bucket", "privateBucketName" to "baoquan-v1",
        "sts" to mapOf("access" to it.accessKeyId, "secret" to it.accessKeySecret, "securitytoken" to it.securityToken, "expiresAt" to it.expiration)
    )
}

private fun standardSts(s: State): Map<String, Any> = s.issueCredential().let {
    mapOf(
        "accessKeyId" to it.accessKeyId, "accessKeySecret" to it.accessKeySecret, "securityToken" to it.securityToken,
        "expiration" to it.expiration, "endpoint" to s.baseUrl.trimEnd('/'), "region" to "cn-east-3",
        "bucketName" to "evidence-bucket", "privateBucketName" to "baoquan-v1"
    )
}

/** `shimakaze/dict`: with `key`, that value; else the sections asked for (`type2`, or all) of application `type1`. */
private fun dict(s: State, c: Call): Any {
    val app = s.dict[c.need("type1")] ?: throw ApiError("404001", "应用不存在：${c.param("type1")}")
    val type2 = c.param("type2")
    val key = c.param("key") ?: return if (type2 == null) app else mapOf(type2 to (app[type2] ?: emptyMap<String, String>()))
    return app[c.need("type2")]?.get(key) ?: throw ApiError("404001", "字典项不存在：$type2.$key")
}
