/*
 * Holds what comes back with an access token: customer identifiers, profile details, a boolean
 * jump flag and two separate token strings, access_token and norbeza_token.
 */
package com.braredex.norbeza.model;

public class AccessTokenResult {

    public String cust_id;
    public String access_token;
    public String customerServiceId;
    public String im_cust_id;
    public String name;
    public String mobile;
    public String email;
    public String avatar;
    public String type;
    public boolean jump;
    public String norbeza_token;
    public int is_publish_roommate;

}
