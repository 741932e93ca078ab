/*
 * Callbacks a Spring fires on update, rest, activation and end-state change.
 */
package com.braredex.norbeza.toggleButton;

public interface SpringListener {

  void onSpringUpdate(Spring spring);

  void onSpringAtRest(Spring spring);

  void onSpringActivate(Spring spring);

  void onSpringEndStateChange(Spring spring);
}
