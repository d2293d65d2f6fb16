/*
 * Has the same shape as SaveUserResponse: a single status string field.
 */
package com.dradenex.nft.common.response;

public class SetPasswordResponse {

    public String status;

}
