// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes the maps passed to and from JS.
package com.facebook.react.bridge;

import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  /** The map JS passes for an object, e.g. {"uid": "u1"}. */
  public static WritableMap makeNativeMap(Map<String, Object> objects) {
    JavaOnlyMap map = new JavaOnlyMap();
    for (Map.Entry<String, Object> entry : objects.entrySet()) {
      map.putValue(entry.getKey(), entry.getValue());
    }
    return map;
  }
}
