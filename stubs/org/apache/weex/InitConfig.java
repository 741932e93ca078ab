// Stand-in for Apache Weex's org.apache.weex.InitConfig: the SDK options handed to
// WXSDKEngine.initialize (the app sets none).
package org.apache.weex;

public class InitConfig {
    public static class Builder {
        /**
         * Always gives an empty config; Weex's builder also takes adapters and other SDK options.
         */
        public InitConfig build() {
            return new InitConfig();
        }
    }
}
