/*
 * Turns a flat map of string values into a URL-style key=value query string for an Alipay order.
 */
package com.garrolix.server.ctsimple.payment.util;

import com.facebook.react.bridge.ReadableMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class OrderStringBuilder {
  /**
   * Produces key=value, with only the value URL-encoded as UTF-8 when isEncode is set; the key is
   * appended raw.
   */
  private static String encodeParam(String key, String value, boolean isEncode) {
    StringBuilder param = new StringBuilder();
    param.append(key);
    param.append("=");
    if (isEncode) {
      try {
        param.append(URLEncoder.encode(value, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        param.append(value);
      }
    } else {
      param.append(value);
    }
    return param.toString();
  }

  public static String buildOrderString(ReadableMap params) {
    Iterator<Map.Entry<String, Object>> iterator = params.getEntryIterator();
    StringBuilder outStr = new StringBuilder();
    while (iterator.hasNext()) {
      Map.Entry<String, Object> o = iterator.next();
      // Each value is cast to String, so every entry in the map is expected to hold a string.
      outStr.append(encodeParam(o.getKey(), (String) o.getValue(), true));
      outStr.append("&");
    }
    // Drops the trailing '&' left after the last pair, e.g. {a:"1", b:"x y"} gives "a=1&b=x+y&"
    // and then "a=1&b=x+y".
    return outStr.substring(0, outStr.length() - 1);
  }
}
