/*
 * Reports the JSON object of the order chosen in the list.
 */
package com.garrolix.server.ctsimple.qiyukf;

import org.json.JSONObject;

public interface OnOrderClickListener {
    void onOrderClicked(JSONObject jsObj);
}
