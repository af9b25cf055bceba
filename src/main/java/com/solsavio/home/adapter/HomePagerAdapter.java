/*
 * Supplies three pages, each an OperateFragment built from the matching entry of titles, and uses
 * those same entries as page titles.
 */
package com.solsavio.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solsavio.home.fragment.OperateFragment;

import androidx.annotation.NonNull;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public HomePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public HomePagerAdapter(@NonNull FragmentManager fm, final String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int position) {
        return OperateFragment.Companion.newInstance(titles[position]);
    }

    @Override
    public int getCount() {
        // getItem indexes titles directly, so it needs titles non-null with at least three
        // entries. Only getPageTitle falls back to a default label when titles is null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles != null ? titles[position] : "xpopup";
    }
}
