/*
 * Holds one subtitle cue: its text, plus its start and end, each kept both as a count of seconds
 * and as a time string.
 */
package com.braredex.norbeza.model.bean;

public class Subtitle {

    /**
     * Text starts empty rather than null; the second counts start at 0 and the time strings start
     * at null.
     */
    private String text="";
    private long startSecond;
    private long endSecond;
    private String startTime;
    private String endTime;

    public long getEndSecond() {
        return endSecond;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getStartSecond() {
        return startSecond;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    /**
     * The numeric and string times have separate setters, and nothing here keeps them in step, so
     * callers must set both forms.
     */
    public void setEndSecond(long endSecond) {
        this.endSecond = endSecond;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartSecond(long startSecond) {
        this.startSecond = startSecond;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }
}
