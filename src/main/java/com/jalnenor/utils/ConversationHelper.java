/*
 * Static helpers that read and write custom attributes on an instant-messaging conversation and
 * turn them into chat-screen facts: block state, hidden-by-me state, mute state, single or group
 * type, peer id, display name and avatar. Lists of user ids are stored as JSON under
 * "refusedUserID", "d_m" and "mu" and are parsed with Gson on each call, so nothing is cached
 * between calls. Most readers first pass isValidConversation, so malformed or foreign
 * conversations get defaults instead of member data. Among these helpers, only resumeConversation
 * calls updateInfoInBackground. The other setters only change the attribute on the object passed
 * in. The name and avatar lookups also store every peer they read in LCIMProfileCache.
 */
package com.jalnenor.utils;

import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalnenor.bean.ConversationType;
import com.jalnenor.bean.GroupConversationBean;
import com.jalnenor.bean.MemberBean;
import com.jalnenor.bean.NewSysGroupMemberBean;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConversationHelper {

    /**
     * Returns true when the peer's id is in the "refusedUserID" list, meaning this side has
     * blocked the peer. A missing attribute, a parse failure or an empty list all count as not
     * blocked.
     */
    public static boolean isBlockOther(AVIMConversation conversation){
        String otherId = LCIMConversationUtils.getConversationPeerId(conversation);
        Object object = conversation.getAttribute("refusedUserID");
        if(object == null){
            return false;
        }
        List<String> list = null;
        try{
            list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(ObjectUtils.isEmpty(list)){
            return false;
        }
        return list.contains(otherId);
    }

    /**
     * Adds or removes the peer id in "refusedUserID" and sets the attribute only when the list
     * actually changes. For example, unblocking with no list, or blocking a peer already listed,
     * leaves the attribute untouched.
     */
    public static void changeConversationBlockOtherAttr(AVIMConversation conversation,boolean blockOrNot){
        String otherId = LCIMConversationUtils.getConversationPeerId(conversation);
        Object object = conversation.getAttribute("refusedUserID");
        List<String> list = null;
        if(object == null){
            list = new ArrayList<>();
        }else{
            try{
                list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // A null result from a parse failure is treated like an empty list. Unblocking then has
        // nothing to remove, and blocking starts a fresh one-element list.
        if(ObjectUtils.isEmpty(list)){
            list = new ArrayList<>();
            if(blockOrNot){
                list.add(otherId);
                conversation.setAttribute("refusedUserID",list);
            }
        }else{
            if(blockOrNot){ //block
                if(!list.contains(otherId)){
                    list.add(otherId);
                    conversation.setAttribute("refusedUserID",list);
                }
            }else{
                if(list.contains(otherId)){
                    list.remove(otherId);
                    conversation.setAttribute("refusedUserID",list);
                }
            }
        }
    }

    /**
     * Removes the "hidden by a member" mark so the conversation shows again. It acts only when
     * this client's id is in "d_m", and it saves the change to the server with an empty callback,
     * so a failure is not reported.
     */
    public static void resumeConversation(AVIMConversation conversation){
        if(conversation == null){
            return ;
        }
        Object object = conversation.getAttribute("d_m");
        if(object == null){
            return ;
        }

        List<String> list = null;
        try{
            list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ObjectUtils.isEmpty(list)){
            return ;
        }

        if(list.contains(ChatConstants.clientId)){
            // Clears the whole list, not just this client's entry, so every member listed in "d_m"
            // is unmarked by this one call.
            list.clear();
            conversation.setAttribute("d_m",list);
            conversation.updateInfoInBackground(new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {

                }
            });
        }
    }

    /**
     * Marks the conversation as hidden for this client by adding its id to "d_m". The change is
     * only set locally on the passed object; saving it is left to the caller.
     */
    public static void delConversation(AVIMConversation conversation){
        if(conversation == null){
            return ;
        }
        Object object = conversation.getAttribute("d_m");
        List<String> list = null;
        // When "d_m" is absent, object is null, so toString throws inside this try. The exception
        // is caught and the list ends up empty, then gets replaced below.
        try{
            list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ObjectUtils.isEmpty(list)){
            list = new ArrayList<>();
        }

        if(!list.contains(ChatConstants.clientId)){
            list.add(ChatConstants.clientId);
            conversation.setAttribute("d_m",list);
        }
    }

    /**
     * Reads the same "d_m" list written by delConversation and resumeConversation, and returns
     * true only when this client's id is present.
     */
    public static boolean isConversationDelByMe(AVIMConversation conversation){
        if(conversation == null){
            return false;
        }
        Object object = conversation.getAttribute("d_m");
        if(object == null){
            return false;
        }

        List<String> list = null;
        try{
            list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ObjectUtils.isEmpty(list)){
            return false;
        }

        return list.contains(ChatConstants.clientId);
    }

    /**
     * Checks the same "refusedUserID" list as isBlockOther, but for this client's own id. So true
     * means the peer has put this user on the list.
     */
    public static boolean isBlockedByOther(AVIMConversation conversation){
        Object object = conversation.getAttribute("refusedUserID");
        if(object == null){
            return false;
        }
        List<String> list = null;
        try{
            list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(ObjectUtils.isEmpty(list)){
            return false;
        }
        return list.contains(ChatConstants.clientId);
    }

    /**
     * 数据是否有效
     */
    static public boolean isValidConversation(AVIMConversation conversation){
        if(conversation == null){
            LogUtils.v("invalid reason : conversation is null");
            return false;
        }

        if(conversation.getMembers() == null){
            LogUtils.v("invalid reason : conversation members null");
            return false;
        }

        // A conversation needs at least two members to count, so a chat whose other member has
        // left is rejected here before the membership check below.
        if(conversation.getMembers().size() <= 1){
            LogUtils.v("invalid conversationId:" + conversation.getConversationId());

            LogUtils.v("invalid reason : conversation members empty");

            return false;
        }

        // Conversations this client does not belong to are rejected, which makes every caller
        // below fall back to its default.
        if(!conversation.getMembers().contains(ChatConstants.clientId)){
            return false;
        }

        return true;
    }

    /**
     * 会话的聊天类型 单聊 还是群聊
     */
    static public ConversationType typeOfConversation(AVIMConversation conversation){
        if(isValidConversation(conversation)){
            Object object = conversation.getAttribute("type");

            // For example, a conversation with 2 members and no "type" attribute is treated as
            // Single, and one with 3 members as Group.
            if(object == null){
                // 没有type属性时，按成员数判断类型（不准确）
                if(conversation.getMembers().size() == 2){
                    return ConversationType.Single;
                }else{
                    return ConversationType.Group;
                }
            }

            // -10 stays as the value whenever the attribute is neither a numeric String nor an
            // Integer, because the failed parse or cast is caught. That value then goes to fromInt
            // unchanged.
            int type = -10;
            try {
                // The attribute can arrive as text or as a number, so both are accepted. For
                // example, "1" and 1 both give 1.
                if (object instanceof String) {
                    type = Integer.parseInt((String) object);
                } else {
                    type = (int) object;
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            return ConversationType.fromInt(type);
        }else{
            LogUtils.e("invalid conversation ");
            // Invalid conversations are reported as Group, so callers like
            // setUserPicByConversation take the group branch for them.
            return ConversationType.Group;
        }
    }

    /**
     * 单聊类型的时候，对方的id
     */
    static public String otherIdOfConversation(AVIMConversation conversation){
        // Typed Single is not enough on its own: the member list must also have exactly two
        // entries. Otherwise this client's own id is returned.
        if(isValidConversation(conversation) && typeOfConversation(conversation) == ConversationType.Single){
            List<String> list = conversation.getMembers();
            if(list.size() == 2){
                if(list.get(0).equals(ChatConstants.clientId)){
                    return list.get(1);
                }else{
                    return list.get(0);
                }
            }
        }

        return ChatConstants.clientId;
    }

    /**
     * Takes the name from the "users" attribute (fields userid, username) or, when that is absent,
     * from "members" (fields id, nickname).
     */
    static public String nameOfConversation(AVIMConversation conversation){
        //返回会话中对方的名称
        String targetName = "";
        if(ConversationHelper.isValidConversation(conversation)) {
            Object object = conversation.getAttribute("users");
            if(object!=null){

                List<MemberBean> list = new ArrayList<MemberBean>();
                try{
                    list = new Gson().fromJson(object.toString(),new TypeToken<ArrayList<MemberBean>>(){}.getType());
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(list!=null&&list.size()>0){
                    // The loop does not stop at the first peer, so the name returned is that of
                    // the last non-self member in list order. For example, with [me, A, B] it
                    // returns B's name and caches both A and B.
                    for (int i = 0; i < list.size(); i++) {

                        if(list.get(i).userid==null)continue;

                        // Self is detected with the chat kit's current user id, whereas
                        // isValidConversation uses ChatConstants.clientId.
                        if(list.get(i).userid.equals(LCChatKit.getInstance().getCurrentUserId()))continue;

                        targetName = list.get(i).username;

                        LCChatKitUser user = new LCChatKitUser();
                        user.setName(targetName);
                        user.setUserId(list.get(i).userid);
                        user.setAvatarUrl(list.get(i).userAvatar);
                        // Caching each peer here lets later profile lookups for that user id find
                        // the name and avatar without another request.
                        LCIMProfileCache.getInstance().cacheUser(user);
                    }
                }

            }else{
                Object membersAttr = conversation.getAttribute("members");
                if(membersAttr!=null) {
                    List<MemberBean> list = new ArrayList<MemberBean>();
                    try{
                        list = new Gson().fromJson(membersAttr.toString(),new TypeToken<ArrayList<MemberBean>>(){}.getType());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(list!=null&&list.size()>0){
                        for (int i = 0; i < list.size(); i++) {


                            if(list.get(i).id==null)continue;
                            if(list.get(i).id.equals(LCChatKit.getInstance().getCurrentUserId()))continue;
                            targetName = list.get(i).nickname;

                            LCChatKitUser user = new LCChatKitUser();
                            user.setName(targetName);
                            user.setUserId(list.get(i).id);
                            user.setAvatarUrl(list.get(i).avatar);
                            LCIMProfileCache.getInstance().cacheUser(user);
                        }
                    }
                }
            }
        }
         return targetName;

    }

    /**
     * Mirrors nameOfConversation but returns the avatar URL of the last non-self member. It caches
     * the same profiles as a side effect.
     */
    static public String avatarOfConversation(AVIMConversation conversation){
        //返回会话中对方的头像
        String targetPhotoUrl = "";
        if(ConversationHelper.isValidConversation(conversation)) {
            Object object = conversation.getAttribute("users");
            if(object!=null){
                List<MemberBean> list = new ArrayList<MemberBean>();
                try{
                    list = new Gson().fromJson(object.toString(),new TypeToken<ArrayList<MemberBean>>(){}.getType());
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(list!=null&&list.size()>0){
                    for (int i = 0; i < list.size(); i++) {
                        if(list.get(i).userid==null)continue;

                        if(list.get(i).userid.equals(LCChatKit.getInstance().getCurrentUserId()))continue;

                        targetPhotoUrl  = list.get(i).userAvatar;

                        LCChatKitUser user = new LCChatKitUser();
                        user.setName(list.get(i).username);
                        user.setUserId(list.get(i).userid);
                        user.setAvatarUrl(list.get(i).userAvatar);
                        LCIMProfileCache.getInstance().cacheUser(user);
                    }
                }

            }else{
               if(conversation.getAttribute("members")!=null) {
                   Object membersAttr = conversation.getAttribute("members");
                   List<MemberBean> list = new ArrayList<MemberBean>();
                   try{
                       list = new Gson().fromJson(membersAttr.toString(),new TypeToken<ArrayList<MemberBean>>(){}.getType());
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                   if(list!=null&&list.size()>0){
                       for (int i = 0; i < list.size(); i++) {
                           if(list.get(i).id==null)continue;
                           if(list.get(i).id.equals(LCChatKit.getInstance().getCurrentUserId()))continue;
                           targetPhotoUrl = list.get(i).avatar;

                           LCChatKitUser user = new LCChatKitUser();
                           user.setName(list.get(i).nickname);
                           user.setUserId(list.get(i).id);
                           user.setAvatarUrl(list.get(i).avatar);
                           LCIMProfileCache.getInstance().cacheUser(user);

                       }
                   }
                   // Returns early with the same value that the final return would give, so this
                   // return does not change the result.
                   return targetPhotoUrl;
                }
            }
        }
        return targetPhotoUrl;
    }

    /**
     * A type of 1 returns the group name and 2 the group avatar, both read from the "group" JSON.
     * Any other type gives "". Groups that conversationGroupType does not classify as 4 always
     * return the conversation's own name, whatever the type.
     */
    static public String infoOfGroupConversation(AVIMConversation conversation, int type){
       String result = "";
        if(ConversationHelper.isValidConversation(conversation)) {
            if(conversationGroupType(conversation) == 4){
                Object object = conversation.getAttribute("group");
                if(object == null || StringUtils.isKong(object.toString())){
                    return result;
                }

                // Parsing here is not wrapped in try, so malformed "group" JSON throws to the
                // caller instead of returning "".
                GroupConversationBean bean = new Gson().fromJson(object.toString(),GroupConversationBean.class);
                switch (type){
                    case 1:
                        result = bean.name;
                        break;
                    case 2:
                        result = bean.avatar;
                        break;
                    default:

                        break;
                }
            }else{
                result = conversation.getName();
            }
        }
        return result;
    }

    /**
     * Returns one avatar entry per member of the "members" attribute, in list order. Members
     * without an avatar contribute null entries.
     */
    static public List<String> avatarNewSysGroup(AVIMConversation conversation){
        List<String> list = new ArrayList<>();

        if(ConversationHelper.isValidConversation(conversation)) {
            Object object = conversation.getAttribute("members");
            if(object == null){
                return list;
            }
            List<NewSysGroupMemberBean> members = new ArrayList<>();
            // If parsing throws, members keeps its initial empty list and the result stays empty.
            try{
                members = new Gson().fromJson(object.toString(),new TypeToken<ArrayList<NewSysGroupMemberBean>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }


            if(members.size()>0){
                for(int i = 0; i<members.size();i++){
                    list.add(members.get(i).avatar);
                }
            }
        }

        return list;
    }

    static public String memberNameGroupById(AVIMConversation conversation, String id){
        String result = "";

        if(ConversationHelper.isValidConversation(conversation)) {
            Object object = conversation.getAttribute("members");
            if(object == null){
               return "";
            }
            List<NewSysGroupMemberBean> members = new ArrayList<>();
            try{
                members = new Gson().fromJson(object.toString(),new TypeToken<ArrayList<NewSysGroupMemberBean>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }

            // Every member is checked, so if the same id appears twice the later member's nickname
            // wins. An id that is not found returns "".
            if(members.size()>0){
                for(int i = 0; i<members.size();i++){
                    if(members.get(i).id.equals(id)) {
                        result = members.get(i).nickname;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns 4 when "group_id" holds non-empty text, and 5 when it is missing or empty. An
     * invalid conversation skips the check and keeps 4.
     */
    static public int conversationGroupType(AVIMConversation conversation){
        int result = 4;
        if(ConversationHelper.isValidConversation(conversation)) {
            Object object = conversation.getAttribute("group_id");
            // The attribute is cast to String, so a non-text "group_id" throws ClassCastException
            // to the caller.
            if(object == null || StringUtils.isKong((String) object)){
                result = 5;
            }
        }

        return result;
    }

    /**
     * Reads "mu" with get rather than getAttribute. Unlike the other list readers, a parse error
     * here is not caught and reaches the caller.
     */
    static public boolean isMutedCoversation(AVIMConversation conversation){
        Object object = conversation.get("mu");
        if(object == null){
            return false;
        }
        List<String> list = new Gson().fromJson(object.toString(),new TypeToken<LinkedList<String>>(){}.getType());
        if(ObjectUtils.isEmpty(list)){
            return false;
        }
        return list.contains(ChatConstants.clientId);
    }

    public static void setUserPicByConversation(AVIMConversation conversation,final MySimpleDraweeView pic){
        if(conversation==null)return;
        // Single chats load the peer icon asynchronously through the chat kit. Every other type
        // sets the group avatar from the "group" attribute right away.
        if(typeOfConversation(conversation)==ConversationType.Single){
            // Transient single conversations, and single conversations with more than two members,
            // leave the view unchanged.
            if(conversation.isTransient())return;
            if(conversation.getMembers().size()<=2){
                LCIMConversationUtils.getConversationPeerIcon(conversation, new AVCallback<String>() {
                    @Override
                    protected void internalDone0(String avatarUrl, AVException e) {
                        if(e!=null){
                            LCIMLogUtils.logException(e);
                        }
                        // The callback runs asynchronously. The URI is applied even when an error
                        // was logged, using whatever avatarUrl holds.
                        pic.setImageURI(avatarUrl, 0);
                    }
                });
            }
        }else{
               pic.setImageURI(infoOfGroupConversation(conversation,2),0);
        }
    }

    /**
     * Sets a single chat's name asynchronously. If the lookup fails or returns an empty name, the
     * TextView keeps its previous text and only a log line is written.
     */
    public static void setUserNameByConversation(final AVIMConversation conversation, final TextView name){
        if(conversation==null)return;
        if(typeOfConversation(conversation)==ConversationType.Single){
            LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                @Override
                protected void internalDone0(String conversationName, AVException e) {
                    if(e != null){
                        LCIMLogUtils.logException(e);
                    }else {
                        if(!StringUtils.isKong(conversationName)){
                            name.setText(conversationName);
                        }else{
                            LogUtils.v("用户id:" + LCIMConversationUtils.getConversationPeerId(conversation));
                        }
                    }
                }
            });
        }else{
            // For groups the text is set right away to the "group" name or the conversation name,
            // following the rules in infoOfGroupConversation.
            name.setText(infoOfGroupConversation(conversation,1));
        }
    }

}
