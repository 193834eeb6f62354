package com.miririo.mod_base.http;

/**
 * A server answer as BaseViewModel reads it. Java, so Kotlin callers may also write
 * {@code result.isSuccess} as a property.
 */
public interface IBaseResponse<T> {
    boolean isSuccess();

    int code();

    String msg();

    T data();
}
