// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), not served by the registry: the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * onLazyInitView runs once, the first time the fragment is resumed while not hidden (or is shown
 * again while resumed), e.g. when a ViewPager2 page first becomes current.
 */
public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) lazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    private void lazyInit() {
        if (lazyInitDone || isHidden()) return;
        lazyInitDone = true;
        onLazyInitView(savedState);
    }
}
