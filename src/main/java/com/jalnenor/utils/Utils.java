/*
 * Formatting helpers for the chat UI: timestamp labels for the chat screen, the conversation list
 * and string times, a one-line preview of any message, and dp/px conversion. Day boundaries come
 * from localDays, which shifts UTC milliseconds by the default time zone offset before dividing by
 * one day. As a result, "today" and "yesterday" follow the device's local midnight. The preview
 * builder dispatches on message class and, for hint messages, on their type attribute.
 */
package com.jalnenor.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalnenor.adapter.MultipleItemAdapter;
import com.jalnenor.message.AVIMDisHouseMessage;
import com.jalnenor.message.AVIMFindRoommateHouseMessage;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.message.AVIMHouseMessage;
import com.jalnenor.message.AVIMUserCardMessage;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.GroupHintBean;

import java.io.Closeable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Utils {

  /**
   * Counts local days since the epoch. With a +8 hour offset, millis 72000000 gives (72000000 +
   * 28800000) / 86400000 = 1, so that instant already falls on local day 1 while UTC is still on
   * day 0.
   */
  private static long localDays(long millis) {
    return (millis + TimeZone.getDefault().getOffset(millis)) / 86400000L;
  }

  private static int localYear(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar.get(Calendar.YEAR);
  }

  /**
   * Zero means no time and yields an empty string. The same local day gives HH:mm, the previous
   * day prefixes 昨天, and older times add MM-dd, plus yyyy- when the calendar year differs. A
   * future timestamp gives a negative interval and falls into the dated branch.
   */
  public static String millisecsToDateStringAtChatFragment(long millisecs) {
    if (millisecs == 0) {
      return "";
    }
    long nowMillisecs = System.currentTimeMillis();
    
    long intervalDays = localDays(nowMillisecs) - localDays(millisecs);
    Date date = new Date(millisecs);
    if (intervalDays == 0) {
      SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
      return formatter.format(date);
    } else if (intervalDays == 1) {
      SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
      return "昨天 " + formatter.format(date);
    } else {
      SimpleDateFormat formatter = null;
      if (localYear(nowMillisecs) != localYear(millisecs)) {
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      } else {
        formatter = new SimpleDateFormat("MM-dd HH:mm");
      }
      return formatter.format(date);
    }
  }

  /**
   * Coarser than the chat-screen version: the previous day shows as 昨天 alone, and older times drop
   * the clock time, so a message from two days back this year shows only MM-dd.
   */
  public static String millisecsToDateStringAtConversationList(long millisecs) {
    if (millisecs == 0) {
      return "";
    }
    long nowMillisecs = System.currentTimeMillis();
    
    long intervalDays = localDays(nowMillisecs) - localDays(millisecs);
    SimpleDateFormat formatter;
    if (intervalDays == 0) {
      formatter = new SimpleDateFormat("HH:mm");
      return formatter.format(new Date(millisecs));
    } else if (intervalDays == 1) {
      formatter = new SimpleDateFormat("HH:mm");
      return "昨天";
    } else {
      if (localYear(nowMillisecs) != localYear(millisecs)) {
        formatter = new SimpleDateFormat("yyyy-MM-dd");
			} else {
        formatter = new SimpleDateFormat("MM-dd");
      }
      return formatter.format(new Date(millisecs));
    }
  }

	/**
	 * Any exception from close is swallowed; a null argument raises NullPointerException inside
	 * the try, and that is swallowed too.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (Exception ignore) {
		}
	}
	
	/**
	 * A null sender counts as not from the current client.
	 */
	private static boolean fromMe(AVIMTypedMessage message) {
		return message.getFrom() != null && message.getFrom().equals(ChatConstants.clientId);
	}
	
	/**
	 * Builds the preview in a SpannableStringBuilder so the emoticon spans from EmotionHelper are
	 * kept. The prefix goes first unless a hint branch clears the builder.
	 */
	public static CharSequence getMessageeShorthand(Context context, AVIMMessage message, int fontSize, String prefix, boolean isEmotionSmall) {
		final SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
		if (prefix != null) {
			stringBuilder.append(prefix);
		}

		if (message instanceof AVIMTextMessage) {
			String messageText = ((AVIMTextMessage) message).getText();
			// Text from other users passes through EmotionHelper.replaceConact before the emoticon
			// spans are applied; the user's own messages skip that step.
			if (!Utils.fromMe((AVIMTypedMessage) message)) {
				messageText = EmotionHelper.replaceConact(messageText);
			}
			CharSequence text = EmotionHelper.replace(context, messageText, fontSize, isEmotionSmall);
			stringBuilder.append(text);
		} else if (message instanceof AVIMImageMessage) {
			stringBuilder.append("[" + context.getString(R.string.picture_multi_image) + "]");
		} else if (message instanceof AVIMAudioMessage) {
			stringBuilder.append(context.getString(R.string.chat_audio));
		} else if (message instanceof AVIMLocationMessage) {
			stringBuilder.append("[" + context.getString(R.string.chat_bottom_location) + "]");
		} else if (message instanceof AVIMHouseMessage
			|| message instanceof AVIMDisHouseMessage) {
			stringBuilder.append("[" + context.getString(R.string.house) + "]");
		} else if(message instanceof AVIMHintMessage){
			AVIMHintMessage hintMessage= (AVIMHintMessage) message;
			Map<String,Object> map= hintMessage.getAttrs();
			// type 3: recalled message
			if(map!=null&&map.containsKey("type")&&map.containsKey("recalledMessage")&& ObjectUtils.equals(map.get("type").toString(),"3")){
				// Clearing drops the prefix so the recall notice stands alone.
				stringBuilder.clear();
				if(!MultipleItemAdapter.fromMe(hintMessage)){
				// The builder is final so that this callback can append the recall text, formatted
				// with the sender's name, when LCIMProfileCache delivers that name.
				LCIMProfileCache.getInstance().getUserName(hintMessage.getFrom(), new AVCallback<String>() {
					@Override
					protected void internalDone0(String userName, AVException e) {
						stringBuilder.append(String.format(context.getString(R.string.recall_text), userName));
					}
				});}
				else{
					stringBuilder.append(context.getString(R.string.recall_text1));
				}
			// type 6: group created, first entry is the creator, the rest are invited members
			}else if(map!=null&&map.containsKey("type")&&map.containsKey("createdGroupMessage")&& ObjectUtils.equals(map.get("type").toString(),"6")){
				String msg_creattor="";
				// The attribute list is turned into a string and parsed back by Gson as
				// GroupHintBean entries.
				List l = (List)(map.get("createdGroupMessage"));
				stringBuilder.clear();
				List<GroupHintBean> mlist=null;
				StringBuffer mstringBuffer = new StringBuffer();
				Gson gson = new Gson();
				mlist= gson.fromJson(l.toString(), new TypeToken<List<GroupHintBean>>() {}.getType());
				if(mlist!=null&&mlist.size()>0){
					String creattor_id=mlist.get(0).getCust_id();
					// The creator id is compared with ChatConstants.clientId to choose between the
					// you-invited string and the creator's name followed by the invite string.
					if(creattor_id.equals(ChatConstants.clientId)){
						msg_creattor=context.getString(R.string.you_invite_str) + " ";
					}
					else{
						msg_creattor=mlist.get(0).getUsername()+context.getString(R.string.invite_str)+" ";
					}
					// Names from index 1 onward are joined with commas and the trailing comma is
					// removed; null entries are skipped. For creator A and members B and C the
					// result is A, the invite string, a space, then "B,C".
					for (int i = 1; i < mlist.size(); i++) {
						if(mlist.get(i)!=null){
							mstringBuffer.append(mlist.get(i).getUsername()+",");
						}
					}
					if(mstringBuffer.length()>0){
						mstringBuffer.deleteCharAt(mstringBuffer.length() - 1);
					}
				}
				stringBuilder.append(msg_creattor+mstringBuffer.toString());
			}else{
				// Other hint types produce an empty preview, and the prefix is kept.
				stringBuilder.append("");
			}
		}else if (message instanceof AVIMUserCardMessage){
            stringBuilder.append("["+context.getString(R.string.user_card)+"]");
        }else if (message instanceof  AVIMFindRoommateHouseMessage){
			AVIMFindRoommateHouseMessage msg = (AVIMFindRoommateHouseMessage) message;
			Map<String, Object> mp = msg.getAttrs();
			// The preview is the title attribute from the message's attribute map.
			stringBuilder.append((String)mp.get("title"));
		} else {
			message.getContent();
			// Any other message class adds nothing beyond the prefix.
			stringBuilder.append("");
		}
		return stringBuilder;
	}
	
	/** dp转px */
	public static float dpToPx(Context context, float dp) {
		// A null context returns -1 instead of throwing; dpToPxInt then turns that into
		// (int)(-0.5) = 0.
		if (context == null) {
			return -1;
		}
		// Density is the display's scale factor; at 3.0, 16 dp becomes 48 px.
		return dp * context.getResources().getDisplayMetrics().density;
	}
	
	/** px转dp */
	public static float pxToDp(Context context, float px) {
		if (context == null) {
			return -1;
		}
		return px / context.getResources().getDisplayMetrics().density;
	}
	
	/** dp转px */
	public static int dpToPxInt(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest value, so 10.6 px becomes 11.
		return (int) (dpToPx(context, dp) + 0.5f);
	}
	
	/** px转dp */
	public static float pxToDpCeilInt(Context context, float px) {
		// Rounds the same way as dpToPxInt, but the int result is widened back to float, so 10.4
		// dp comes back as 10.0.
		return (int) (pxToDp(context, px) + 0.5f);
	}

	/**
	 * A string that is not exactly 19 characters long, the length of yyyy-MM-dd HH:mm:ss, comes
	 * back unchanged. So does one that fails to parse, because parse returns null and getTime then
	 * throws into the catch.
	 */
	public static String getInterval(String time){
		String interval = null;
		if (time.length()!=19){
			return time;
		}
        String format="yyyy-MM-dd HH:mm:ss";
              SimpleDateFormat sf=new SimpleDateFormat(format);
              Date d1;
			  try{
			  d1=sf.parse(time, new ParsePosition(0));
			  long dif=System.currentTimeMillis()-d1.getTime();//得到毫秒
			  long dayDiff=localDays(System.currentTimeMillis())-localDays(d1.getTime());
			  // The checks run from finest to coarsest. A time not in the past gives 刚刚, then come
			  // seconds under a minute and minutes under an hour. Next are the same local day,
			  // yesterday and the day before, measured by localDays. After that, month-day-time is
			  // used under 30 days, month-day under twelve 30-day months, and the full date beyond
			  // that.
			  if(dif/1000<=0) {
				  interval = "刚刚";
			  }
			  else if(dif/1000<60) {
                  // dif % 60000 / 1000 equals dif / 1000 here because dif is below 60000; for
                  // example, 45300 ms gives 45.
                  int second= (int) (dif%60000/1000);
				  interval = second + "秒前";
			  }
			  else if(dif/60000<60) {
				  // Minutes within the hour, which here equal all elapsed minutes; for example,
				  // 754000 ms gives 12.
				  int minute= (int) (dif%3600000/60000);
				  interval=minute+"分钟前";
			  }
              else if(dayDiff<1) {
                  interval=new SimpleDateFormat("HH:mm").format(d1.getTime());
              }
              else if(dayDiff<2) {
                  interval="昨天"+new SimpleDateFormat("HH:mm").format(d1.getTime());
              }
              else if(dayDiff<3) {
                  interval="前天"+new SimpleDateFormat("HH:mm").format(d1.getTime());
              }
              else if(dif/86400000<30) {
                  interval=new SimpleDateFormat("MM月dd日 HH:mm").format(d1.getTime());
              }
              else if(dif/2592000000L<12) {
                  interval=new SimpleDateFormat("MM月dd日").format(d1.getTime());
              }
			  else {
                  interval=new SimpleDateFormat("yyyy年MM月dd日").format(d1.getTime());
              }
			  }catch(Exception ex){
				  LogUtils.v("错误");
				  return time;
			  }
        return interval;
    }


}
