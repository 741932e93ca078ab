package app.audio;

import cg.l_2;

/**
 * Supported audio encoders.
 */
public enum AudioCodec {
    /**
     * Each constant carries a string key returned by getValue. Renaming a key changes what callers
     * receive.
     */
    AacLc("aacLc"),
    AacEld("aacEld"),
    AacHe("aacHe"),
    AmrNb("amrNb"),
    AmrWb("amrWb"),
    Flac("flac"),
    Pcm16bits("pcm16bits"),
    Opus("opus"),
    Wav("wav");

    @l_2
    private final String value;

    AudioCodec(String value) {
        this.value = value;
    }

    @l_2
    public final String getValue() {
        return this.value;
    }

    @l_2
    public static kotlin.enums.EnumEntries<AudioCodec> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
