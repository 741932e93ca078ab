// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: the transport between the app
// and Dart. With no Dart VM here, it only keeps the channels set up on it, by name, so that the
// Dart side (a test) can find a channel and call into it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Called by a channel when it is created on this messenger. */
    void attachChannel(String name, Object channel);

    /** The channel of that name set up on this messenger, or null. */
    Object getChannel(String name);
}
