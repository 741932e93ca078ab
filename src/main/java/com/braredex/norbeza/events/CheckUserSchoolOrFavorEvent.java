/*
 * A field-less event built only through its public no-argument constructor.
 */
package com.braredex.norbeza.events;

/**
 * 查看用户兴趣
 */

public class CheckUserSchoolOrFavorEvent implements IEvent{
    public CheckUserSchoolOrFavorEvent() {
    }
}
