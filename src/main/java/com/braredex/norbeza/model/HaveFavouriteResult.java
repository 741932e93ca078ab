/*
 * Carries a has_favourite flag inside data, held as a string rather than a boolean.
 */
package com.braredex.norbeza.model;

public class HaveFavouriteResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public String has_favourite;
    }
}
