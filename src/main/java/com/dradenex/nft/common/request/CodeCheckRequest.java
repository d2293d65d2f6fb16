/*
 * Carries one public String, messageCode; nothing here checks its content or length.
 */
package com.dradenex.nft.common.request;

public class CodeCheckRequest {

    /**
     * messageCode : 验证码
     */

    public String messageCode;

}
