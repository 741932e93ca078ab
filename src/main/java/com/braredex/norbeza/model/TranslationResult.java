package com.braredex.norbeza.model;

public class TranslationResult {

    public int error_code;
    /** The older translate service answers with code (0 = success) instead of error_code. */
    public int code;
    public String message;
    public String request_id;
    public DataBean data;

    /**
     * fromLang and toLang are camelCase keys, unlike the snake_case keys elsewhere.
     */
    public static class DataBean {
        public String translation;
        public String fromLang;
        public String toLang;
        public String text;
        public String original_hash;
    }
}
