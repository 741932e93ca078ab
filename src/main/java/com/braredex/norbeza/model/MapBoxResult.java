/*
 * Models a place search response: the query as a list of doubles, an attribution string, and a
 * list of features. Each feature has an id, text, place name, relevance, a geometry made of a type
 * and coordinates, a centre, context entries and a bounding box. All coordinate data is held in
 * Double lists.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 类描述：MapBox 返回
 *         Class to Store information that from MapBox
 */

public class MapBoxResult {

    public String type;
    public List<Double> query;
    public String attribution;
    public List<FeaturesEntity> features;

    public static class FeaturesEntity {

        public String id;
        public String type;
        public int relevance;
        public String text;
        public String place_name;
        public GeometryEntity geometry;
        public int address;
        public List<Double> center;
        public List<ContextEntity> context;
        public List<Double> bbox;


        public static class GeometryEntity {

            public String type;
            public List<Double> coordinates;
        }

        public static class ContextEntity {

            public String id;
            public String text;
        }
    }
}
