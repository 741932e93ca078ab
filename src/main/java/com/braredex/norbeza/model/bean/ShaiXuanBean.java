/*
 * Holds five maps from an Integer key to a String, plus an isFilter flag, and moves the maps
 * through a Parcel as Serializable values. Only the maps are parcelled. isFilter is not written,
 * so an instance rebuilt by CREATOR always starts with isFilter false.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ShaiXuanBean implements Parcelable {
    public HashMap<Integer,String> mHashMap1 = new HashMap<>();
    public HashMap<Integer,String> mHashMap2 = new HashMap<>();
    public HashMap<Integer,String> mHashMap3 = new HashMap<>();
    public HashMap<Integer,String> mHashMap4 = new HashMap<>();
    public HashMap<Integer,String> mHashMap5 = new HashMap<>();

    public boolean isFilter =false;

    public ShaiXuanBean(){
    }

    protected ShaiXuanBean(Parcel in) {
        // Reads the five maps in the order writeToParcel wrote them; changing either order would
        // load each map into the wrong field.
        mHashMap1 = (HashMap<Integer, String>) in.readSerializable();
        mHashMap2 = (HashMap<Integer, String>) in.readSerializable();
        mHashMap3 = (HashMap<Integer, String>) in.readSerializable();
        mHashMap4 = (HashMap<Integer, String>) in.readSerializable();
        mHashMap5 = (HashMap<Integer, String>) in.readSerializable();
    }

    public static final Creator<ShaiXuanBean> CREATOR = new Creator<ShaiXuanBean>() {
        @Override
        public ShaiXuanBean createFromParcel(Parcel in) {
            return new ShaiXuanBean(in);
        }

        @Override
        public ShaiXuanBean[] newArray(int size) {
            return new ShaiXuanBean[size];
        }
    };

    /**
     * Empties the existing map instances in place, so any other holder of these maps sees them
     * emptied too, and resets isFilter.
     */
    public void clearHashMap() {
        mHashMap1.clear();
        mHashMap2.clear();
        mHashMap3.clear();
        mHashMap4.clear();
        mHashMap5.clear();

        this.isFilter =false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mHashMap1);
        dest.writeSerializable(mHashMap2);
        dest.writeSerializable(mHashMap3);
        dest.writeSerializable(mHashMap4);
        dest.writeSerializable(mHashMap5);
    }
}
