package cn.dramevio.data;

public final class R {
}
