/*
 * Extends BaseData with map data held as two trees: city_list has cities at the top, and
 * country_list has countries that each nest their own cities. In both trees, houses hang under the
 * cities. HousesBeanX and HousesBean have identical fields, as do HousetagBeanX and HousetagBean,
 * but they are separate classes. Code that handles houses from both trees must therefore deal with
 * each type or copy fields between them.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class OwershipMapCountryInforResult extends BaseData{

    public DataBean data;

    public static class DataBean {
        public List<CityListBean> city_list;
        public List<CountryListBean> country_list;

        public static class CityListBean {

            public String city_id;
            public String currency_id;
            public String chinesecity;
            public String country_id;
            public String img_url;
            /**
             * house_nums is an int kept apart from houses; nothing here ties it to houses.size(),
             * so the two can differ.
             */
            public int house_nums;
            /**
             * posx and posy are Strings at every level (city, country and house) and need parsing
             * before numeric use.
             */
            public String posx;
            public String posy;
            public String sign;
            public List<HousesBeanX> houses;

            public static class HousesBeanX {

                public String id;
                public String housetypeid;
                public String title;
                public String price;
                public String posx;
                public String posy;
                public String typeid;
                public String thumburl;
                public String price_rmb_string;
                public String propertytype;
                public String rid;
                public String sku;
                public String desc_string;
                public String roi;
                public String propertytime;
                public String down_payment;
                /**
                 * Each tag pairs a name_lang text with a color text.
                 */
                public List<HousetagBeanX> tags;

                public static class HousetagBeanX {

                    public String name_lang;
                    public String color;

                }
            }
        }

        public static class CountryListBean {

            public String country_id;
            public String chinesecountry;
            public String posx;
            public String posy;
            /**
             * A country's house_nums is not computed from its cities' counts anywhere in this
             * code.
             */
            public int house_nums;
            public String sign;
            public String img_url;
            public List<CitiesBean> cities;
            /**
             * cityids is a plain String list held beside the cities objects; nothing here keeps
             * the two in step.
             */
            public List<String> cityids;

            public static class CitiesBean {

                public String city_id;
                public String chinesecity;
                public int house_nums;
                public String posx;
                public String posy;
                public String sign;
                public List<HousesBean> houses;

                public static class HousesBean {

                    public String id;
                    public String housetypeid;
                    public String title;
                    public String price;
                    public String posx;
                    public String posy;
                    public String typeid;
                    public String thumburl;
                    public String price_rmb_string;
                    public String propertytype;
                    public String rid;
                    public String sku;
                    public String desc_string;
                    public String roi;
                    public String propertytime;
                    public String down_payment;
                    public List<HousetagBean> tags;

                    public static class HousetagBean {

                        public String name_lang;
                        public String color;

                    }
                }
            }
        }
    }
}
