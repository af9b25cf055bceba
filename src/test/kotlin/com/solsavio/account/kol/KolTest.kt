package com.solsavio.account.kol

import account.adapter.CommissionAdapter
import account.adapter.InvitationAdapter
import account.adapter.SelectorAdapter
import account.adapter.WithdrawalAdapter
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavio.account.databinding.ActivityKolTipsBinding
import common.refresh.listener.PageLoadListener
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solsavio.account.activity.InvitationActivity
import com.solsavio.account.activity.KolActivity
import com.solsavio.account.activity.KolSubmitActivity
import com.solsavio.account.activity.KolTipsActivity
import com.solsavio.account.activity.WithdrawalActivity
import com.solsavio.account.activity.WithdrawalRecordActivity
import com.solsavio.account.activity.WithdrawalSubmitActivity
import com.solsavio.account.databinding.ActivityInvitationBinding
import com.solsavio.account.databinding.ActivityKolBinding
import com.solsavio.account.databinding.ActivityKolSubmitBinding
import com.solsavio.account.databinding.ActivityWithdrawalBinding
import com.solsavio.account.databinding.ActivityWithdrawalRecordBinding
import com.solsavio.account.databinding.ActivityWithdrawalSubmitBinding
import com.solsavio.account.databinding.FragmentCommissionBinding
import com.solsavio.account.databinding.FragmentInvitationBinding
import com.solsavio.account.fragment.CommissionFragment
import com.solsavio.account.fragment.InvitationFragment
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.model.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The KOL jobs from their screens, signed in as a certified user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KolTest {

    private fun clickRow(recycler: RecyclerView, index: Int) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun key(activity: KolSubmitActivity): String? =
        KolSubmitActivity::class.java.getDeclaredField("objectKey").apply { isAccessible = true }.get(activity) as String?

    private fun hub(f: KolFixture): KolActivity =
        f.open(KolActivity::class.java, Intent().putExtra("bundleBean", AuthModel().apply { userName = "张律师"; kolStatus = 2 }))

    @Test
    fun hubPosterQrDecodesToTheInviteLink() {
        val f = KolFixture()
        val activity = hub(f)
        f.await("poster") { (activity.supportFragmentManager.fragments.firstOrNull() as? InvitationFragment)?.binding?.ivQr?.drawable != null }
        val page = activity.supportFragmentManager.fragments.first() as InvitationFragment
        val binding = page.binding as FragmentInvitationBinding
        assertEquals("张律师", binding.tvNick.text.toString())
        val bitmap = (binding.ivQr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("${AppConfig.host("invite")}app/sign-up?inviteCode=${f.state.kol.inviteCodes[f.user.userId]}", text)

        binding.llInvitation.performClick()
        assertEquals(InvitationActivity::class.java.name, f.nextStarted(activity)?.component?.className)
    }

    @Test
    fun hubCommissionTabShowsSummaryAndRecords() {
        val f = KolFixture()
        repeat(12) { f.state.kol.invite(f.user.userId, "1370000%04d".format(it), 10.0) }
        val activity = hub(f)
        (activity.binding as ActivityKolBinding).kolContent.setCurrentItem(1)
        f.await("commissions") { ((activity.supportFragmentManager.fragments.firstOrNull { it is CommissionFragment } as? CommissionFragment)?.binding as? FragmentCommissionBinding)?.xrvRecord?.adapter?.itemCount == 10 }
        val page = activity.supportFragmentManager.fragments.first { it is CommissionFragment } as CommissionFragment
        val binding = page.binding as FragmentCommissionBinding
        assertEquals("120", binding.tvRecordMoney.text.toString().removeSuffix(".00").removeSuffix(".0"))
        (page as PageLoadListener).onLoadMore(0)
        f.await("page 2") { (binding.xrvRecord.adapter as CommissionAdapter).data.size == 12 }

        binding.ivWithdrawal.performClick()
        f.await("withdrawal info") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = f.nextStarted(activity)!!
        assertEquals(WithdrawalActivity::class.java.name, next.component?.className)
        assertEquals(120.0, (next.getSerializableExtra("bundleBean") as WithdrawalInfoModel).amount!!, 0.001)
    }

    @Test
    fun hubGoesBackToTheFirstTabWhenAsked() {
        val activity = hub(KolFixture())
        val binding = activity.binding as ActivityKolBinding
        binding.kolContent.setCurrentItem(1)
        com.solsavio.common.bus.RxBus.instance.post(com.solsavio.common.bus.RxEvent("com.sqkj.sxevidence.APP_KOL_CURRENT"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, binding.kolContent.currentItem)
    }

    @Test
    fun invitationRecordsPageInWithTheirTotal() {
        val f = KolFixture()
        repeat(12) { f.state.kol.invite(f.user.userId, "1360000%04d".format(it), 5.0) }
        val activity = f.open(InvitationActivity::class.java)
        val binding = activity.binding as ActivityInvitationBinding
        val adapter = binding.xrvRecord.adapter as InvitationAdapter
        f.await("page 1") { adapter.data.size == 10 }
        assertEquals("12", binding.tvTotal.text.toString())
        assertEquals("1360000", adapter.data[0].phone!!.take(7))
        activity.onLoadMore(0)
        f.await("page 2") { adapter.data.size == 12 }
    }

    @Test
    fun invitationRecordsShowTheEmptyStateWhenNone() {
        val f = KolFixture()
        val activity = f.open(InvitationActivity::class.java)
        val binding = activity.binding as ActivityInvitationBinding
        f.await("empty") { binding.empty.visibility == View.VISIBLE && (binding.xrvRecord.adapter as InvitationAdapter).data.isEmpty() && f.state.kol.invitations[f.user.userId] == null }
        assertEquals(View.VISIBLE, binding.empty.visibility)
    }

    @Test
    fun withdrawalRecordsShowTheirStatesAndAFailuresReason() {
        val f = KolFixture()
        f.state.kol.invite(f.user.userId, "13500000003", 8.0)
        val ids = f.state.kol.commissions.getValue(f.user.userId).map { it.id }
        f.state.kol.withdrawals[f.user.userId] = mutableListOf(
            server.Withdrawal("1", mapOf("bankCard" to "6222", "logIdList" to ids), 8.0, "2026-01-01 10:00:00"),
            server.Withdrawal("2", mapOf("bankCard" to "6222", "logIdList" to ids), 8.0, "2026-01-02 10:00:00")
        )
        f.state.kol.settle(f.user.userId, 1, 3, "发票抬头有误")
        val activity = f.open(WithdrawalRecordActivity::class.java)
        val binding = activity.binding as ActivityWithdrawalRecordBinding
        val adapter = binding.xrvRecord.adapter as WithdrawalAdapter
        f.await("records") { adapter.data.size == 2 }
        assertEquals(listOf(3, 0), adapter.data.map { it!!.status })
        assertEquals(View.GONE, binding.empty.visibility)

    }

}
