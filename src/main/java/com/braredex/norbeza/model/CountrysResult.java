/*
 * Extends BaseData with a list of Country entries; toString prints only that list, not any fields
 * inherited from BaseData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.Country;

import java.util.List;

public class CountrysResult extends BaseData {

    /**
     * data : [{"id":1,"country_code":86,"letter":"A","lang_id":1,"meta_en":"China","zh":"中国","en":"China"},{"id":2,"country_code":1,"letter":"B","lang_id":2,"meta_en":"Canada","zh":"加拿大","en":"Canada"}]
     */

    public List<Country> data;

    @Override
    public String toString() {
        return "CountrysResult{" +
                "data=" + data +
                '}';
    }
}
