/*
 * Data shape for a nearby-venues reply, not a BaseData subclass: meta.code holds the reply code
 * and response.venues holds the named places with lat and lng.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class MapNearResult {

    public MetaEntity meta;
    public ResponseEntity response;

    public static class MetaEntity {

        public int code;
    }

    public static class ResponseEntity {

        public List<VenuesEntity> venues;

        public static class VenuesEntity {

            public String name;
            public LocationEntity location;

            public static class LocationEntity {

                public double lat;
                public double lng;
            }
        }
    }
}
