/*
 * A ByteArrayInputStream over the whole given array, adding nothing else.
 */
package com.sun.star.lib.io;

public class MemoryInputStream extends java.io.ByteArrayInputStream {
    public MemoryInputStream(byte[] data) {
        super(data);
    }
}
