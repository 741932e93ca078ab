/*
 * Upload configuration record: temporary credentials with an expiration and an expired time,
 * endpoint, bucket and path details, and a Limits object. Limits values such as max_size are
 * Strings, so callers must parse them before comparing.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class OSSDataEntity {
    public String access_key_id;
    public String access_key_secret;
    public String security_token;

    public String expiration;
    public String alias;
    public String endpoint;
    public String domain;
    public String bucket;
    public String path;
    public String env;
    public String version;
    public long expired;

    public Limits limits;
    public class Limits {
        public String max_size;
        public String min_width;
        public String compress_rate;
        public List<String> extensions;
    }
}
