/*
 * Account data read from Constant.userBean by screens, such as phoneNumber in SetPasswordActivity
 * and nickName, Address and avatar in MeFragment.
 */
package com.dradenex.nft.common.bean;

/**
 * 账号Bean
 */
public class UserBean {
    public boolean userVerified;
    public String userName;
    public String idCard;
    /**
     * The capital-A name is used as is by readers, such as MeFragment's display and copy code.
     */
    public String Address;
    public String nickName;
    public String avatar;
    public String accessToken;
    public int accessExpire;
    public int refreshAfter;
    public boolean isRegister; //用户是否已经注册
    public String phoneNumber;
    public boolean hasSetOperationPassword; //是否设置操作密码（即二次密码）
    public int modifyProcess;
}
