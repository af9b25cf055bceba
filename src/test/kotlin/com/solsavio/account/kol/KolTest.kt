/*
 * Runs the KOL features from the places the app opens them, each test with a fresh KolFixture
 * user. The flows covered are the account tab's KOL row, the introduction and application, the
 * hub's poster and commission tabs, invitation records, the withdrawal steps from invoice photos
 * through bank details, and the withdrawal records. Tests that upload switch to the app's upload
 * start-up and call useStorage first. Lists are checked page by page: the first request brings 10
 * rows and onRefresh(1) brings the rest. Lists whose rows are clicked are measured and laid out by
 * hand before their view holders are read.
 */
package com.solsavio.account.kol

import account.adapter.CommissionAdapter
import account.adapter.InvitationAdapter
import account.adapter.SelectorAdapter
import account.adapter.WithdrawalAdapter
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solsavio.account.R
import com.solsavio.account.activity.InvitationActivity
import com.solsavio.account.activity.KolActivity
import com.solsavio.account.activity.KolSubmitActivity
import com.solsavio.account.activity.KolTipsActivity
import com.solsavio.account.activity.WithdrawalActivity
import com.solsavio.account.activity.WithdrawalRecordActivity
import com.solsavio.account.activity.WithdrawalSubmitActivity
import com.solsavio.account.databinding.ActivityInvitationBinding
import com.solsavio.account.databinding.ActivityWithdrawalBinding
import com.solsavio.account.databinding.ActivityKolBinding
import com.solsavio.account.databinding.ActivityKolSubmitBinding
import com.solsavio.account.databinding.ActivityKolTipsBinding
import com.solsavio.account.databinding.ActivityWithdrawalRecordBinding
import com.solsavio.account.databinding.ActivityWithdrawalSubmitBinding
import com.solsavio.account.databinding.FragmentCommissionBinding
import com.solsavio.account.databinding.FragmentInvitationBinding
import com.solsavio.account.fragment.AccountFragment
import com.solsavio.account.fragment.CommissionFragment
import com.solsavio.account.fragment.InvitationFragment
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The KOL jobs from where the app opens them, signed in as a certified user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KolTest {

    /**
     * Fails if no dialog has been shown, and otherwise reads the message view of the latest one.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_container).text.toString()

    /**
     * kolStatus 2 in the bundle opens the hub as an approved KOL.
     */
    private fun hub(f: KolFixture): KolActivity =
        f.open(KolActivity::class.java, Intent().putExtra("bundleBean", AuthModel().apply { userName = "张律师"; kolStatus = 2 }))

    @Test
    fun theAccountTabsKolRowGoesByCertificationAndKolStatus() {
        val f = KolFixture(kolStatus = 0)
        // The backend's own map, so writes to it change what the tab loads next.
        val auth = f.state.home.auth.getValue(f.user.userId)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = AccountFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // The tab's loaded AuthModel, read by reflection to tell when a reload has landed.
        val shown = AccountFragment::class.java.getDeclaredField("authModel").apply { isAccessible = true }
        fun tap(status: Map<String, Int>) {
            // putAll merges, so keys from earlier taps stay. The third tap sends only kolStatus 1,
            // while personalRealStatus is still 3.
            auth.putAll(status)
            // Called directly to make the tab request the status again.
            tab.onResume()
            // Waits until the tab's model matches both the new kolStatus and the current
            // personalRealStatus. That way the click acts on the new state and not the previous
            // one.
            f.await("auth $status") { (shown.get(tab) as AuthModel?)?.let { it.kolStatus == status["kolStatus"] && it.personalRealStatus == auth["personalRealStatus"] } == true }
            tab.binding.rlKol.performClick()
        }

        tap(mapOf("personalRealStatus" to 0, "kolStatus" to 0))
        // Not certified: a dialog, whatever the KOL status.
        assertEquals("本次活动需实名认证后才可参与哦～", dialogText())

        tap(mapOf("personalRealStatus" to 3, "kolStatus" to 0))
        assertEquals("该权限暂时仅面向法律工作者提供，提交相关资料即可获得分佣权限。", dialogText())
        // Confirming this dialog opens the KOL introduction, carrying the current model.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_dialog_sure).performClick()
        val tips = shadowOf(host).nextStartedActivity
        assertEquals(KolTipsActivity::class.java.name, tips.component?.className)
        assertEquals(0, (tips.getSerializableExtra("bundleBean") as AuthModel).kolStatus)

        // Under review: only a toast and no screen. The next check relies on this, because it
        // reads the next started screen.
        tap(mapOf("kolStatus" to 1))
        assertEquals("您已申请成为KOL，认证审核中", ShadowToast.getTextOfLatestToast())

        tap(mapOf("kolStatus" to 2))
        // The introduction intent was taken off the queue above, so this is the screen this tap
        // started.
        assertEquals(KolActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun theIntroductionsApplyLinkOpensTheApplication() {
        val f = KolFixture(kolStatus = 0)
        val activity = f.open(KolTipsActivity::class.java, Intent().putExtra("bundleBean", AuthModel().apply { kolStatus = 0 }))
        val web = (activity.binding as ActivityKolTipsBinding).wev
        // The introduction page loads from the app's base URL.
        assertEquals("${AppConfig.baseUrl}app/kol/introduce", web.url)
        // Loading the apply URL is intercepted (true) and starts the application form for a result
        // instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "${AppConfig.baseUrl}${KolTipsActivity.APPLY_PATH}"))
        val apply = shadowOf(activity).nextStartedActivityForResult
        assertEquals(KolSubmitActivity::class.java.name, apply.intent.component?.className)
        // 10000 is the success code, and the introduction finishes on it.
        shadowOf(activity).receiveResult(apply.intent, 10000, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(application = BaseApplication::class) // uploads start with the app
    fun anApplicationWithItsCertificateReachesTheStandIn() {
        val f = KolFixture(kolStatus = 0)
        // Called before the screen opens, so its upload goes to the backend's storage.
        f.useStorage()
        val activity = f.open(KolSubmitActivity::class.java, Intent().putExtra("bundleBean", AuthModel()))
        val binding = activity.binding as ActivityKolSubmitBinding
        binding.ivKolCertificate.performClick()
        f.pick(activity, "kol-certificate.jpg")
        // A private field read by reflection; it becomes non-null once the certificate upload has
        // finished.
        val key = KolSubmitActivity::class.java.getDeclaredField("objectKey").apply { isAccessible = true }
        f.await("uploaded") { key.get(activity) != null }
        binding.etNick.setText("张律师")
        binding.btnSubmit.performClick()
        // The nick and the certificate are present but the agreement is unticked, so only a toast
        // appears and nothing is sent.
        assertEquals("请查看“示例网推广合作协议”并勾选", ShadowToast.getTextOfLatestToast())

        binding.llSelect.performClick()
        binding.btnSubmit.performClick()
        // Submitting goes over the network, so the test waits for the screen to finish.
        f.await("applied") { activity.isFinishing }
        val application = f.state.kol.applications.getValue(f.user.userId)
        assertEquals("张律师", application["name"])
        // The certificate field holds a key found in storage, compared with the first path segment
        // dropped, as stored() does.
        assertTrue(application["legalCertUrl"] in f.stored())
        // kolStatus moves from 0 to 1, the value the account tab answers with a toast only.
        assertEquals(1, f.state.home.auth.getValue(f.user.userId)["kolStatus"])
        assertEquals(10000, shadowOf(activity).resultCode)
    }

    @Test
    fun hubGoesBackToTheFirstTabWhenAsked() {
        val activity = hub(KolFixture())
        val binding = activity.binding as ActivityKolBinding
        // Two pages: the tests find InvitationFragment on page 0 and CommissionFragment on page 1.
        assertEquals(2, binding.kolContent.adapter!!.itemCount)
        binding.kolContent.setCurrentItem(1)
        // Posting this bus event is what asks the hub to go back.
        RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_KOL_CURRENT"))
        // The looper is run so the event's handling is done before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, binding.kolContent.currentItem)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved poster
    fun posterQrDecodesToTheInviteLinkAndIsCopiedSavedAndShared() {
        val f = KolFixture()
        val activity = hub(f)
        // The poster loads after the hub opens; waits until the first fragment's QR image is set.
        f.await("poster") { (activity.supportFragmentManager.fragments.firstOrNull() as? InvitationFragment)?.binding?.ivQr?.drawable != null }
        val binding = (activity.supportFragmentManager.fragments.first() as InvitationFragment).binding as FragmentInvitationBinding
        assertEquals("张律师", binding.tvNick.text.toString())
        // The QR image is read back as pixels and decoded with ZXing, so the check is on what a
        // scanner would read.
        val bitmap = (binding.ivQr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // Built from the invite host and the code the backend gave this user.
        val link = "${AppConfig.host("invite")}app/sign-up?inviteCode=${f.state.kol.inviteCodes[f.user.userId]}"
        assertEquals(link, text)

        // Copy the link, from the share popup
        binding.llFriend.performClick()
        // The share popup is the application's latest popup window.
        shadowOf(f.app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_copy).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The clipboard holds some leading text, then a full-width colon, then the link.
        assertTrue(clip, clip.endsWith("：$link"))

        // Save the poster to the gallery
        binding.llAlbum.performClick()
        // Saving finishes asynchronously, and its toast marks the end.
        f.await("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // Share it
        binding.llFriend.performClick()
        shadowOf(f.app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_share).performClick()
        // The chooser starts asynchronously, so the test waits for it without taking it off the
        // queue.
        f.await("shared") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps a send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        binding.llInvitation.performClick()
        // The chooser was taken off the queue above, so this is what the invitation row starts.
        assertEquals(InvitationActivity::class.java.name, f.nextStarted(activity)?.component?.className)
    }

    @Test
    fun invitationRecordsPageInWithTheirTotal() {
        val f = KolFixture()
        // Twelve invitees at 5.0 each, with phones 13600000000 to 13600000011 from %04d.
        repeat(12) { f.state.kol.invite(f.user.userId, "1360000%04d".format(it), 5.0) }
        val activity = f.open(InvitationActivity::class.java)
        val binding = activity.binding as ActivityInvitationBinding
        val adapter = binding.xrvRecord.adapter as InvitationAdapter
        // The first page holds 10 of the 12.
        f.await("page 1") { adapter.data.size == 10 }
        // The total counts all twelve, not just the loaded page.
        assertEquals("12", binding.tvTotal.text.toString())
        assertEquals("1360000", adapter.data[0].phone!!.take(7))
        // The next page brings the remaining 2, giving 10 + 2 = 12.
        activity.onRefresh(1) // the list reached its bottom
        f.await("page 2") { adapter.data.size == 12 }
    }

    @Test
    fun invitationRecordsShowTheEmptyStateWhenNone() {
        val f = KolFixture()
        val activity = f.open(InvitationActivity::class.java)
        val binding = activity.binding as ActivityInvitationBinding
        // With no invitees the empty view shows and the list stays empty.
        f.await("empty") { binding.empty.visibility == View.VISIBLE }
        assertEquals(0, (binding.xrvRecord.adapter as InvitationAdapter).data.size)
    }

    @Test
    fun commissionTabShowsSummaryRecordsAndStartsAWithdrawal() {
        val f = KolFixture()
        // Twelve commissions of 10.0, so the summary is 120.
        repeat(12) { f.state.kol.invite(f.user.userId, "1370000%04d".format(it), 10.0) }
        val activity = hub(f)
        (activity.binding as ActivityKolBinding).kolContent.setCurrentItem(1)
        fun page() = activity.supportFragmentManager.fragments.firstOrNull { it is CommissionFragment } as CommissionFragment?
        f.await("commissions") { (page()?.binding as FragmentCommissionBinding?)?.xrvRecord?.adapter?.itemCount == 10 }
        val binding = page()!!.binding as FragmentCommissionBinding
        // The suffixes are stripped so "120", "120.0" and "120.00" all pass.
        assertEquals("120", binding.tvRecordMoney.text.toString().removeSuffix(".00").removeSuffix(".0"))
        page()!!.onRefresh(1) // the list reached its bottom
        f.await("page 2") { (binding.xrvRecord.adapter as CommissionAdapter).data.size == 12 }

        binding.ivWithdrawal.performClick()
        // Withdrawal info is fetched first, so the screen starts asynchronously.
        f.await("withdrawal info") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = f.nextStarted(activity)!!
        assertEquals(WithdrawalActivity::class.java.name, next.component?.className)
        // All twelve commissions: 12 × 10.0 = 120.0.
        assertEquals(120.0, (next.getSerializableExtra("bundleBean") as WithdrawalInfoModel).amount!!, 0.001)
    }

    @Test
    @Config(application = BaseApplication::class) // uploads start with the app
    fun withdrawalTakesInvoicePhotosInSlotsAndGoesOnWithTheirKeys() {
        val f = KolFixture()
        f.useStorage()
        // The ids and an amount of 12.0 are handed straight in, with no commissions on the
        // backend.
        val activity = f.open(WithdrawalActivity::class.java, Intent().putExtra("bundleBean", WithdrawalInfoModel(listOf("1"), 12.0)))
        val binding = activity.binding as ActivityWithdrawalBinding
        val adapter = binding.rvAdd.adapter as SelectorAdapter
        assertEquals("12", binding.tvMoney.text.toString().removeSuffix(".00").removeSuffix(".0"))
        fun slot(i: Int): View {
            // Measured and laid out by hand at 480×800, so a view holder exists for the requested
            // slot.
            binding.rvAdd.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            binding.rvAdd.layout(0, 0, 480, 800)
            return binding.rvAdd.findViewHolderForAdapterPosition(i)!!.itemView
        }
        for (i in 0..2) {
            slot(i).performClick()
            f.pick(activity, "invoice$i.jpg")
            // Waits for the slot's upload to give it an object key before the next slot is picked.
            f.await("invoice $i") { !adapter.data[i].objectKey.isNullOrEmpty() }
        }
        // The user takes the first one out again: the other two keep their uploads
        slot(0).findViewById<View>(R.id.iv_del).performClick()
        binding.btnNext.performClick()
        val next = f.nextStarted(activity)!!
        assertEquals(WithdrawalSubmitActivity::class.java.name, next.component?.className)
        val keys = next.getStringArrayListExtra("filePath")!!
        // Each key contains exactly one of the two names, and the keys come in slot order:
        // invoice1, then invoice2.
        assertEquals(listOf("invoice1", "invoice2"), keys.map { key -> listOf("invoice1", "invoice2").single { it in key } })
        // Both keys are held in storage.
        assertTrue(f.stored().containsAll(keys))
    }

    @Test
    fun withdrawalWithBankDetailsReachesTheStandInAndAMissingFieldIsNamed() {
        val f = KolFixture()
        // Two commissions of 6.0, matching the 12.0 amount below.
        repeat(2) { f.state.kol.invite(f.user.userId, "1380000000$it", 6.0) }
        val info = WithdrawalInfoModel().apply { ids = f.state.kol.commissions.getValue(f.user.userId).map { it.id }; amount = 12.0 }
        // The keys are passed in as if the invoice uploads had already finished.
        val keys = arrayListOf("invoice/a.jpg", "invoice/b.jpg")
        val activity = f.open(WithdrawalSubmitActivity::class.java, Intent().putExtra("bundleBean", info).putExtra("filePath", keys))
        val binding = activity.binding as ActivityWithdrawalSubmitBinding
        binding.etBankName.setText("张三")
        binding.etBankCode.setText("6222000011112222")
        binding.etBank.setText("示例银行")
        binding.btnSubmit.performClick()
        // Only the branch field is empty, and its message is the one shown.
        assertEquals("请输入正确的开户分支行", ShadowToast.getTextOfLatestToast())

        binding.etBankExtras.setText("示例支行")
        binding.btnSubmit.performClick()
        // Submitting goes over the network; the records screen starting marks the end.
        f.await("submitted") { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = f.state.kol.withdrawals.getValue(f.user.userId).single().fields
        // The invoice keys reach the backend unchanged as urlList.
        assertEquals(keys, sent["urlList"])
        assertEquals("6222000011112222", sent["bankCard"])
        assertEquals(WithdrawalRecordActivity::class.java.name, f.nextStarted(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withdrawalRecordsShowTheirStatesAndAFailuresReason() {
        val f = KolFixture()
        // One commission of 8.0, referenced by both withdrawals.
        f.state.kol.invite(f.user.userId, "13500000003", 8.0)
        val ids = f.state.kol.commissions.getValue(f.user.userId).map { it.id }
        f.state.kol.withdrawals[f.user.userId] = mutableListOf(
            server.Withdrawal("1", mapOf("bankCard" to "6222", "logIdList" to ids), 8.0, "2026-01-01 10:00:00"),
            server.Withdrawal("2", mapOf("bankCard" to "6222", "logIdList" to ids), 8.0, "2026-01-02 10:00:00")
        )
        // After this call one record has status 3 with this reason, and the other stays at 0.
        f.state.kol.settle(f.user.userId, 1, 3, "发票抬头有误")
        val activity = f.open(WithdrawalRecordActivity::class.java)
        val binding = activity.binding as ActivityWithdrawalRecordBinding
        val adapter = binding.xrvRecord.adapter as WithdrawalAdapter
        f.await("records") { adapter.data.size == 2 }
        // The status 3 record comes first, and the one still at 0 comes second.
        assertEquals(listOf(3, 0), adapter.data.map { it!!.status })
        assertEquals(View.GONE, binding.empty.visibility)

        fun row(i: Int): View {
            val rows = binding.xrvRecord.recyclerView
            // Scrolled, measured and laid out by hand, so the row at position i has a view holder.
            rows.scrollToPosition(i)
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 480, 800)
            return rows.findViewHolderForAdapterPosition(i)!!.itemView
        }
        row(1).performClick()
        // A status 0 row only shows a toast.
        assertEquals("提现申请核实中，请耐心等待", ShadowToast.getTextOfLatestToast())
        row(0).performClick()
        // The status 3 row opens a dialog whose text starts with the reason in quotes.
        assertTrue(dialogText().startsWith("因“发票抬头有误”"))
    }
}
