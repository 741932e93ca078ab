package com.braredex.norbeza.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AlipayInstallListener implements DialogInterface.OnClickListener {
    final ADDetailWebClient webClient;

    AlipayInstallListener(ADDetailWebClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        webClient.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
