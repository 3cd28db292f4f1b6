// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap (in place of the native-memory
// WritableNativeMap): the map's values live in a Java map. Numbers are held as doubles, as JS holds them.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> mBackingMap = new LinkedHashMap<>();

  @Override
  public String getString(String name) {
    return (String) mBackingMap.get(name);
  }

  @Override
  public Iterator<Map.Entry<String, Object>> getEntryIterator() {
    return mBackingMap.entrySet().iterator();
  }

  @Override
  public void putString(String key, String value) {
    mBackingMap.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    mBackingMap.put(key, (double) value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    mBackingMap.put(key, value);
  }

  /** Puts a value as React Native's Arguments.makeNativeMap does: numbers as doubles, maps as maps. */
  void putValue(String key, Object value) {
    if (value instanceof Number) {
      value = ((Number) value).doubleValue();
    } else if (value instanceof Map) {
      value = Arguments.makeNativeMap((Map<String, Object>) value);
    } else if (value != null && !(value instanceof String) && !(value instanceof Boolean)) {
      throw new IllegalArgumentException("Could not convert " + value.getClass());
    }
    mBackingMap.put(key, value);
  }

  @Override
  public String toString() {
    return mBackingMap.toString();
  }
}
