/*
 * Fragment base that keeps the Activity given in onAttach and inflates its layout once per
 * fragment instance, running initData then setListener after injection.
 */
package com.lorlatix.gelinmeige.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;

public class BaseAdapterFragment extends BaseFragment {

    public Activity mActivity;
    public View rootView;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }


    protected View initView(LayoutInflater inflater, int layouId) {
        // On later calls the kept rootView is detached from its old parent so it can be attached
        // again. Injection and start run only on the first inflation.
        if (rootView != null) {
            ViewGroup paraent = (ViewGroup) rootView.getParent();
            if (paraent != null) {
                paraent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(layouId, null);
            ViewUtils.inject(this, rootView);
            start();
        }
        return rootView;
    }


    public void start() {
        initData();
        setListener();
    }


    @Override
    public void initData() {
    }

    @Override
    public void setListener() {

    }
}
