/*
 * Empty class with no fields and no interface, so only its type carries meaning.
 */
package com.braredex.norbeza.events;

public class RefreshOrderListEvent {
}
