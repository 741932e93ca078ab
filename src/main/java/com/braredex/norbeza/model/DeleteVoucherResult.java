/*
 * Here data is a plain String, unlike the nested data objects in the other results.
 */
package com.braredex.norbeza.model;

public class DeleteVoucherResult extends BaseData {

    public String data;

}
