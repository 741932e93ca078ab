package com.braredex.norbeza.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AlipayInstallListener implements DialogInterface.OnClickListener {
    UrlWebViewClient urlClient;

    public AlipayInstallListener(UrlWebViewClient urlClient) {
        this.urlClient = urlClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        urlClient.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return;
    }
}
