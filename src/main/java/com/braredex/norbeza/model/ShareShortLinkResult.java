/*
 * Extends BaseErrorCodeBaen with a short-link payload: code, short_url with and without scheme,
 * long_url and sid.
 */
package com.braredex.norbeza.model;

public class ShareShortLinkResult extends BaseErrorCodeBaen {
    public DataEntity    data;
    public class DataEntity {
        public String code;
        public String short_url;
        public String short_url_no_scheme;
        public String long_url;
        public String sid;
    }
}
