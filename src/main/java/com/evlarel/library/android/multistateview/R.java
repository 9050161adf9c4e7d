package com.evlarel.library.android.multistateview;

public final class R {}
