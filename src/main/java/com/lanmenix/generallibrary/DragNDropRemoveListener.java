/*
 * Callback for deleting one row by its list position.
 */
package com.lanmenix.generallibrary;

/**
 * Told when the row at position "which" is to be removed.
 */
public interface DragNDropRemoveListener {
	void onRemove(int which);
}
