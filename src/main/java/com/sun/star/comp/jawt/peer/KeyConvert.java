/*
 * Converts the toolkit's key codes to AWT virtual key codes, using only static members and no
 * state. Digits, letters and function keys are mapped by their offset from their group's base, and
 * the other keys by a scan of a pair table. Any code that matches nothing gives VK_UNDEFINED.
 */
package com.sun.star.comp.jawt.peer;

import java.awt.event.KeyEvent;

/**
 * Maps the toolkit's key codes to AWT's. The toolkit counts keys in groups: digits, letters and
 * function keys in order from their group's base, cursor and other keys by their own codes.
 */
class KeyConvert {
    static final int KEY_0 = 1000;
    static final int KEY_A = 1100;
    /** KEY_F + 1 is F1. */
    static final int KEY_F = 1200;
    static final int KEY_DOWN = 1300;
    static final int KEY_UP = 1301;
    static final int KEY_LEFT = 1302;
    static final int KEY_RIGHT = 1303;
    static final int KEY_HOME = 1304;
    static final int KEY_END = 1305;
    static final int KEY_PAGEUP = 1306;
    static final int KEY_PAGEDOWN = 1307;
    static final int KEY_RETURN = 1400;
    static final int KEY_ESCAPE = 1401;
    static final int KEY_TAB = 1402;
    static final int KEY_BACKSPACE = 1403;
    static final int KEY_SPACE = 1404;
    static final int KEY_INSERT = 1405;
    static final int KEY_DELETE = 1406;

    /**
     * Entries come in pairs, with the toolkit code at an even index and its AWT code just after
     * it; the scan steps by 2, so an entry added without its partner would shift every later pair.
     */
    private static final int[] OTHER_KEYS = {
        KEY_DOWN, KeyEvent.VK_DOWN, KEY_UP, KeyEvent.VK_UP, KEY_LEFT, KeyEvent.VK_LEFT,
        KEY_RIGHT, KeyEvent.VK_RIGHT, KEY_HOME, KeyEvent.VK_HOME, KEY_END, KeyEvent.VK_END,
        KEY_PAGEUP, KeyEvent.VK_PAGE_UP, KEY_PAGEDOWN, KeyEvent.VK_PAGE_DOWN,
        KEY_RETURN, KeyEvent.VK_ENTER, KEY_ESCAPE, KeyEvent.VK_ESCAPE, KEY_TAB, KeyEvent.VK_TAB,
        KEY_BACKSPACE, KeyEvent.VK_BACK_SPACE, KEY_SPACE, KeyEvent.VK_SPACE,
        KEY_INSERT, KeyEvent.VK_INSERT, KEY_DELETE, KeyEvent.VK_DELETE,
    };

    /**
     * A code the toolkit has no key for gives VK_UNDEFINED.
     */
    static int svToJavaKeyCode(int nSvKeyCode) {
        // Codes 1000 to 1009 are the digits, both ends included; for example 1003 gives VK_0 + 3,
        // the '3' key.
        if (nSvKeyCode >= KEY_0 && nSvKeyCode <= KEY_0 + 9) {
            return KeyEvent.VK_0 + nSvKeyCode - KEY_0;
        }
        // Codes 1100 to 1125 map onto VK_A to VK_Z, which are contiguous in AWT, so 1102 gives
        // VK_C.
        if (nSvKeyCode >= KEY_A && nSvKeyCode < KEY_A + 26) {
            return KeyEvent.VK_A + nSvKeyCode - KEY_A;
        }
        // KEY_F itself is no key, so the range starts above it: 1205 gives VK_F1 + 4, which is
        // VK_F5.
        if (nSvKeyCode > KEY_F && nSvKeyCode <= KEY_F + 12) {
            return KeyEvent.VK_F1 + nSvKeyCode - KEY_F - 1;
        }
        // AWT's VK_F13 does not follow VK_F12, so F13 to F24 need their own base: 1213 gives
        // VK_F13 and 1224 gives VK_F24.
        if (nSvKeyCode > KEY_F + 12 && nSvKeyCode <= KEY_F + 24) {
            return KeyEvent.VK_F13 + nSvKeyCode - KEY_F - 13;
        }
        for (int i = 0; i < OTHER_KEYS.length; i += 2) {
            if (OTHER_KEYS[i] == nSvKeyCode) {
                return OTHER_KEYS[i + 1];
            }
        }
        return KeyEvent.VK_UNDEFINED;
    }
}
