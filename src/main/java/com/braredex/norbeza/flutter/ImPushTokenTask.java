/*
 * Runnable that reads the current IM push token from PushTokenManager and passes it to
 * FlutterBridge.setImPushToken.
 */
package com.braredex.norbeza.flutter;

import com.braredex.norbeza.utils.impush.PushTokenManager;

class ImPushTokenTask implements Runnable {
    final FlutterBridge bridge;

    ImPushTokenTask(FlutterBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.setImPushToken(PushTokenManager.getInstance().getToken());
    }
}
