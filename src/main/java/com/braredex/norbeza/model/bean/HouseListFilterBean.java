/*
 * Filter choice with value equality over all four fields; it is neither Parcelable nor
 * Serializable.
 */
package com.braredex.norbeza.model.bean;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Objects;

public class HouseListFilterBean {
    public int config_id;
    public int index;
    public String name;         //属于config_id的名称
    public int position;

    @Override
    public String toString() {
        return "HouseListFilterBean{" +
                "config_id=" + config_id +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", position=" + position +
                '}';
    }

    /**
     * java.util.Objects needs API 19, hence the KITKAT annotation on equals.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HouseListFilterBean that = (HouseListFilterBean) o;
        // The int fields are boxed for Objects.equals, which compares values, so this is plain
        // field equality; name may be null on either side.
        return Objects.equals(config_id, that.config_id) &&
                Objects.equals(index, that.index) &&
                Objects.equals(position, that.position)&&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, which keeps it consistent with equals.
        return Objects.hash(config_id, index, name, position);
    }
}
