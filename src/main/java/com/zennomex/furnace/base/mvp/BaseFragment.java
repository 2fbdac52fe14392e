/*
 * Fragments that extend this get mContext and mActivity filled on attach. Their ButterKnife
 * bindings are made after the view exists and released when it is torn down. Loading-dialog calls
 * go to the host activity.
 */
package com.zennomex.furnace.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for fragments: keeps the context and host activity, binds the fragment's views with
 * ButterKnife once its view exists, and shows the host activity's loading dialog.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity() is read after super.onAttach, so it returns the host that was just
        // attached. Neither field is cleared later in this class.
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that override onViewCreated must call super before touching bound views, as
        // MessageFragment does.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView without a new binding do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showDialog() {
        // If the host is not a BaseActivity, or mActivity is still null before attach, the call
        // does nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showDialog();
        }
    }

    public void dismissDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissDialog();
        }
    }
}
