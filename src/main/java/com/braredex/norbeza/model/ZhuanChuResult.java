/*
 * Declares no fields, so it carries only what BaseData holds.
 */
package com.braredex.norbeza.model;

public class ZhuanChuResult extends BaseData {
}
