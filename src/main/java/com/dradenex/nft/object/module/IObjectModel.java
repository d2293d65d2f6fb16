/*
 * Declares requests for object data: paged lists, details by ID, an exchange and a password check.
 * Each one reports results through listener callbacks instead of return values. Some lists page by
 * cursor and others by page number. The exchange and password calls take a Context and only a
 * success listener.
 */
package com.dradenex.nft.object.module;

import android.content.Context;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;

public interface IObjectModel {

    void requestObjectList(int cursor, OnSuccessListener successListener, OnFailListener failListener);

    void requestMyObject(int pageNum, OnSuccessListener successListener, OnFailListener failListener);

    void requestCalendarObjectList(int cursor, OnSuccessListener successListener, OnFailListener failListener);

    void requestMyExchangeList(int pageNum, OnSuccessListener successListener, OnFailListener failListener);

    void requestObjectDetail(int salesId, OnSuccessListener successListener, OnFailListener failListener);

    void requestMyObjectDetail(int id, OnSuccessListener successListener, OnFailListener failListener);

    void requestExchangeObject(Context context, String toUser, String certificationID, ProductBean bean, OnSuccessListener successListener);

    void requestPasswordVerify(Context context, String password, OnSuccessListener successListener);
}
