/*
 * Response with a code, a message and a data record holding a list of Country entries and a
 * hotschool list of School entries.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.model.bean.School;

import java.util.ArrayList;
import java.util.List;

public class SchoolResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<Country> list;
        /**
         * hotschool starts as an empty ArrayList, so it is non-null on a new DataBean, while list
         * starts out null.
         */
        public List<School> hotschool = new ArrayList<>();
    }
}
