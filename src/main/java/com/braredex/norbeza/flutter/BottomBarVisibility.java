/*
 * Pairs each bottom bar action with the event name string it is sent as. getEntries returns a
 * Kotlin EnumEntries view of the constants, built once from values() when the class is
 * initialized.
 */
package com.braredex.norbeza.flutter;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomBarVisibility {
    HideAppBottomBar("hideAppBottomBar"),
    ShowAppBottomBar("showAppBottomBar");

    BottomBarVisibility(String value){
        this.eventName = value;
    }

    @NonNull
    private final String eventName;

    @NonNull
    public final String getEventName() {
        return this.eventName;
    }

    @NonNull
    public static EnumEntries<BottomBarVisibility> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BottomBarVisibility> ENTRIES = EnumEntriesKt.enumEntries(values());
}
