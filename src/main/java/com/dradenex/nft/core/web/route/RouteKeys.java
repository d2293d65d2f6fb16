/*
 * Fixed set of four keys, compared by identity like any enum.
 */
package com.dradenex.nft.core.web.route;

public enum RouteKeys {

    URL,

    COOKIES,

    USERAGENT,

    DEFAULT_TITLE
}
