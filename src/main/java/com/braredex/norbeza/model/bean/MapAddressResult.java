/*
 * Nested holder for an address lookup result: message and code at the top, and a data block with
 * route, postal_code and street_address entries. Every class here is a plain field holder with no
 * methods. All three entries of DataBean are typed StreetAddressBean. RouteBean and
 * PostalCodeBeanXX have the same fields under their own nested class names.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class MapAddressResult {

    public String message;
    /**
     * An int, so it reads 0 if never set, while message and data read null.
     */
    public int code;
    public DataBean data;

    public static class DataBean {

        /**
         * route and postal_code share the StreetAddressBean type with street_address, so each has
         * place_id, formatted_address, location_type, location, address and types.
         */
        public StreetAddressBean route;
        public StreetAddressBean postal_code;
        public StreetAddressBean street_address;

        /**
         * Same layout as StreetAddressBean, with its own nested classes suffixed XX; the postal
         * code part inside its address uses the suffix XXX.
         */
        public static class RouteBean {

            public String place_id;
            public String formatted_address;
            public String location_type;
            public LocationBeanXX location;
            public AddressBeanXX address;
            public List<String> types;

            public static class LocationBeanXX {

                /**
                 * lat and lng are doubles, so they read 0.0 when the location object exists but
                 * was never filled; a missing location object itself is null.
                 */
                public double lat;
                public double lng;
            }

            public static class AddressBeanXX {

                public CityBeanXX city;
                public City2BeanXX city2;
                public PostalCodeBeanXXX postal_code;
                public StateBeanXX state;
                public CountryBeanXX country;

                public static class CityBeanXX {

                    public String long_name;
                    public String short_name;
                }

                public static class City2BeanXX {

                    public String long_name;
                    public String short_name;
                }

                public static class StateBeanXX {

                    public String long_name;
                    public String short_name;
                }

                public static class CountryBeanXX {

                    public String long_name;
                    public String short_name;
                }

                public static class PostalCodeBeanXXX {

                    public String long_name;
                    public String short_name;
                }
            }
        }

        /**
         * Again the StreetAddressBean layout, with nested classes suffixed X.
         */
        public static class PostalCodeBeanXX {

            public String place_id;
            public String formatted_address;
            public String location_type;
            public LocationBeanX location;
            public AddressBeanX address;
            public List<String> types;

            public static class LocationBeanX {

                public double lat;
                public double lng;
            }

            public static class AddressBeanX {

                public CityBeanX city;
                public City2BeanX city2;
                public PostalCodeBeanX postal_code;
                public StateBeanX state;
                public CountryBeanX country;

                public static class CityBeanX {

                    public String long_name;
                    public String short_name;
                }

                public static class City2BeanX {

                    public String long_name;
                    public String short_name;
                }

                public static class StateBeanX {

                    public String long_name;
                    public String short_name;
                }

                public static class CountryBeanX {

                    public String long_name;
                    public String short_name;
                }

                public static class PostalCodeBeanX {

                    public String long_name;
                    public String short_name;
                }
            }
        }

        /**
         * Entry shape used by all three DataBean fields: place_id, formatted_address and
         * location_type strings, lat/lng coordinates, split address parts and a list of type
         * strings.
         */
        public static class StreetAddressBean {

            public String place_id;
            public String formatted_address;
            public String location_type;
            public LocationBean location;
            public AddressBean address;
            /**
             * A List field with no initializer, so it is null until something assigns it.
             */
            public List<String> types;

            public static class LocationBean {

                public double lat;
                public double lng;
            }

            /**
             * Each address part holds a long_name and short_name pair. postal_code is declared
             * last here but ahead of state in the other two address classes, which does not change
             * the data held.
             */
            public static class AddressBean {

                public CityBean city;
                public City2Bean city2;
                public StateBean state;
                public CountryBean country;
                public PostalCodeBean postal_code;

                public static class CityBean {

                    public String long_name;
                    public String short_name;
                }

                public static class City2Bean {

                    public String long_name;
                    public String short_name;
                }

                public static class StateBean {

                    public String long_name;
                    public String short_name;
                }

                public static class CountryBean {

                    public String long_name;
                    public String short_name;
                }

                public static class PostalCodeBean {

                    public String long_name;
                    public String short_name;
                }
            }
        }
    }
}
