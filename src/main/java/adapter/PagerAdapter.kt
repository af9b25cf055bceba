/*
 * Builds the main screen's fragments by position: 0 is home, 1 is evidence, and any other position
 * is the account page.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solsavio.account.fragment.AccountFragment
import com.solsavio.evidence.fragment.EvidenceFragment
import com.solsavio.home.fragment.HomeFragment

/**
 * 首页的三个页面: 首页、证据、我的 (与底部导航的顺序一致)
 */
class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * This must stay 3 to match the branches of createFragment; a larger count would repeat the
     * account page.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> EvidenceFragment()
        else -> AccountFragment()
    }
}
