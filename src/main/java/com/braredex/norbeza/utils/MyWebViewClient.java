/*
 * WebViewClient subclass with no overrides, so it behaves exactly as WebViewClient.
 */
package com.braredex.norbeza.utils;

import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient
{
}
