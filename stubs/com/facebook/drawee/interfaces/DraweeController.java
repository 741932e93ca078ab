// Stand-in for Facebook Fresco's com.facebook.drawee.interfaces.DraweeController: the controller
// that drives what a drawee view shows (the app only keeps a field of this type).
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
