/*
 * Holds a result with an int code, a message and data that splits XQSchool lists into four groups:
 * college, middle, elementary and top. Each group keeps its own count as a String, and nothing
 * here ties it to its list's size.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.XQSchool;

import java.util.List;

public class NearBySchoolResult {

    public int code;
    public String message;
    public DataBean data;

    /**
     * The four group classes have the same fields but are separate types, so one cannot be
     * assigned where another is expected.
     */
    public static class DataBean {

        public CollegeBean college;
        public MiddleBean middle;
        public ElementaryBean elementary;
        public TopBean top;

        public static class CollegeBean {

            public String count;
            public List<XQSchool> data;

        }

        public static class MiddleBean {

            public String count;
            public List<XQSchool> data;

        }

        public static class ElementaryBean {

            public String count;
            public List<XQSchool> data;

        }

        public static class TopBean {

            public String count;
            public List<XQSchool> data;

        }
    }
}
