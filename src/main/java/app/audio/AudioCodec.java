/*
 * Enumerates audio encoders, each paired with a fixed string identifier returned by getValue, and
 * exposes every constant through getEntries in declaration order.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

/**
 * Supported audio encoders.
 */
public enum AudioCodec {
    AacLc("aacLc"),
    AacEld("aacEld"),
    AacHe("aacHe"),
    AmrNb("amrNb"),
    AmrWb("amrWb"),
    Flac("flac"),
    Pcm16bits("pcm16bits"),
    Opus("opus"),
    Wav("wav");

    @NotNull
    private final String value;

    AudioCodec(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<AudioCodec> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once during class initialization after all constants exist, so getEntries never sees a
     * partly filled list.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
