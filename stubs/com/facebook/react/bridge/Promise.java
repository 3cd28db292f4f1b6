// Stand-in for React Native's com.facebook.react.bridge.Promise: the JS promise a native method answers.
// Its implementation is the JS side's (see the start runner).
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);

  void reject(String code, Throwable throwable);

  void reject(Throwable throwable);

  /** Rejects with the code "EUNSPECIFIED". */
  @Deprecated
  void reject(String message);
}
