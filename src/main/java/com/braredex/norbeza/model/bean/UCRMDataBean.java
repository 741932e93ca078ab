/*
 * Holds three strings, uhomeshome, callJson and sendJson, behind getters and setters, plus two
 * nested result types for school and city search entries. All three strings start empty, so a
 * getter returns an empty string rather than null unless a setter stored null. Keep guards the
 * class from removal or renaming by code shrinking, Serializable allows Java serialization, and
 * the nested SerializedName annotations bind each field to a JSON key of the same name.
 */
package com.braredex.norbeza.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class UCRMDataBean implements Serializable {

    public static final String UHOMESHOMETYPE_SHARE_HOUSE = "shareHouse";
    public static final String UCRMDataTAG = "UCRMData";


    public String getCallJson() {
        return callJson;
    }

    public String getSendJson() {
        return sendJson;
    }

    public String getUhomeshome() {
        return uhomeshome;
    }

    public void setUhomeshome(String uhomeshome) {
        this.uhomeshome = uhomeshome;
    }

    public void setCallJson(String callJson) {
        this.callJson = callJson;
    }

    public void setSendJson(String sendJson) {
        this.sendJson = sendJson;
    }

    /**
     * Declared below the accessors, but these defaults are set at construction time, before any
     * getter can run.
     */
    private String uhomeshome = "";
    private String callJson = "";
    private String sendJson = "";

    @Override
    public String toString() {
        return "UCRMDataBean{" +
                "uhomeshome='" + uhomeshome + '\'' +
                ", callJson='" + callJson + '\'' +
                ", sendJson='" + sendJson + '\'' +
                '}';
    }

    /**
     * One school search entry: its id, a display name, an English school name, a school name, and
     * the id of its city.
     */
    public static class SearchSchoolData {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("school_name_en")
        public String school_name_en;
        @SerializedName("school_name")
        public String school_name;
        @SerializedName("city_id")
        public String city_id;


        /**
         * Lists all five fields, each quoted, for logging.
         */
        @Override
        public String toString() {
            return "SearchSchoolData{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", school_name_en='" + school_name_en + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", city_id='" + city_id + '\'' +
                    '}';
        }
    }

    /**
     * One city search entry: its id, a display name, an English city name, a city name and a city
     * id.
     */
    public static class SearchCityData {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("city_name_en")
        public String city_name_en;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("city_id")
        public String city_id;

        @Override
        public String toString() {
            return "CitySchoolData{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", city_name_en='" + city_name_en + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", city_id='" + city_id + '\'' +
                    '}';
        }
    }

}
