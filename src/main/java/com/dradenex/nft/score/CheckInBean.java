package com.dradenex.nft.score;

/**
 * 签到状态信息
 */

public class CheckInBean {

    public int one_day; //一般签到得到的积分系数
    public int seven_days; //连续签到得到的额外积分系数
}
