/*
 * Holds one fileUrl string field, which stays null until it is filled in.
 */
package com.dradenex.nft.common.response;

public class FileUploadResponse {
    public String fileUrl;
}
