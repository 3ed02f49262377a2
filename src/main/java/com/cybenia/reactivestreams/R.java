package com.cybenia.reactivestreams;

public final class R {
    private R() {
    }
}
