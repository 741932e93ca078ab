/*
 * Models a three-level place tree with no BaseData parent: provinces hold cities, cities hold
 * counties, and every level carries its own zip and name strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CityData {
    public List<ProvinceEntity> province;

    public static class ProvinceEntity {
        public String zip;
        public String name;
        public List<CityEntity> city;

        public static class CityEntity {
            public String zip;
            public String name;
            public List<CountyEntity> county;

            public static class CountyEntity {
                public String zip;
                public String name;
            }
        }
    }
}
