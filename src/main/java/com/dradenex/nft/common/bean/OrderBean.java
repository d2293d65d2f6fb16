/*
 * Order record that can be carried in a Parcel between Android screens and is also nested inside
 * OrderPayBean. Its fields are mostly strings, with orderNum, orderStatus and payType stored as
 * ints. The price and all of the time values are kept as strings here rather than as numbers.
 */
package com.dradenex.nft.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBean implements Parcelable {
    public String orderId;
    public String createTime;
    public String creator;
    public String expireAt;
    public int orderNum;
    public int orderStatus;
    public String outProductId;
    public String payTime;
    public int payType;
    public String price;
    public String productBanner;
    public String productName;
    public String publishCompany;
    public String txAddress;

    public OrderBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; for example, swapping orderNum and
     * orderStatus in only one method would silently exchange their values.
     */
    protected OrderBean(Parcel in) {
        orderId = in.readString();
        createTime = in.readString();
        creator = in.readString();
        expireAt = in.readString();
        orderNum = in.readInt();
        orderStatus = in.readInt();
        outProductId = in.readString();
        payTime = in.readString();
        payType = in.readInt();
        price = in.readString();
        productBanner = in.readString();
        productName = in.readString();
        publishCompany = in.readString();
        txAddress = in.readString();
    }

    /**
     * Fourteen values are written in declaration order; any new field must be added at the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(createTime);
        dest.writeString(creator);
        dest.writeString(expireAt);
        dest.writeInt(orderNum);
        dest.writeInt(orderStatus);
        dest.writeString(outProductId);
        dest.writeString(payTime);
        dest.writeInt(payType);
        dest.writeString(price);
        dest.writeString(productBanner);
        dest.writeString(productName);
        dest.writeString(publishCompany);
        dest.writeString(txAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android when an OrderBean is read from a Parcel or Bundle.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
