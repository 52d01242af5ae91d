/*
 * Callback contract reporting an item's new boolean state along with its item id.
 */
package com.sun.star.comp.jawt.peer;

interface StateChanged {
  void itemStateChanged(boolean state, int itemId);
}
