package com.cybenia.provider;

public final class R {
    private R() {
    }
}
