package com.dradenex.nft.common.bean;

/**
 * One entry of CertificateBean.owners.
 */
public class OwnerBean {

    /**
     * owner : string
     * receiveTime : string
     * status : 0
     * txHash : string
     * txStatus : 0
     */

    public String owner;
    public String receiveTime;
    public int status;
    public String txHash;
    public int txStatus;
}
