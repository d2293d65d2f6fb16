package com.dradenex.nft.common.response;

/**
 * The config comes as one JSON string, and parsing it is left to callers.
 */
public class ConfigResponse {

    public String configJsonStr;                // 配置 JSON 字符串
}
