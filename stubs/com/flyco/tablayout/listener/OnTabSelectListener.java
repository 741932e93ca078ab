// Stand-in for H07000223's FlycoTabLayout com.flyco.tablayout.listener.OnTabSelectListener: told when
// a tap selects another tab, or taps the tab already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
