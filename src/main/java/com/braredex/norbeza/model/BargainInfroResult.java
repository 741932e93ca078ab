/*
 * Extends NewBaseData with a data object holding a title and a description.
 */
package com.braredex.norbeza.model;

public class BargainInfroResult extends NewBaseData {
    public DataEntity data;

    public class DataEntity {
        public String title;
        public String describe;
    }
}
