package com.telbevo.sdk.open;

public final class R {
}
