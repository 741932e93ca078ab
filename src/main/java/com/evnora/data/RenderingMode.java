/*
 * Two rendering modes; ordinal() gives 0 and 1 in declaration order.
 */
package com.evnora.data;

public enum RenderingMode {

  FaceUnity,

  Race,
}
