/*
 * Calls CertificationSubscribe directly, without screens, and answerOf turns each call into its
 * data or error text from Backend. The first test signs in a registered user so the calls carry a
 * token. It starts a certification, then queries it before and after marking the Backend record
 * passed.
 */
package com.solsavio.certification.subscribe

import android.app.Application
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Backend
import server.answerOf

/** CertificationSubscribe's two calls as CertificationPresenter makes them, answered by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CertificationSubscribeTest {

    @Before
    fun setUp() {
        // The test application is a plain Application, so ConfigHelper is initialized by hand
        // before the calls use it.
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        Backend.standIn
    }

    private fun certify(idCard: String) = answerOf(
        CertificationSubscribe.certify(
            HttpParams().append("name", "张三").append("idCard", idCard).append("job", "1")
                .append("returnUrl", "baoquanverify://main").params()
        )
    )

    @Test
    fun certificationIsQueriedUntilPassed() {
        val user = Backend.state.accounts.register("13700000031", "secret1").users.first()
        AccountHelper.setUser(UserModel().apply { token = Backend.state.accounts.signIn(user)["token"] as String; userId = user.userId })
        // The certifyId in the answer is also the key of the record in
        // Backend.state.certifications.
        val certifyId = certify("33010619900101123X").data!!.certifyId!!
        assertEquals("实名认证未通过", answerOf(CertificationSubscribe.queryCertify(certifyId)).error)

        // Marking the record passed makes the next query succeed, after which the auth info
        // reports personal real status 3.
        Backend.state.certifications[certifyId]!!.passed = true
        assertNull(answerOf(CertificationSubscribe.queryCertify(certifyId)).error)
        assertEquals(3, answerOf(AccountSubscribe.getAuthInfo()).data!!.personalRealStatus)
        assertEquals("认证记录不存在", answerOf(CertificationSubscribe.queryCertify("none")).error)
    }

    @Test
    fun malformedIdCardIsRefused() {
        // A five-digit number fails the id-card format check.
        assertEquals("身份证号格式错误", certify("12345").error)
    }
}
