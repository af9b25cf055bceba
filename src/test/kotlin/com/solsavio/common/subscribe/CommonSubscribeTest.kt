/*
 * Sends CommonSubscribe's requests through Retrofit to Backend.standIn, then checks what answerOf
 * returns and what Backend.state holds afterwards. The tests seed Backend.state directly, make the
 * call, and read either data or error from the answer. Failures on the backend side come back as
 * the answer's error text, not as exceptions. This includes unknown paths, malformed bodies and
 * missing records.
 */
package com.solsavio.common.subscribe

import android.app.Application
import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.helper.ConfigHelper
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import server.Backend
import server.answerOf

/** CommonSubscribe's calls, made as the splash screen and the presenters make them, answered by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonSubscribeTest {

    /**
     * A Retrofit interface for a path the backend does not serve, used only to see how an unknown
     * call is answered.
     */
    private interface UnknownApi {
        @GET("swallow/no/such/call")
        fun call(): Flowable<ApiResponse<Any>>
    }

    @Before
    fun setUp() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        // Evaluated only for its side effect of initialising Backend.standIn; the value is
        // discarded.
        Backend.standIn
    }

    @Test
    fun dictionaryIsSavedByConfigHelperAndReadBack() {
        // Seeds the platform info section for application shimakaze with JSON text, which
        // getPlatformInfo later parses to read the telephone.
        Backend.state.section("shimakaze", "frontPlatformInfo")["basicInfo"] = """{"platformName":"尚存平台","telephone":"400-123"}"""
        val appName = answerOf(
            CommonSubscribe.getDictValue(
                HttpParams().append("type1", "shimakaze").append("type2", "system").append("key", "applicationName").map
            )
        ).data!!
        // The applicationName key answers shimakaze, and that name is then passed as type1 in the
        // list request.
        assertEquals("shimakaze", appName)

        val dict = answerOf(
            CommonSubscribe.getDictList(
                HttpParams().appendAny("type1", appName)
                    .appendAny("type2List", arrayOf("frontPlatformInfo", "pay", "notary")).paramsAny()
            )
        ).data
        ConfigHelper.saveDictModel(dict)

        assertEquals("400-123", ConfigHelper.getPlatformInfo()!!.telephone)
        assertEquals(Backend.state.notaries[0].name, ConfigHelper.getNotaryInfo()!!.name)
        assertTrue(ConfigHelper.getPlatformFiles()!!.bailmentDownloadLink.imgUrl.startsWith(Backend.standIn.baseUrl))
        // cloud stays null because type2List asked only for frontPlatformInfo, pay and notary.
        assertNull("not asked for", ConfigHelper.getDictModel()!!.cloud)
    }

    @Test
    fun notaryListAndName() {
        val list = answerOf(CommonSubscribe.getNotaryList()).data!!
        assertEquals(Backend.state.notaries.map { it.name }, list.map { it.name })
        // getNotaryName answers with the first notary in the list.
        assertEquals(list[0].id, answerOf(CommonSubscribe.getNotaryName()).data!!.id)
    }

    @Test
    fun attestationRecordIsCreatedAndUpdated() {
        val params = HttpParams().append("evidenceType", "1").append("fileHash", "ab12").append("fileLabel", "现场")
        val hash = answerOf(CommonSubscribe.submitAttestationSite(params.params())).data!!
        // The returned attestationId is the key under which the backend stored the record,
        // together with the submitted fileLabel.
        assertEquals("现场", Backend.state.attestations[hash.attestationId]!!["fileLabel"])

        val update = answerOf(CommonSubscribe.updateAttestationSite(hash.attestationId!!, HttpParams().append("fileLabel", "门口").params()))
        assertNull(update.error)
        assertEquals("门口", Backend.state.attestations[hash.attestationId]!!["fileLabel"])

        // An unknown id and a body without fileHash each come back as error text.
        assertEquals("存证记录不存在", answerOf(CommonSubscribe.updateAttestationSite("BQ-none", params.params())).error)
        assertEquals("缺少参数：fileHash", answerOf(CommonSubscribe.submitAttestationSite(HttpParams().append("evidenceType", "1").params())).error)
    }

    @Test
    fun newVersionPackageIsDownloaded() {
        val apk = ByteArray(100_000) { it.toByte() }
        Backend.state.publishVersion("1", "9.9.9", "修复问题", apk)

        val version = answerOf(CommonSubscribe.getVersion("1")).data!!
        assertEquals("9.9.9", version.versionName)
        // The downloadUrl from getVersion is fetched with downloadFile and must give back exactly
        // the published bytes.
        assertArrayEquals(apk, CommonSubscribe.downloadFile(version.downloadUrl!!).blockingSingle().bytes())
    }

    @Test
    fun unknownOrMalformedRequestReachesOnMessageError() {
        val unknown = RetrofitFactory.instance.createCommonService(UnknownApi::class.java).call()
        assertEquals("接口不存在：GET /swallow/no/such/call", answerOf(unknown).error)
        // The body breaks off mid-object, so it cannot be parsed as JSON and the backend answers
        // with its request-format error.
        assertEquals("请求格式错误", answerOf(CommonSubscribe.getDictList("{type1:".toRequestBody())).error)
        assertEquals("应用不存在：nobody", answerOf(CommonSubscribe.getDict(mapOf("type1" to "nobody"))).error)
    }
}
