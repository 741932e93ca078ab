/*
 * Defines the messages of the wakelock platform channel and the codec that carries them. Each
 * message converts to and from a string-keyed map. On write, the codec tags a WakelockStatus with
 * byte 128 and a WakelockRequest with byte 129, then writes the map. On read, it uses the tag to
 * rebuild the object. WakelockHostApi is the host-side interface these messages serve, and
 * wrapError turns a thrown exception into a map with message, code and details entries.
 */
package gartaro.wakelockforus;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Message classes and codec of the wakelock channel.
 */
public class WakelockMessages {
    /**
     * Codec which serializes and deserializes the message classes.
     */
    static class WakelockCodec extends StandardMessageCodec {
        public static final WakelockCodec INSTANCE = new WakelockCodec();

        private WakelockCodec() {
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                // Custom tags must not clash with the built-in types that the default branch hands
                // to StandardMessageCodec; the value after the tag is read back as an ordinary
                // map.
                case (byte) 128:
                    return WakelockStatus.fromMap((Map<String, Object>) readValue(buffer));

                case (byte) 129:
                    return WakelockRequest.fromMap((Map<String, Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // The tag written here must match the case in readValueOfType; for example, a
            // WakelockStatus with enabled true becomes byte 128 followed by the encoded map with
            // enabled set to true.
            if (value instanceof WakelockStatus) {
                stream.write(128);
                writeValue(stream, ((WakelockStatus) value).toMap());
            } else if (value instanceof WakelockRequest) {
                stream.write(129);
                writeValue(stream, ((WakelockRequest) value).toMap());
            } else {
                super.writeValue(stream, value);
            }

        }
    }

    /**
     * Holds whether the wakelock is enabled.
     */
    public static class WakelockStatus {
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean setterArg) {
            this.enabled = setterArg;
        }

        static WakelockStatus fromMap(Map<String, Object> map) {
            WakelockStatus fromMapResult = new WakelockStatus();
            Object enabled = map.get("enabled");
            // A missing key leaves enabled null; a value that is not a Boolean throws
            // ClassCastException.
            fromMapResult.enabled = (Boolean) enabled;
            return fromMapResult;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<String, Object>();
            toMapResult.put("enabled", enabled);
            return toMapResult;
        }
    }

    /**
     * Holds whether the wakelock should be enabled.
     */
    public static class WakelockRequest {
        private Boolean enable;

        public Boolean getEnable() {
            return enable;
        }

        public void setEnable(Boolean setterArg) {
            this.enable = setterArg;
        }

        static WakelockRequest fromMap(Map<String, Object> map) {
            WakelockRequest fromMapResult = new WakelockRequest();
            Object enable = map.get("enable");
            // Same rule as WakelockStatus: an absent enable key yields null and a non-Boolean
            // value fails the cast.
            fromMapResult.enable = (Boolean) enable;
            return fromMapResult;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<String, Object>();
            toMapResult.put("enable", enable);
            return toMapResult;
        }
    }

    /**
     * Handler of the wakelock calls.
     */
    public interface WakelockHostApi {
        WakelockStatus isEnabled() throws ForegroundRequiredException;

        void setWakelockEnabled(WakelockRequest request) throws ForegroundRequiredException;
    }

    /**
     * Converts an exception into an error map.
     */
    static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        // The code entry is the exception's simple class name, for example
        // ForegroundRequiredException, while message holds its full toString text.
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
