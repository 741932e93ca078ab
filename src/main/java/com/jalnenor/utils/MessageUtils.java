/*
 * Static helpers for chat messages. recall checks that a message is at most two minutes old and
 * then posts a SendRecallMessageEvent on the EventBus. copy puts plain text on the system
 * clipboard. getUserInfoFromMsg and updateUserInfor share one dispatch on message class to read
 * the nickname, id and avatar attributes: the first returns them as an LCChatKitUser, and the
 * second stores them in the shared LCIMProfileCache so later lookups by id can find them.
 * isNomalMessageType sorts message classes into ordinary content and the rest.
 */
package com.jalnenor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.event.SendRecallMessageEvent;
import com.jalnenor.message.AVIMDisHouseMessage;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.message.AVIMHouseMessage;
import com.jalnenor.message.AVIMUserCardMessage;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class MessageUtils{
	/**
	 * Age is the local clock minus message.getTimestamp(), in milliseconds; a message sent 130000
	 * ms ago exceeds 120000, so only the toast is shown.
	 */
	public static void recall(AVIMMessage message, Context context){
		// recalling is only allowed within two minutes of sending
		if (System.currentTimeMillis() - message.getTimestamp() > 2 * 60 * 1000) {
			ToastUtils.showShort(context.getString(R.string.recall_time_out_hint));
			return;
		}
		// The recall itself is left to subscribers of SendRecallMessageEvent; this method does not
		// touch the conversation.
		EventBus.getDefault().post(new SendRecallMessageEvent(message));
	}
	
	public static void copy(String msg, Context context){
		ClipboardManager clipboard = (ClipboardManager) context
			.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text serves as both the clip label and the clip content.
		ClipData clip = ClipData.newPlainText(msg, msg);
		clipboard.setPrimaryClip(clip);
	}
	
	/**
	 * Never returns null: an empty LCChatKitUser comes back when the message has no attribute map
	 * or is of a class not listed, such as AVIMDisHouseMessage. Each branch casts to its concrete
	 * class to reach getAttrs.
	 */
	public static LCChatKitUser getUserInfoFromMsg(AVIMMessage message){
		LCChatKitUser user = new LCChatKitUser();
		if (message instanceof AVIMTextMessage) {
			Map<String, Object> map = ((AVIMTextMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMImageMessage) {
			Map<String, Object> map = ((AVIMImageMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMAudioMessage) {
			Map<String, Object> map = ((AVIMAudioMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMLocationMessage) {
			Map<String, Object> map = ((AVIMLocationMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMHintMessage) {
			Map<String, Object> map = ((AVIMHintMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMHouseMessage) {
			Map<String, Object> map = ((AVIMHouseMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}else if (message instanceof AVIMUserCardMessage) {
			Map<String, Object> map = ((AVIMUserCardMessage) message).getAttrs();
			if(map!=null) user = getUserInfor(map);
			
		}
		
		return user;
	}
	
	/**
	 * This is all or nothing. The user's fields are set only when nickname, id and avatar are all
	 * present and none is flagged by StringUtils.isKong; with only id and nickname the user stays
	 * blank. Values are cast to String, so an attribute of another type throws ClassCastException.
	 */
	public static LCChatKitUser getUserInfor(Map<String, Object> map){
		LCChatKitUser user = new LCChatKitUser();
		String name = "", id = "", icon = "";
		if (map.containsKey("nickname"))
			name = (String) map.get("nickname");
		if (map.containsKey("id"))
			id = (String) map.get("id");
		if (map.containsKey("avatar"))
			icon = (String) map.get("avatar");
		if (!StringUtils.isKong(icon) && !StringUtils.isKong(id)
			&& !StringUtils.isKong(name)) {
			user.setAvatarUrl(icon);
			user.setName(name);
			user.setUserId(id);
		}
		return user;
	}
	
	/**
	 * Uses the same class dispatch as getUserInfoFromMsg, but the result goes into the shared
	 * profile cache instead of being returned. Messages without attributes, or of other classes,
	 * change nothing.
	 */
	public static void updateUserInfor(AVIMTypedMessage typedMessage){
		if (typedMessage instanceof AVIMTextMessage) {
			Map<String, Object> map = ((AVIMTextMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMImageMessage) {
			Map<String, Object> map = ((AVIMImageMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMAudioMessage) {
			Map<String, Object> map = ((AVIMAudioMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMLocationMessage) {
			Map<String, Object> map = ((AVIMLocationMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMHintMessage) {
			Map<String, Object> map = ((AVIMHintMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMHouseMessage) {
			Map<String, Object> map = ((AVIMHouseMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}else if (typedMessage instanceof AVIMUserCardMessage) {
			Map<String, Object> map = ((AVIMUserCardMessage) typedMessage).getAttrs();
			if (map != null) cacheUserInfor(map);
		}
	}
	
	/**
	 * Follows getUserInfor's all-or-nothing rule, so a message with incomplete attributes never
	 * writes to the cache and cannot replace a cached profile.
	 */
	public static void cacheUserInfor(Map<String, Object> map){
		
		String name = "", id = "", icon = "";
		if (map.containsKey("nickname"))
			name = (String) map.get("nickname");
		if (map.containsKey("id"))
			id = (String) map.get("id");
		if (map.containsKey("avatar"))
			icon = (String) map.get("avatar");
		if (!StringUtils.isKong(icon) && !StringUtils.isKong(id)
			&& !StringUtils.isKong(name)) {
			LCChatKitUser user = new LCChatKitUser();
			user.setAvatarUrl(icon);
			user.setName(name);
			user.setUserId(id);
			LCIMProfileCache.getInstance().cacheUser(user);
		}
	}
	
	/**
	 * Returns true for text, image, audio, location, house, dis-house and user-card messages.
	 * Returns false for hint messages, for any other class and for null, because instanceof fails
	 * and boo stays false.
	 */
	public static boolean isNomalMessageType(AVIMMessage message){
		boolean boo = false;
		if (message instanceof AVIMTextMessage) 
			return true;
		else if (message instanceof AVIMImageMessage) 
			return true;
		else if (message instanceof AVIMAudioMessage) 
			return true;
		else if (message instanceof AVIMAudioMessage)
			return true;
		else if (message instanceof AVIMLocationMessage)
			return true;
		else if (message instanceof AVIMHouseMessage)
			return true;
		else if (message instanceof AVIMDisHouseMessage)
			return true;
		else if (message instanceof AVIMHintMessage)
			return false;
		else if (message instanceof AVIMUserCardMessage)
			return true;
		return boo;
	}
}
