/*
 * Wraps DataBean, which declares no fields, so its Parcelable code carries no data.
 */
package com.obvonia.aoaapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeroDetailBean {
    public static class DataBean implements Parcelable {
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Reads nothing, matching writeToParcel, which writes nothing; a DataBean sent
                // through a parcel arrives as a fresh empty object.
                return new DataBean();
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
