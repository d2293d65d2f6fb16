package com.dradenex.nft.common.bean;

import java.util.ArrayList;

/**
 * Fields match the keys in the sample below. The response model for one certificate and its owner
 * history.
 */
public class CertificateBean {

    /**
     * initialTxHash : string
     * token : string
     * creator : string
     * owner : string
     * displayUrls : string
     * filesUrls : string
     * productName : string
     * productBanner : string
     * productType : 0
     * publishCompany : string
     * productIntroduce : string
     * owners : [{"owner":"string","receiveTime":"string","status":0}]
     */

    public String initialTxHash;
    public String token;
    public String creator;
    public String owner;
    public String displayUrls;
    public String filesUrls;
    public String productName;
    public String productBanner;
    public int productType;
    public String publishCompany;
    public String productIntroduce;
    /**
     * Not listed in the sample above.
     */
    public int txStatus;
    public ArrayList<OwnerBean> owners;
}
