/*
 * Collects a key, page, type code, value and enabled flag through chained setters, then build
 * copies them into a new PreferenceItem and passes the value to the setter matching the type code.
 * The page defaults to "page_default", while an unset key stays null, the type 0 and the flag
 * false.
 */
package com.garrolix.server.ctsimple.utils;

import com.zenralix.mpsp.nano.PreferenceProto$IntArray;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

public final class PreferenceItemBuilder {
  private String key;
  private String page = "page_default";
  private int type;
  private Object value;
  private boolean flag;

  public final PreferenceProto$PreferenceItem build() {
    final PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
    item.key = this.key;
    item.type = this.type;
    item.enabled = this.flag;
    item.pageName = this.page;
    // type codes select which value setter of the item is used
    switch (this.type) {
      // Each cast must match the type code: for example type 12 with a Long value throws
      // ClassCastException at build time.
      case 11:
        item.setBoolValue((Boolean) this.value);
        break;
      case 12:
        item.setIntValue((Integer) this.value);
        break;
      case 13:
        item.setLongValue((Long) this.value);
        break;
      case 17:
        item.setFloatValue((Float) this.value);
        break;
      case 14:
        item.setDoubleValue((Double) this.value);
        break;
      case 15:
        item.setStringValue((String) this.value);
        break;
      case 16:
        item.setBytesValue((byte[]) this.value);
        break;
      case 33:
        item.setIntArray((PreferenceProto$IntArray) this.value);
        break;
      case 32:
        item.setStringArray((PreferenceProto$StringArray) this.value);
        break;
      case 31:
        item.setTimeInterval((PreferenceProto$TimeInterval) this.value);
        break;
    }
    // A type code outside the listed ones, such as the default 0, calls no value setter, so the
    // item carries only key, type, enabled and page.
    return item;
  }

  public final PreferenceItemBuilder setKey(String key) {
    this.key = key;
    return this;
  }

  public final PreferenceItemBuilder setPage(String page) {
    this.page = page;
    return this;
  }

  public final PreferenceItemBuilder setFlag(boolean flag) {
    this.flag = flag;
    return this;
  }

  public final PreferenceItemBuilder setValue(Object value) {
    this.value = value;
    return this;
  }

  public final PreferenceItemBuilder setType(int type) {
    this.type = type;
    return this;
  }
}
