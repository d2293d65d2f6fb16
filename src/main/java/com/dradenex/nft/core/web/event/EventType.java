package com.dradenex.nft.core.web.event;

public enum EventType {
    GOURL,      //跳转链接
    LOG,       //日志
    GOBACK,    //返回上级
    NAVIGATIONBARHIDE, //隐藏顶部的导航栏
    BARRIGHTBUTTONSHOW,  //导航右侧按钮
    COMPONENT,
    OCR,   //调用OCR
    ADD_RIGHT_BUTTON,  //添加右侧按钮
    GOBACK_HOME,       //返回首页
    SHOW_ACTIVITY,     //显示页面Activity
    HIDE_ACTIVITY,      //隐藏页面Activity
    DEL_TOP_BAR_BUTTON, //移除顶部栏按钮
    ADD_TOP_BAR_BUTTON, //设置顶部栏按钮
    CALL_FUNCTION, //H5回调 ，进行JS端回调调用
    PHOTOBROWSER,
    GOPAGE,
}
