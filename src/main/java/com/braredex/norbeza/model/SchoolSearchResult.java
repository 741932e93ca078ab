/*
 * Response with a code, a message and a data record that keeps schools in one list field for each
 * letter A through Z.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.SchoolItem;

import java.util.List;

public class SchoolSearchResult {

    public int code;
    public String message;
    public DataBean data;

    /**
     * Schools grouped by initial letter.
     */
    public static class DataBean {
        /**
         * The 26 fields are named A to Z, so code has to reach each letter by its field name,
         * since there is no map to loop over; every field starts null on a new DataBean, so check
         * each one before iterating it.
         */
        public List<SchoolItem> A;
        public List<SchoolItem> B;
        public List<SchoolItem> C;
        public List<SchoolItem> D;
        public List<SchoolItem> E;
        public List<SchoolItem> F;
        public List<SchoolItem> G;
        public List<SchoolItem> H;
        public List<SchoolItem> I;
        public List<SchoolItem> J;
        public List<SchoolItem> K;
        public List<SchoolItem> L;
        public List<SchoolItem> M;
        public List<SchoolItem> N;
        public List<SchoolItem> O;
        public List<SchoolItem> P;
        public List<SchoolItem> Q;
        public List<SchoolItem> R;
        public List<SchoolItem> S;
        public List<SchoolItem> T;
        public List<SchoolItem> U;
        public List<SchoolItem> V;
        public List<SchoolItem> W;
        public List<SchoolItem> X;
        public List<SchoolItem> Y;
        public List<SchoolItem> Z;
    }
}
