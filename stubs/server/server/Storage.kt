/*
 * The cloud storage part of the backend stand-in (see StandIn.kt): the S3-style REST calls that the Aliyun OSS and
 * Huawei OBS SDKs and the local strategy's S3 client make (plain upload, multipart upload: initiate, part, list, complete,
 * abort), with path-style addresses `/{bucket}/{key}`. Stored objects go to State.files, so they download like any file.
 * A request signed with an access key the stand-in didn't issue is refused as the real services refuse it.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.TreeMap
import kotlin.concurrent.thread

/** A multipart upload in progress: its object path and the parts received, by number. */
class Upload(val path: String, val parts: TreeMap<Int, ByteArray> = TreeMap())

val buckets = setOf("evidence-bucket", "baoquan-v1", "baoquan-p1")

fun storageRoutes(s: State): List<Route> = buckets.flatMap { bucket -> objectRoutes(s, "$bucket/*") }

private fun objectRoutes(s: State, pattern: String): List<Route> = listOf(
    Route("PUT", pattern) { c ->
        storage(s, c) { path ->
            val uploadId = c.query["uploadId"]
            if (uploadId == null) {
                s.files[path] = c.bytes
            } else {
                val upload = s.uploads[uploadId]?.takeIf { it.path == path } ?: return@storage noSuchUpload(c)
                // Any integer is accepted as a part number here, whereas S3 refuses part numbers
                // outside 1 to 10000.
                upload.parts[c.query["partNumber"]?.toIntOrNull() ?: return@storage error(c, 400, "InvalidArgument", "Part number must be an integer")] = c.bytes
            }
            Raw(ByteArray(0), headers = mapOf("ETag" to etag(c.bytes)))
        }
    },
    Route("POST", pattern) { c ->
        storage(s, c) { path ->
            val uploadId = c.query["uploadId"]
            when {
                "uploads" in c.query -> {
                    val id = s.token()
                    s.uploads[id] = Upload(path)
                    xml("InitiateMultipartUploadResult", "Bucket" to bucket(path), "Key" to key(path), "UploadId" to id)
                }
                uploadId != null -> {
                    val upload = s.uploads[uploadId]?.takeIf { it.path == path } ?: return@storage noSuchUpload(c)
                    val numbers = Regex("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").findAll(c.bytes.toString(Charsets.UTF_8)).map { it.groupValues[1].toInt() }.toList()
                    // Parts are joined in the listed order, even when that order is not ascending
                    // or a number repeats. Their ETags and sizes are not checked. S3 refuses these
                    // cases with InvalidPartOrder, InvalidPart or EntityTooSmall.
                    if (numbers.isEmpty() || numbers.any { it !in upload.parts }) return@storage error(c, 400, "InvalidPart", "One or more of the specified parts could not be found.")
                    val bytes = numbers.fold(ByteArray(0)) { all, n -> all + upload.parts.getValue(n) }
                    s.files[path] = bytes
                    s.uploads.remove(uploadId)
                    // The ETag here is the MD5 of the whole joined object. S3 gives a multipart
                    // object the MD5 of the part digests with a "-count" suffix.
                    xml("CompleteMultipartUploadResult", "Location" to s.baseUrl + path, "Bucket" to bucket(path), "Key" to key(path), "ETag" to etag(bytes))
                }
                else -> error(c, 400, "InvalidRequest", "Unsupported request.")
            }
        }
    },
    Route("GET", pattern) { c ->
        storage(s, c) { path ->
            val uploadId = c.query["uploadId"] ?: return@storage s.files[path]?.let { Raw(it, headers = mapOf("ETag" to etag(it))) }
                ?: error(c, 404, "NoSuchKey", "The specified key does not exist.")
            val upload = s.uploads[uploadId]?.takeIf { it.path == path } ?: return@storage noSuchUpload(c)
            val parts = upload.parts.entries.joinToString("") { (n, b) ->
                "<Part><PartNumber>$n</PartNumber><LastModified>2024-01-01T00:00:00.000Z</LastModified><ETag>${etag(b)}</ETag><Size>${b.size}</Size></Part>"
            }
            // Every part is listed in one page, with max-parts and part-number-marker ignored and
            // IsTruncated always false. The real services page through the parts.
            Raw(
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListPartsResult><Bucket>${bucket(path)}</Bucket><Key>${esc(key(path))}</Key><UploadId>$uploadId</UploadId>" +
                    "<PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>${upload.parts.keys.lastOrNull() ?: 0}</NextPartNumberMarker><MaxParts>1000</MaxParts>" +
                    "<IsTruncated>false</IsTruncated>$parts</ListPartsResult>").toByteArray(), XML
            )
        }
    },
    Route("DELETE", pattern) { c ->
        storage(s, c) { path ->
            c.query["uploadId"]?.let { s.uploads.remove(it) } ?: s.files.remove(path)
            Raw(ByteArray(0), status = 204)
        }
    },
)

