/*
 * Holds a phone-change status string and whether the user must log in again.
 */
package com.dradenex.nft.common.bean;

public class ChangeMobileBean {
    public String status;
    public boolean relogin;
}
