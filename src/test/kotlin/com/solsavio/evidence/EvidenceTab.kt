package com.solsavio.evidence

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.UserModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.widget.xrecyclerview.XRecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Backend
import server.answerOf

/** The evidence tab's tests: a signed-in user, evidence submitted through the app, screens hosted and awaited. */
object EvidenceTab {
    val state get() = Backend.state

    /** Registers a user in the stand-in and signs in as it; returns its user id. */
    fun signIn(balance: Int = 0): String {
        // Eight digits follow "139": nextId() is added to 10,000,000 and the last 8 digits are
        // kept. For example, id 42 gives 13910000042.
        val phone = "139" + (10_000_000 + state.nextId()).toString().takeLast(8)
        val user = state.accounts.register(phone, "pw").users.first()
        val session = state.accounts.signIn(user)
        // Only the token and userId are set on the saved user.
        AccountHelper.saveUser(UserModel().apply { token = session["token"] as String; userId = user.userId })
        state.evidenceTab.balances[user.userId] = balance
        return user.userId
    }

    /** Submits an attestation through the app's own call; [uploaded] marks its file as arrived. Returns its attestationId. */
    fun submit(type: String, label: String, location: String, uploaded: Boolean = true, parentId: String? = null, fileName: String? = null): String {
        // A file name is generated when none is given, with its extension chosen from [type] by
        // ext().
        val params = HttpParams().append("evidenceType", type).append("fileName", fileName ?: "证据${state.nextId()}.${ext(type)}")
            .append("fileLabel", label).append("fileHash", "ab".repeat(32)).append("evidenceLocation", location)
            .append("evidenceStartTime", "2026-12-10 10:00:00").append("evidenceGpsLongitude", "120.168000")
            .append("evidenceGpsLatitude", "30.278000").append("mappingId", "m_${state.nextId()}")
        parentId?.let { params.append("parentId", it) }
        val id = answerOf(CommonSubscribe.submitAttestationSite(params.params())).data!!.attestationId!!
        // Type "1" gets real PNG bytes. Other types get bytes that are unique to the id.
        if (uploaded) upload(id, if (type == "1") picture() else "证据$id".toByteArray())
        return id
    }

    /** The file of [id] arrives in the stand-in's storage, as an upload leaves it. */
    fun upload(id: String, bytes: ByteArray) {
        state.files["evidence-bucket/app/$id"] = bytes
        // getValue throws if [id] was never submitted.
        state.attestations.getValue(id)["ossUrl"] = "app/$id"
    }

    /** A small photo (PNG). */
    fun picture(): ByteArray {
        val image = java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.ORANGE; fillRect(0, 0, 64, 48); dispose() }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Any type other than "1" and "3" maps to mp4.
     */
    private fun ext(type: String) = when (type) { "1" -> "jpg"; "3" -> "wav"; else -> "mp4" }

    /** Hosts [fragment] in an activity, as the evidence tab does. */
    fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            // commitNow runs the transaction at once, so the fragment's view exists when host
            // returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /**
     * Polls [condition] every 10 ms and drains the main looper between checks so posted results
     * land. Fails after 30 s with [what] in the message.
     */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun rows(list: XRecyclerView): RecyclerView.Adapter<*> = list.recyclerView.adapter!!

    /** Lays the list out; its row [position]. */
    fun row(list: XRecyclerView, position: Int): View {
        // An exact 20000 px height lays out every row at once, so rows that would be off screen
        // still have holders. A missing holder throws on the !!.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.recyclerView.layout(0, 0, 1080, 20000)
        return list.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun click(list: XRecyclerView, position: Int) {
        row(list, position).performClick()
        idle()
    }

    /** Clicks the button [id] of the latest dialog. */
    fun confirm(id: Int = com.solsavio.common.R.id.tv_dialog_sure) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(id).performClick()
        idle()
    }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity
}
