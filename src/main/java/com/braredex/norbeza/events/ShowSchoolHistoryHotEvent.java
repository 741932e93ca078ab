/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.braredex.norbeza.events;

public class ShowSchoolHistoryHotEvent implements IEvent{
    //表示显示历史以及热门的信息
}
