/*
 * A single static method builds a recorder for a RecorderType, and the private constructor keeps
 * the class from being instantiated.
 */
package com.evnora.recorder;

import android.content.Context;

/**
 * Makes the recorder the record views use.
 */
public class AlivcRecorderFactory {

    public enum RecorderType {
        /** The ordinary camera recorder. */
        GENERAL
    }

    private AlivcRecorderFactory() {
    }

    public static AlivcIMixRecorderInterface createAlivcRecorderFactory(RecorderType type, Context context) {
        // The default branch shares the GENERAL case, so every type yields an AlivcRecorder, while
        // a null type throws when the switch runs.
        switch (type) {
            case GENERAL:
            default:
                return new AlivcRecorder(context);
        }
    }
}
