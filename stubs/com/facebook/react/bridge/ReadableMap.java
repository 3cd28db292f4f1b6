// Stand-in for React Native's com.facebook.react.bridge.ReadableMap: a map passed between JS and native.
package com.facebook.react.bridge;

import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {
  /** Null when the key is missing; a value of another type fails. */
  String getString(String name);

  Iterator<Map.Entry<String, Object>> getEntryIterator();
}
