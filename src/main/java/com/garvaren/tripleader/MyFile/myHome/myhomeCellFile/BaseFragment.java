/*
 * Base fragment that builds its view either by inflating the layout id a subclass returns or, when
 * that id is -1, from getContentView(). It runs initData() when the Fragmentation library fires
 * its lazy-init callback. Every hook does nothing by default.
 */
package com.garvaren.tripleader.MyFile.myHome.myhomeCellFile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // -1 is the sentinel for "no layout"; initView runs only on the inflated path and is never
        // called for a view from getContentView.
        if (getLayoutId() != -1) {
            view = inflater.inflate(getLayoutId(), container, false);
            initView(view);
        } else {
            view = getContentView();
        }
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    public int getLayoutId() {
        return -1;
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    // Used as the fragment's view when getLayoutId() returns -1
    public View getContentView() {
        return null;
    }
}
