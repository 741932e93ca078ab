// Stand-in for Apache Weex's org.apache.weex.common.WXException: a registration or render failure.
package org.apache.weex.common;

/**
 * Unchecked here; Weex's WXException is a checked Exception.
 */
public class WXException extends RuntimeException {
    public WXException(String message) {
        super(message);
    }
}
