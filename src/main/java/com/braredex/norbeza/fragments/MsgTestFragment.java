/*
 * Fragment that only inflates fragment_msg_test; it loads no data and its firstRequest hook does
 * nothing.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;

public class MsgTestFragment extends BaseFragment {




    @Override
    public void firstRequest(int childFragmentId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the XML root are not applied.
        return inflater.inflate(R.layout.fragment_msg_test, null);
    }
}
