/*
 * Holds a mutable tag and log level, and each setter returns the object itself so calls can be
 * chained.
 */
package com.braredex.norbeza.log;

/**
 * 日志设置：标签和打印程度。Printer.init 返回它，调用者可以接着修改。
 */
public final class Settings {

    /**
     * Until changed, the tag is MMLog and logging is full.
     */
    private String tag = "MMLog";
    private LogLevel logLevel = LogLevel.FULL;

    public String getTag() {
        return tag;
    }

    public Settings setTag(String tag) {
        // A null or empty tag is ignored, and the previous tag stays.
        if (tag != null && tag.length() > 0) {
            this.tag = tag;
        }
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public Settings setLogLevel(LogLevel logLevel) {
        // A null level becomes NONE, which turns MMLog output off.
        this.logLevel = logLevel == null ? LogLevel.NONE : logLevel;
        return this;
    }
}
