/*
 * Supplies the two pages of the KOL screen. Position 0 builds the invitation fragment from the
 * AuthModel passed in, and any other position builds a commission fragment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solsavio.account.fragment.CommissionFragment
import com.solsavio.account.fragment.InvitationFragment
import com.solsavio.common.model.AuthModel

/**
 * KOL 页的两页: 邀请码 (海报) 与佣金记录
 */
class KolAdapter(activity: FragmentActivity, private val bundle: AuthModel) : FragmentStateAdapter(activity) {

    /**
     * This must match createFragment, which treats every position after 0 as commissions.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) InvitationFragment.newInstance(bundle) else CommissionFragment()
}
