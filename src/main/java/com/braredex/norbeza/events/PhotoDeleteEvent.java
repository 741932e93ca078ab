/*
 * An event carrying two lists of photo strings, created empty rather than null, plus a source
 * index.
 */
package com.braredex.norbeza.events;

import java.util.LinkedList;

public class PhotoDeleteEvent implements IEvent {
    public LinkedList<String> photoList = new LinkedList<>();
    public LinkedList<String> photoSizeList = new LinkedList<>();
    /**
     * If left unassigned it stays 0, which matches the first case listed.
     */
    public int index_count;//0代表房源编辑；1代表个人编辑 2代表 手势编辑 3代表租约验证照片编辑
}
