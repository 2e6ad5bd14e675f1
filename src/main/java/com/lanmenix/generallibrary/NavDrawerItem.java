package com.lanmenix.generallibrary;

/**
 * An entry of the navigation drawer.
 */
public interface NavDrawerItem {
}
