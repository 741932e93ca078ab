// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel. Calls from Dart (callFromDart,
// used by whoever plays the Dart side) reach the handler the app set; what the app sends with
// invokeMethod is recorded, and answered by the Dart-side handler if one is set, otherwise
// answered notImplemented as when no Dart code listens on the channel. Channels of one name on one
// messenger are one channel, as in Flutter: a second MethodChannel object of that name sends and
// sets its handler through the first.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;
    private MethodCallHandler dartHandler;
    private final List<MethodCall> sent = new ArrayList<>();

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        if (messenger != null && messenger.getChannel(name) == null) {
            messenger.attachChannel(name, this);
        }
    }

    public String getName() {
        return name;
    }

    public BinaryMessenger getMessenger() {
        return messenger;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        MethodChannel first = first();
        if (first != this) {
            first.setMethodCallHandler(handler);
            return;
        }
        this.handler = handler;
    }

    /** The channel of this name first set up on the messenger (this one if it is that). */
    private MethodChannel first() {
        Object attached = messenger == null ? null : messenger.getChannel(name);
        return attached instanceof MethodChannel ? (MethodChannel) attached : this;
    }

    public MethodCallHandler getMethodCallHandler() {
        return handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /**
     * This stub does not encode the arguments, so a value the codec cannot carry raises nothing.
     * Flutter encodes the call first, which throws on such a value, then gets Dart's reply later.
     * Here the Dart handler, or notImplemented, answers on the calling thread before the method
     * returns.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodChannel first = first();
        if (first != this) {
            first.invokeMethod(method, arguments, callback);
            return;
        }
        MethodCall call = new MethodCall(method, arguments);
        MethodCallHandler dart;
        synchronized (sent) {
            sent.add(call);
            dart = dartHandler;
        }
        if (dart != null) {
            dart.onMethodCall(call, callback != null ? callback : new IgnoringResult());
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Every call the app sent to Dart on this channel, in order. */
    public List<MethodCall> getSentCalls() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /** The Dart side's handler of calls the app sends (none: they are answered notImplemented). */
    public void setDartHandler(MethodCallHandler dartHandler) {
        synchronized (sent) {
            this.dartHandler = dartHandler;
        }
    }

    /**
     * A call from Dart: delivered to the app's handler; with no handler it is answered notImplemented.
     */
    public void callFromDart(String method, Object arguments, Result result) {
        Result r = result != null ? result : new IgnoringResult();
        MethodCallHandler h = handler;
        if (h == null) {
            r.notImplemented();
            return;
        }
        h.onMethodCall(new MethodCall(method, arguments), r);
    }

    private static final class IgnoringResult implements Result {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
