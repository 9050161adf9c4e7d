package com.telbevo.sdk;

/**
 * 异常类
 */
public class TelbevoException extends Exception {

}
