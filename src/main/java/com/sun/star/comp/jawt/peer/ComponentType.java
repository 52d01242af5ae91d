package com.sun.star.comp.jawt.peer;

/**
 * Marks a peer that stands for one AWT component type.
 */
interface ComponentType {
}
