/*
 * An event carrying an int count, which stays zero until the sender assigns num.
 */
package com.braredex.norbeza.events;

/**
 *     功能描述：环境照片总数事件
 */

public class FindRoommatePhotoNumEvent implements IEvent {
    public int num;

    public FindRoommatePhotoNumEvent() {
    }
}
