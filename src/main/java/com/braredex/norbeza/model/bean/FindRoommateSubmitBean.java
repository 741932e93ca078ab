/*
 * Collects the values of one submission in public mutable fields with no methods, so other code
 * fills and reads them directly. Strings start as "" and the two coordinates at 0. The maps and
 * the image list start as null, and the int counters start at 0.
 */
package com.braredex.norbeza.model.bean;

import java.util.HashMap;
import java.util.LinkedList;

public class FindRoommateSubmitBean {
    public String about = "";
    public String address = "";
    /**
     * ageRange and type are the only string fields with non-empty defaults, "1,2,4,8" and "2".
     */
    public String ageRange = "1,2,4,8";
    public String checkInTime = "";
    public String cityId = "";
    public String deposit = "";
    public String facilityIds = "";
    public String headImglist = "";
    public String leaseTerm = "";
    public String price = "";
    public String roommateType = "";
    public String sex = "";
    public int sexPosition = 0;
    public String thumbUrl = "";
    public String title = "";
    public String zipcode = "";
    public String countryName = "";
    public String countryCode = "";
    public String cityOrschool = "";
    public String countryId = "";
    public String schoolId = "";

    public double latitude = 0;
    public double longitude = 0;
    public HashMap<Integer, Boolean> selectAgeMap;
    public LinkedList<String> imageList;
    public int addposition;
    public HashMap<Integer, String> imageMap;
    public int photoNum;
    public String type = "2";
}
