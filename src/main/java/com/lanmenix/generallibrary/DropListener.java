/*
 * Callback for moving one row, given its old and new list positions.
 */
package com.lanmenix.generallibrary;

/**
 * Told when a dragged row is dropped: it moved from position "from" to position "to".
 */
public interface DropListener {
	void onDrop(int from, int to);
}
