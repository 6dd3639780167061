/*
 * Callback interface that delivers one typed result without any status code.
 */
package com.didi.mait.sdk.config;

/**
 * Description:结果回调
 */
public interface ResultCallback<T> {
  void onResult(T result);
}
