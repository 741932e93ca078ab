/*
 * Data shape for a location lookup reply: a status and results, each with a formatted address and
 * address components. It does not extend BaseData.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class GpsGetCityResult {

    public String status;
    public List<ResultsEntity> results;

    public static class ResultsEntity {

        public String formatted_address;
        public List<AddressComponentsEntity> address_components;

        public static class AddressComponentsEntity {

            /**
             * types is a list, so one component can match several type labels at once.
             */
            public List<String> types;
            public String short_name;
            public String long_name;
        }
    }
}
