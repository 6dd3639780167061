/*
 * Callback interface that receives an integer error code along with a typed result.
 */
package com.didi.mait.sdk.config;

/**
 * Description:带有状态码的回调接口
 */
public interface CodedResultCallback<T> {
  void onResult(int errorCode, T result);
}
