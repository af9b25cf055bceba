/*
 * Shows an invitation poster for the user passed in through newInstance, and lets the user save
 * the poster, copy the invite link or share it. generatePoster runs in initData, and the presenter
 * answers through showPoster, which stores the invite code and the bitmap. Until that answer
 * arrives, both fields are null, and the click handlers pass null to the presenter.
 */
package com.solsavio.account.fragment

import account.contract.InvitePosterContract
import account.presenter.InvitePosterPresenter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import com.solsavio.account.databinding.FragmentInvitationBinding
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.model.AuthModel
import com.solsavio.media.utils.helper.PictureHelper
import popup.SharePopup

/**
 * KOL 邀请码页: 邀请海报 (二维码), 邀请记录, 保存海报, 复制链接或分享
 */
class InvitationFragment : BaseFragment<FragmentInvitationBinding>(), InvitePosterContract.View {

    private val presenter by lazy { createPresenter(InvitePosterPresenter::class.java) }
    /**
     * Reads the AuthModel that newInstance stored under bundleBean. A missing argument or a null
     * userName gives an empty nick.
     */
    private val nick by lazy { (arguments?.getSerializable("bundleBean") as? AuthModel)?.userName ?: "" }
    private var inviteCode: String? = null
    private var poster: Bitmap? = null

    override fun initView() {
        binding.tvNick.text = nick
        PictureHelper.init(requireActivity())
    }

    override fun initData() {
        presenter.generatePoster()
    }

    override fun initListener() {
        binding.llInvitation.setOnClickListener { navigation("/account/InvitationActivity") }
        binding.llAlbum.setOnClickListener { presenter.shareKolPicture(nick, poster) }
        binding.llFriend.setOnClickListener {
            SharePopup(requireActivity()).apply {
                // The popup reports type 0 for copying the invite link; any other type shares the
                // poster together with the nick.
                setListener { type ->
                    if (type == 0) presenter.copyInviteLink(inviteCode) else presenter.shareKolAttestation(nick, poster)
                }
            }.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun showPoster(inviteCode: String?, poster: Bitmap?) {
        this.inviteCode = inviteCode
        this.poster = poster
        binding.ivQr.setImageBitmap(poster)
    }

    companion object {
        fun newInstance(bundle: AuthModel) = InvitationFragment().apply {
            // This key must match the one the nick property reads back.
            arguments = Bundle().apply { putSerializable("bundleBean", bundle) }
        }
    }
}
