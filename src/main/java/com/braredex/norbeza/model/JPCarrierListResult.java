/*
 * Reply wrapper listing carriers, each with carrier and carrierZh.
 */
package com.braredex.norbeza.model;

import com.google.gson.Gson;

import java.util.List;

public class JPCarrierListResult extends BaseData {

    public List<DataEntity> data;

    /**
     * Parses with a fresh Gson on each call; null input yields null, and malformed JSON throws.
     */
    public static JPCarrierListResult objectFromData(String str) {
        return new Gson().fromJson(str, JPCarrierListResult.class);
    }

    public static class DataEntity {

        public String carrierZh;
        public String carrier;
    }
}
