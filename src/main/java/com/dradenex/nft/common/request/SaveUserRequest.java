/*
 * Holds avatar and nickName strings; neither is checked or trimmed here.
 */
package com.dradenex.nft.common.request;

public class SaveUserRequest {

    /**
     * avatar : 头像地址
     */

    public String avatar;
    public String nickName;

}
