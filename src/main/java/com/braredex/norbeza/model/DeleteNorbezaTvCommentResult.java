/*
 * Declares no fields of its own, so the response is read entirely through what BaseData declares.
 */
package com.braredex.norbeza.model;

public class DeleteNorbezaTvCommentResult extends BaseData {
}
