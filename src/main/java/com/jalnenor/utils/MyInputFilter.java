/*
 * An InputFilter on a chat input that starts GroupAtMemberActivity for its conversation whenever
 * the inserted text is exactly one half-width or full-width at sign; the typed text itself is
 * always kept.
 */
package com.jalnenor.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.jalnenor.model.ChatConstants;
import com.braredex.norbeza.activitys.GroupAtMemberActivity;

public class MyInputFilter implements InputFilter{
	

	public  Activity activity;
	public AVIMConversation avimConversation;

	public MyInputFilter(Activity activity,AVIMConversation avimConversation){
		this.activity=activity;
		this.avimConversation = avimConversation;
	}
	
	/**
	 * The whole inserted source must equal the sign, so pasting "@" together with other text does
	 * not open the picker. Returning source unchanged keeps the character in the field.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
		// typing "@" (half or full width) opens the member picker
		if ("@".equalsIgnoreCase(source.toString()) || "＠".equalsIgnoreCase(source.toString())) {
			goAt();
		}

		return source;
	}
	
	/**
	 * When conversationGroupType returns 5 the picker receives the conversation id; otherwise it
	 * receives the group_id attribute under the extra key "object".
	 */
	private void goAt(){
		Intent intent = new Intent(activity,GroupAtMemberActivity.class);
		if(ConversationHelper.conversationGroupType(avimConversation) == 5){
			intent.putExtra(ChatConstants.CONVERSATION_ID, avimConversation.getConversationId());
		}else{
			intent.putExtra("object", (String)avimConversation.getAttribute("group_id"));
		}
		activity.startActivity(intent);
	}

}
