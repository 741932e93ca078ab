package com.braredex.norbeza.events;

public class PhotoDialogEvent implements IEvent {
    /**
     * Codes start at 1 here, unlike PhotoDeleteEvent, where 0 is a valid code.
     */
    public int index_count;//1代表房源发布-住屋环境；2代表个人编辑 3代表 手势编辑 4代表求租找室友发布编辑
}
