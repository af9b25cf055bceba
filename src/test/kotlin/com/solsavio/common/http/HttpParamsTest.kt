/*
 * Checks the three outputs of HttpParams. map gives strings for a query, params() gives a JSON
 * body whose values are all strings, and paramsAny() gives a JSON body that keeps numbers,
 * booleans and arrays.
 */
package com.solsavio.common.http

import com.google.gson.JsonParser
import com.solsavio.common.http.repository.HttpParams
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** HttpParams gives a query map of strings, a JSON body of strings, and a JSON body that keeps value types. */
class HttpParamsTest {

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8 text, so the exact
     * JSON can be compared.
     */
    private fun json(body: RequestBody) = Buffer().also { body.writeTo(it) }.readUtf8()

    @Test
    fun queryFormHoldsStringsAndSkipsNulls() {
        val params = HttpParams().append("current", 2).append("size", "10").append("keyword", null)
        // The Int 2 becomes "2", and the null keyword is left out rather than stored.
        assertEquals(mapOf("current" to "2", "size" to "10"), params.map)
    }

    @Test
    fun jsonFormsKeepOrderAndTypes() {
        val params = HttpParams().append("phone", "13800000000").append("page", 1)
        assertEquals("""{"phone":"13800000000","page":"1"}""", json(params.params()))
        assertEquals("application/json; charset=utf-8", params.params().contentType().toString())

        val any = HttpParams().appendAny("type1", "shimakaze")
            .appendAny("type2List", arrayOf("pay", "notary")).appendAny("agree", true).appendAny("ids", longArrayOf(3L))
        val parsed = JsonParser.parseString(json(any.paramsAny())).asJsonObject
        assertEquals("shimakaze", parsed["type1"].asString)
        assertEquals(2, parsed["type2List"].asJsonArray.size())
        assertEquals(true, parsed["agree"].asBoolean)
        assertEquals(3L, parsed["ids"].asJsonArray[0].asLong)
    }
}
