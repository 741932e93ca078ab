/*
 * Wraps one MethodChannel so native code can push a named call with arguments to the Dart side,
 * and every call goes through the channel passed in.
 */
package com.braredex.norbeza.flutter;

import io.flutter.plugin.common.MethodChannel;

/**
 * Sends calls from native code to the Dart side over one MethodChannel.
 */
public class ChannelDelegate {

    private final MethodChannel channel;

    public ChannelDelegate(MethodChannel channel) {
        this.channel = channel;
    }

    public void invoke(String method, Object arguments) {
        // The call is sent without a result callback, so any reply or error from Dart is dropped;
        // Flutter expects channel calls on the platform main thread.
        channel.invokeMethod(method, arguments);
    }
}
