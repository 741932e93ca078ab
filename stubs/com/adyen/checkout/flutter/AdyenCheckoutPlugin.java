// Stand-in for Adyen's Flutter checkout plugin (a payment service that cannot run here): a plugin
// that attaches to an engine and serves nothing. The app removes it from its engine.
package com.adyen.checkout.flutter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class AdyenCheckoutPlugin implements FlutterPlugin {
    /**
     * Registers no method channel, unlike Adyen's plugin.
     */
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
