/*
 * Named Boolean constants; ACTIVE, VISIBLE and SELECTED chain back to ENABLED, so all three hold
 * true.
 */
package com.garrolix.server.ctsimple;

public final class BoolFlags {

	public static final Boolean ENABLED = true;

	public static final Boolean DISABLED = false;

	public static final Boolean ACTIVE = ENABLED;

	public static final Boolean VISIBLE = ACTIVE;

	public static final Boolean SELECTED = VISIBLE;

}
