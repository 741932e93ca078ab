// Stand-in for H07000223's FlycoTabLayout com.flyco.tablayout.listener.CustomTabEntity: the title and
// the selected/unselected icons of one tab of a CommonTabLayout.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
