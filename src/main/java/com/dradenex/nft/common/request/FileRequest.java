/*
 * Holds a single public String field named file, null until assigned.
 */
package com.dradenex.nft.common.request;

public class FileRequest {
    public String file;
}