private const val XML = "application/xml"

/** Runs [handle] on a storage path (`{bucket}/{key}`) whose request carries an accepted key. */
private fun storage(s: State, c: Call, handle: (String) -> Raw): Raw {
    val key = accessKey(c)
    val configured = s.dict.values.mapNotNull { app -> app["cloud"]?.get("oss")?.let { JsonParser.parseString(it).asJsonObject.get("ak")?.asString } }
    // Only the access key is checked and the signature is never verified; the real services refuse
    // a wrong signature with SignatureDoesNotMatch.
    val accepted = if (key == null) configured.any { it.isEmpty() } else key in s.credentials || key.isNotEmpty() && key in configured
    if (!accepted) {
        return error(c, 403, "InvalidAccessKeyId", "The ${dialect(c)} Access Key Id you provided does not exist in our records.")
    }
    return handle(c.path)
}

/** The access key of a signed request: `OSS|OBS|AWS ak:signature`, or `AWS4-HMAC-SHA256 Credential=ak/…`. */
private fun accessKey(c: Call): String? {
    val auth = c.headers["authorization"] ?: return null
    Regex("Credential=([^/]*)/").find(auth)?.let { return it.groupValues[1] }
    return auth.substringAfter(' ').substringBefore(':')
}

private fun dialect(c: Call): String = when {
    c.headers.keys.any { it.startsWith("x-oss-") } -> "OSS"
    c.headers.keys.any { it.startsWith("x-obs-") } -> "OBS"
    else -> "AWS"
}

private fun noSuchUpload(c: Call) = error(c, 404, "NoSuchUpload", "The specified upload does not exist.")

private fun error(c: Call, status: Int, code: String, message: String): Raw =
    Raw(
        ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message>" +
            "<RequestId>${c.path.hashCode()}</RequestId><HostId>127.0.0.1</HostId></Error>").toByteArray(), XML, status
    )

private fun xml(root: String, vararg fields: Pair<String, String>): Raw =
    Raw(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><$root>" + fields.joinToString("") { (k, v) -> "<$k>${esc(v)}</$k>" } + "</$root>").toByteArray(), XML)

private fun bucket(path: String) = path.substringBefore('/')

private fun key(path: String) = path.substringAfter('/')

private fun esc(v: String) = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

private fun etag(bytes: ByteArray) = "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\""

/**
 * The cloud storage host (OSS and OBS endpoints) on its own loopback port, answering [routes] over plain HTTP/1.1
 * written by hand: the JDK server rewrites header names in its own case (`Content-type`, `Etag`), and the Aliyun SDK
 * reads `Content-Type` and `ETag` case-sensitively.
 */
class StorageHost(private val state: State, private val routes: List<Route>) {
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val url: String get() = "http://127.0.0.1:${socket.localPort}"

    fun start() {
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                val connection = try { socket.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { connection.use { serve(it) } }
            }
        }
    }

    fun stop() = socket.close()

    private fun serve(connection: Socket) {
        val input = BufferedInputStream(connection.getInputStream())
        val output = connection.getOutputStream()
        while (true) {
            val (method, target) = (line(input) ?: return).split(' ')
            val headers = generateSequence { line(input)?.takeIf { it.isNotEmpty() } }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            if (headers["expect"].equals("100-continue", true)) output.write("HTTP/1.1 100 Continue\r\n\r\n".toByteArray())
            val body = if (headers["transfer-encoding"].equals("chunked", true)) {
                generateSequence { line(input)!!.substringBefore(';').trim().toInt(16).takeIf { it > 0 } }
                    .fold(ByteArray(0)) { all, size -> (all + input.readNBytes(size)).also { line(input) } }.also { line(input) }
            } else input.readNBytes(headers["content-length"]?.toInt() ?: 0)
            val uri = URI(target)
            val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val path = uri.path.trimStart('/')
            val route = routes.firstOrNull { it.match(method, path) != null }
            val call = Call(method, path, query, JsonObject(), emptyMap(), headers, body)
            val raw = route?.let { synchronized(state) { it.handle(call) } } as? Raw ?: Raw(ByteArray(0), status = 404)
            val head = "HTTP/1.1 ${raw.status} ${if (raw.status < 300) "OK" else "Error"}\r\nContent-Type: ${raw.type}\r\nContent-Length: ${raw.bytes.size}\r\n" +
                raw.headers.entries.joinToString("") { "${it.key}: ${it.value}\r\n" } + "\r\n"
            output.write(head.toByteArray() + if (method == "HEAD") ByteArray(0) else raw.bytes)
            output.flush()
        }
    }

    private fun line(input: BufferedInputStream): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
            if (b == '\n'.code) return bytes.toString(Charsets.UTF_8).trimEnd('\r')
            bytes.write(b)
        }
    }
}
