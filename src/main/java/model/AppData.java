/*
 * Serializable holder for two strings, a channel code and bound data, both starting as empty
 * strings.
 */
package model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class AppData implements Serializable {

    /**
     * The channel code.
     */
    public String channel = "";
    /**
     * The bound data.
     */
    public String data = "";

    /**
     * Get channel
     *
     * @return channel
     */
    @NonNull
    public String getChannel() {
        return channel;
    }

    /**
     * Get binding data
     *
     * @return binding data
     */
    @NonNull
    public String getData() {
        return data;
    }

    /**
     * True only when both fields are null or empty; text in either one makes the data non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getChannel()) && TextUtils.isEmpty(getData());
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, for example AppData{channel='a', data=''}.
        return "AppData{" +
                "channel='" + channel + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

}
