package com.braredex.norbeza.flutter;

/**
 * Notified when the native side finishes and when its selected index changes.
 */
public interface NativeNavigator {
  
   void onFinish();
   void onIndexChanged(int index);
}
