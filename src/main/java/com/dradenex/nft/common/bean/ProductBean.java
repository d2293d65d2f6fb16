/*
 * Product record that can travel in a Parcel between Android screens. It also carries a nested
 * list of CouponBean entries. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed sequence, and each field uses the call that matches its Java type. Most time values
 * are kept as strings, while endTime, serverTime and startTimestamp are longs. Prices mix types:
 * VIPPrice is an int, while discountPrice and orgPrice are floats. Changing a field's type or
 * position means editing both methods together.
 */
package com.dradenex.nft.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductBean implements Parcelable {
    public int VIPPrice;
    public int id;
    public String banner;
    /**
     * Nested coupons are written through each CouponBean's own writeToParcel, so the coupon format
     * must stay in step with that class.
     */
    public ArrayList<CouponBean> coupon_list;
    public String creatorAvatar;
    public String creatorName;
    public String description;
    public float discountPrice;
    public String displayUrls;
    public String filesUrls;
    public String introduce;
    public String orderId;
    public String outProductId;
    public int payType;
    public int productCategory;
    public int productType;
    public String saleCompany;
    public int saleNum;
    /**
     * Declared as long, so it must use writeLong and readLong; a readInt at this position would
     * misalign every field after it.
     */
    public long endTime;
    public float orgPrice;
    public int productId;
    public String productName;
    public int publishNum;
    public int salesId;
    /**
     * serverTime and startTimestamp are also longs, unlike startTime and startDate, which are
     * strings.
     */
    public long serverTime;
    public String shootUrls;
    public String startTime;
    public String startDate;
    public long startTimestamp;
    public String userOrderStat;
    public String userPayExpire;
    public String tokenAddress;
    public int status;
    public String canExchangeTime;
    public String txHash;
    public int txStatus;
    public String exchangeTime;

    public ProductBean() {
    }

    /**
     * Reads follow writeToParcel one-for-one; for example, endTime is read with readLong right
     * after saleNum, exactly where writeLong put it.
     */
    protected ProductBean(Parcel in) {
        VIPPrice = in.readInt();
        id = in.readInt();
        banner = in.readString();
        // createTypedArrayList rebuilds each coupon through CouponBean.CREATOR, and a null list
        // written by writeTypedList comes back as null.
        coupon_list = in.createTypedArrayList(CouponBean.CREATOR);
        creatorAvatar = in.readString();
        creatorName = in.readString();
        description = in.readString();
        discountPrice = in.readFloat();
        displayUrls = in.readString();
        filesUrls = in.readString();
        introduce = in.readString();
        orderId = in.readString();
        outProductId = in.readString();
        payType = in.readInt();
        productCategory = in.readInt();
        productType = in.readInt();
        saleCompany = in.readString();
        saleNum = in.readInt();
        endTime = in.readLong();
        // orgPrice is a float, paired with writeFloat; discountPrice follows the same rule a few
        // fields earlier.
        orgPrice = in.readFloat();
        productId = in.readInt();
        productName = in.readString();
        publishNum = in.readInt();
        salesId = in.readInt();
        serverTime = in.readLong();
        shootUrls = in.readString();
        startTime = in.readString();
        startDate = in.readString();
        startTimestamp = in.readLong();
        userOrderStat = in.readString();
        userPayExpire = in.readString();
        tokenAddress = in.readString();
        status = in.readInt();
        canExchangeTime = in.readString();
        txHash = in.readString();
        txStatus = in.readInt();
        exchangeTime = in.readString();
    }

    /**
     * Writes 37 fields in declaration order, with coupon_list written as a typed list in its
     * declared place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(VIPPrice);
        dest.writeInt(id);
        dest.writeString(banner);
        // A null coupon_list is written as a marker rather than failing, and reading it back gives
        // null, not an empty list.
        dest.writeTypedList(coupon_list);
        dest.writeString(creatorAvatar);
        dest.writeString(creatorName);
        dest.writeString(description);
        dest.writeFloat(discountPrice);
        dest.writeString(displayUrls);
        dest.writeString(filesUrls);
        dest.writeString(introduce);
        dest.writeString(orderId);
        dest.writeString(outProductId);
        dest.writeInt(payType);
        dest.writeInt(productCategory);
        dest.writeInt(productType);
        dest.writeString(saleCompany);
        dest.writeInt(saleNum);
        dest.writeLong(endTime);
        dest.writeFloat(orgPrice);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(publishNum);
        dest.writeInt(salesId);
        dest.writeLong(serverTime);
        dest.writeString(shootUrls);
        dest.writeString(startTime);
        dest.writeString(startDate);
        dest.writeLong(startTimestamp);
        dest.writeString(userOrderStat);
        dest.writeString(userPayExpire);
        dest.writeString(tokenAddress);
        dest.writeInt(status);
        dest.writeString(canExchangeTime);
        dest.writeString(txHash);
        dest.writeInt(txStatus);
        dest.writeString(exchangeTime);
    }

    /**
     * Returns 0 because neither the product nor its nested coupons hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a ProductBean, or an array of them, from a Parcel.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
