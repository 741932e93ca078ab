/*
 * Holds seven public string fields describing a school entry, with no methods.
 */
package com.braredex.norbeza.model.bean;

public class XQSchool {

    public String distance;
    public String type;
    public String grade_range;
    public String gs_rating;
    public String parent_rating;
    public String name;
    public String school_type;
}
