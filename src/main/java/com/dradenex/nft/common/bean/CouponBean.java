/*
 * Coupon data that can be passed between Android components as a Parcel. writeToParcel writes all
 * eight fields, and the Parcel constructor reads them back in the same order. CREATOR rebuilds
 * single coupons and arrays, including the coupons stored in ProductBean's coupon_list.
 */
package com.dradenex.nft.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券Bean
 */
public class CouponBean implements Parcelable {
    public float after_dis_price;
    public int can_use;
    public int current_num;
    public int month_limit;
    public String name;
    public int origin_price;
    public int price_rate;
    public int token_id;

    public CouponBean() {
    }

    /**
     * Field order must match writeToParcel exactly; inserting a field in only one of them shifts
     * every later read, so name would be read from an int slot.
     */
    protected CouponBean(Parcel in) {
        after_dis_price = in.readFloat();
        can_use = in.readInt();
        current_num = in.readInt();
        month_limit = in.readInt();
        name = in.readString();
        origin_price = in.readInt();
        price_rate = in.readInt();
        token_id = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(after_dis_price);
        dest.writeInt(can_use);
        dest.writeInt(current_num);
        dest.writeInt(month_limit);
        dest.writeString(name);
        dest.writeInt(origin_price);
        dest.writeInt(price_rate);
        dest.writeInt(token_id);
    }

    /**
     * Returns 0 because the coupon holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild coupons, and ProductBean's createTypedArrayList relies on it
     * for each list element.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
