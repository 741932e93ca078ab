/*
 * Dialog button listener that opens the payment app's download page in the browser. It starts that
 * page from the activity of whichever client created it. Each of the two constructors sets exactly
 * one of webClient or urlClient.
 */
package com.braredex.norbeza.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AlipayInstallListener implements DialogInterface.OnClickListener {
    final ADDetailWebClient webClient;
    UrlWebViewClient urlClient;

    AlipayInstallListener(ADDetailWebClient webClient) {
        this.webClient = webClient;
    }

    public AlipayInstallListener(UrlWebViewClient urlClient) {
        this.webClient = null;
        this.urlClient = urlClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        // Picks the client that was set at construction; the urlClient path is used only when
        // webClient is null.
        if (webClient != null) {
            webClient.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            urlClient.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
