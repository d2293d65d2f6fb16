package com.dradenex.nft.quality;

public final class R {
    private R() {
    }
}
