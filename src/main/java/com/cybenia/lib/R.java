package com.cybenia.lib;

public final class R {
    private R() {
    }
}
