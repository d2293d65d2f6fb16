/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dradenex.nft.common.network;

public class HttpClient {
}
