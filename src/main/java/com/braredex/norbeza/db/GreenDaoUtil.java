/*
 * Wraps the greenDAO session from a shared manager with static helpers that cache, read and delete
 * third-party users, groups and chat rooms by string key. Changes to room state, such as the
 * unread count and the delete flag, load the row, modify the entity and write it back. They do
 * nothing when the room id is not cached.
 */
package com.braredex.norbeza.db;

import com.blankj.utilcode.util.ObjectUtils;
import com.braredex.norbeza.db.dao.DaoSession;

import java.util.List;

/**
 * 本地数据库操作的工具类
 */

public class GreenDaoUtil {
	
	public static DaoSession getSession() {
		return GreenDaoManager.getInstance().getDaoSession();
	}
	
	// db for ThirdPartUser
	public static void cacheUser(ThirdPartUser user) {
		// insertOrReplace overwrites any row with the same key, so caching a user repeatedly keeps
		// one row per user.
		getSession().getThirdPartUserDao().insertOrReplace(user);
	}
	
	public static void cacheUsers(List<ThirdPartUser> users) {
		// A null or empty list returns early instead of running an empty transaction.
		if (ObjectUtils.isEmpty(users)) {
			return;
		}
		getSession().getThirdPartUserDao().insertOrReplaceInTx(users);
	}
	
	public static ThirdPartUser getCachedUser(String userId) {
		return getSession().getThirdPartUserDao().load(userId);
	}

	public static void justNoExitCacheUser(ThirdPartUser user){
		// Unlike cacheUser, this leaves an existing row untouched, so data already cached for that
		// id wins over the passed user.
		ThirdPartUser tpUser = getSession().getThirdPartUserDao().load(user.getCust_id());
		if(tpUser == null){
			getSession().getThirdPartUserDao().insert(user);
		}
	}

	
	// db for ThirdPartGroup
	public static void cacheGroup(ThirdPartGroup group) {
		getSession().getThirdPartGroupDao().insertOrReplace(group);
	}
	
	public static ThirdPartGroup getGroup(String groupId) {
		return getSession().getThirdPartGroupDao().load(groupId);
	}
	
	// db for TRoom
	public static void cacheRoom(TRoom room) {
		getSession().getTRoomDao().insertOrReplace(room);
	}

	public static void cacheRooms(List<TRoom> rooms) {
		getSession().getTRoomDao().insertOrReplaceInTx(rooms);
	}

	public static List<TRoom> getCachedRooms() {
		return getSession().getTRoomDao().loadAll();
	}
	
	public static TRoom getCachedRoom(String roomId) {
		return getSession().getTRoomDao().load(roomId);
	}
	
	public static void clearUnread(String roomId) {
		TRoom tRoom = getCachedRoom(roomId);
		if (tRoom != null) {
			// update writes the changed entity back by its key; the count is reset, not
			// decremented.
			tRoom.setUnreadCount(0);
			getSession().getTRoomDao().update(tRoom);
		}
	}

	public static void increaseUnreadCount(String roomId) {
		TRoom tRoom = getCachedRoom(roomId);
		if (tRoom != null) {
			// For example, a room cached with 4 unread is saved back with 5 through
			// insertOrReplace.
			tRoom.setUnreadCount(tRoom.getUnreadCount() + 1);
			cacheRoom(tRoom);
		}
	}

	public static void deleteRoom(String id){
		if(id != null){
			getSession().getTRoomDao().deleteByKey(id);
		}
	}
	
	/**
	 * 移除某个房间的所有聊天记录-界面不显示
	 * @param id
	 */
	public static void setRoomDelete(String id){
		TRoom tRoom = getCachedRoom(id);
		if(tRoom != null){
			// The room row is kept and only flagged, unlike deleteRoom, which removes the row.
			tRoom.setIsDelete(true);
			cacheRoom(tRoom);
		}
	}
	
	/**
	 * 查询某个房间是否是被标记删除
	 * @param id
	 * @return
	 */
	public static boolean isRoomDelete(String id) {
		TRoom tRoom = getCachedRoom(id);
		if (null != tRoom) {
			return tRoom.getIsDelete();
		}
		// A room that is not cached counts as not deleted.
		return false;
	}
	
	public static void deleteAllRooms(){
		getSession().getTRoomDao().deleteAll();
	}
	
	public static void deleteAllUsers(){
		getSession().getThirdPartUserDao().deleteAll();
	}

	public static void deleteAllGroups(){
		getSession().getThirdPartGroupDao().deleteAll();
	}

	public static void deleteAllTable(){
		// Does the same as calling deleteAllRooms, deleteAllUsers and deleteAllGroups in that
		// order.
		getSession().getTRoomDao().deleteAll();
		getSession().getThirdPartUserDao().deleteAll();
		getSession().getThirdPartGroupDao().deleteAll();
	}
}
