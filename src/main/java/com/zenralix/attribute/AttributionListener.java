package com.zenralix.attribute;

import com.zenralix.attribute.AttributionHelper.Attribute;

public interface AttributionListener {

	// WARNING: run in main thread
	public void onAttributed(Attribute attribute);

	/**
	 * Called on the main thread after five consecutive failed attempts.
	 */
	public void onFailed();
}
