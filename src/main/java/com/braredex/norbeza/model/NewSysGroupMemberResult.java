/*
 * Declares no fields of its own, so it carries only what BaseData holds.
 */
package com.braredex.norbeza.model;

public class NewSysGroupMemberResult extends BaseData {
}
