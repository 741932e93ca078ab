/*
 * Extends NewBaseData with a data object holding one boolean status.
 */
package com.braredex.norbeza.model;

public class CheckAliAuthResult extends NewBaseData {

    /**
     * status : true
     */

    public DataEntity data;

    public class DataEntity {
        public boolean status;
    }
}
