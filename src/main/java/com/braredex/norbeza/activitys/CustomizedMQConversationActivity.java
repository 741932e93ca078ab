/*
 * Reads the chat client info and customer id from the launching intent into public fields, then
 * fills the frame layout with a not-available message instead of a conversation. initData fills
 * clientInfo and customizedId, and onCreate puts the message up. initView and firstRequest are
 * empty, so nothing is loaded and no request is sent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The Meiqia customer-service conversation, opened through MQIntentBuilder with the client info
 * ("clientInfo") and, when known, the customer id ("customizedId"). Meiqia's chat service is not
 * part of this build, so the screen says the conversation cannot be reached.
 */
public class CustomizedMQConversationActivity extends BaseActivity {
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /** Client info handed to the chat service (name, avatar, tel, email, appUserId ...). */
    public HashMap<String, String> clientInfo = new HashMap<>();
    /**
     * Customer id from MQIntentBuilder.CUSTOMIZED_ID; it stays null when the intent is null or has
     * no such extra.
     */
    public String customizedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation and is the screen's only content, since firstRequest does
        // nothing and CheckFirstRequest is never called here.
        zzFrameLayout.showNoData(getString(R.string.customer_service_unavailable));
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_mq_conversation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable info = intent.getSerializableExtra(MQIntentBuilder.CLIENT_INFO);
            // The instanceof check keeps a missing extra, or one of another Serializable type,
            // from replacing the empty map. The generic cast is unchecked, so the keys and values
            // are not verified to be strings.
            if (info instanceof HashMap) {
                clientInfo = (HashMap<String, String>) info;
            }
            customizedId = intent.getStringExtra(MQIntentBuilder.CUSTOMIZED_ID);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.online_consult);
    }
}
