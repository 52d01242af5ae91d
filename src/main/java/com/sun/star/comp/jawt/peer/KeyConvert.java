package com.sun.star.comp.jawt.peer;

class KeyConvert {
    static int svToJavaKeyCode(int nSvKeyCode) {
        throw new UnsupportedOperationException("issue 4");
    }
}
