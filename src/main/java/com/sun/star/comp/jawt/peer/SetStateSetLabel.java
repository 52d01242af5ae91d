/*
 * Contract for peers that accept a boolean state and a text label.
 */
package com.sun.star.comp.jawt.peer;

interface SetStateSetLabel {
  void setState(boolean state);

  void setLabel(String text);
}
