/*
 * Envelope of an API answer: a code string, a payload of type T and a total count, read through
 * getters only.
 */
package com.dradenex.nft.core.network;

/**
 * 接口返回的统一结构
 *
 * @param <T> data 的类型
 */
public class ResultData<T> {

    private String code;
    private T data;
    private int total;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
