package com.evlarel.library.android.extendedrecyclerview;

public final class R {}
