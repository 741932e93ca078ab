/*
 * Holds the payload for one apartment's descriptive text: a BaseData subclass whose data field
 * holds a DataEntity of notices, facilities, transport, description and map coordinates. Every
 * value, the coordinates included, is a String. Each field is public and also has a getter and
 * setter that only read or assign it, so direct access and accessor calls change the same state.
 */
package com.braredex.norbeza.model;

public class AboutApartmentResult extends BaseData {

        /**
         * Starts null and stays null until something assigns it, so nested fields need a null
         * check before they are read.
         */
        public DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public static class DataEntity {
            public String generalnotice;
            public String nearbyfacilities;
            public String hid;
            /**
             * posy and posx are text rather than numbers, so any map or distance use must parse
             * them and must cope with null or non-numeric text.
             */
            public String posy;
            public String posx;
            public String typeid;
            public String about;
            public String depositnotice;
            public String transportation;

            public String getGeneralnotice() {
                return generalnotice;
            }

            public void setGeneralnotice(String generalnotice) {
                this.generalnotice = generalnotice;
            }

            public String getNearbyfacilities() {
                return nearbyfacilities;
            }

            public void setNearbyfacilities(String nearbyfacilities) {
                this.nearbyfacilities = nearbyfacilities;
            }

            public String getHid() {
                return hid;
            }

            public void setHid(String hid) {
                this.hid = hid;
            }

            public String getPosy() {
                return posy;
            }

            public void setPosy(String posy) {
                this.posy = posy;
            }

            public String getPosx() {
                return posx;
            }

            public void setPosx(String posx) {
                this.posx = posx;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public String getDepositnotice() {
                return depositnotice;
            }

            public void setDepositnotice(String depositnotice) {
                this.depositnotice = depositnotice;
            }

            public String getTransportation() {
                return transportation;
            }

            public void setTransportation(String transportation) {
                this.transportation = transportation;
            }
        }
}
