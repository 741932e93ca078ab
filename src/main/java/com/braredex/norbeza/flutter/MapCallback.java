/*
 * Callback that receives a result as a map with string keys.
 */
package com.braredex.norbeza.flutter;

import java.util.Map;

public interface MapCallback {
    void onResult(Map<String, Object> data);
}
