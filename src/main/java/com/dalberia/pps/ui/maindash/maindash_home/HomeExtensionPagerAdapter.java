package com.dalberia.pps.ui.maindash.maindash_home;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.maindash.maindash_home_extensions.ExtensionsFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

import timber.log.Timber;

/**
 * The type Home extension pager adapter.
 */
public class HomeExtensionPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    /**
     * The M context.
     */
    Context mContext;
    /**
     * The M list.
     */
    List<RecipientModel> mList;
    private FragmentManager mFragmentManager;
    /**
     * Maps a page position to the tag of the fragment last instantiated there. Entries are added
     * or overwritten, never removed.
     */
    private SparseArray<String> mPageReferenceMap;

    /**
     * Instantiates a new Home extension pager adapter.
     *
     * @param fm      the fm
     * @param context the context
     * @param datas   the datas
     */
    public HomeExtensionPagerAdapter(FragmentManager fm, Context context, List<RecipientModel> datas) {
        super(fm);
        mFragmentManager = fm;
        this.mContext = context;
        // The caller's list reference is kept as given, so changes the caller makes to it show
        // after notifyDataSetChanged.
        mList = datas;
        mPageReferenceMap = new SparseArray<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either an existing fragment found under this position's tag or a new one
        // from getItem; in both cases its tag is recorded.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            // record the fragment tag here.
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mPageReferenceMap.put(position, tag);
        }
        return obj;
    }

    @Override
    public Fragment getItem(int position) {
        // Runs only when the FragmentManager holds no fragment under this position's tag.
        ExtensionsFragment addedFragment = new ExtensionsFragment();
        addedFragment = addedFragment.newInstance(mList.get(position));
        Timber.d("AddedExtensionFragment");
        return addedFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Gets extension fragment.
     *
     * @param position the position
     * @return the extension fragment
     */
    public ExtensionsFragment getExtensionFragment(int position) {
        String tag = mPageReferenceMap.get(position);
        // Positions never instantiated have no tag and yield null.
        if (tag == null)
            return null;
        return (ExtensionsFragment) mFragmentManager.findFragmentByTag(tag);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Drop every fragment created so far so that each page is rebuilt from the current list.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mPageReferenceMap.size(); i++) {
            Fragment f = mFragmentManager.findFragmentByTag(mPageReferenceMap.valueAt(i));
            if (f != null)
                transaction.remove(f);
        }
        transaction.commitNowAllowingStateLoss();
        super.notifyDataSetChanged();
    }

    @Override
    public int getIconResId(int index) {
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and re-instantiates
        // all current pages.
        return POSITION_NONE;
    }
}
