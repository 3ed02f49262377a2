package com.zenvirio.trucktax.eld.adapters;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.HomeFragment;
import com.zenvirio.trucktax.eld.activity.fragment.ReportFragment;
import com.zenvirio.trucktax.eld.activity.fragment.SelfCertificationFragment;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.common.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed set of four dashboard pages, in this order: home, self-inspection, self-certification and
 * report.
 */
public class SectionsPagerAdapter extends FragmentStateAdapter {
    private static final String className = "SectionsPagerAdapter";
    /**
     * Records the position last passed to createFragment. The pager can create pages ahead of the
     * one being shown, so this is not necessarily the visible page.
     */
    static int position;
    private List<Fragment> fragmentList = new ArrayList<>();
    private static SectionsPagerAdapter mInstance;
    private final DashboardActivity mActivity;

    public SectionsPagerAdapter(DashboardActivity fa) {
        super(fa);
        mActivity = fa;
        Log.i(Common.LOG_TAG, "Trans SectionsPagerAdapter Sections Pager Adapter");

        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(SelfInspectionFragmentNew.getInstance());
        fragmentList.add(SelfCertificationFragment.newInstance());
        fragmentList.add(ReportFragment.newInstance());
    }

    /**
     * The adapter is kept until a call passes a different activity, which gets a new adapter.
     * Later calls with the same activity return that same adapter. The cast requires the caller
     * to be a DashboardActivity.
     */
    public synchronized static SectionsPagerAdapter getInstance(AppCompatActivity fa) {
        Log.i(Common.LOG_TAG, "Trans SectionsPagerAdapter Sections Pager Adapter instance");
        if (mInstance == null || mInstance.mActivity != fa) {
            mInstance = new SectionsPagerAdapter((DashboardActivity) fa);
        }
        return mInstance;
    }

    @Override
    public Fragment createFragment(int position) {
        SectionsPagerAdapter.position = position;
        // Returns a new fragment for the position each time it is asked for.
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return SelfInspectionFragmentNew.getInstance();
            case 2:
                return SelfCertificationFragment.newInstance();
            default:
                return ReportFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
