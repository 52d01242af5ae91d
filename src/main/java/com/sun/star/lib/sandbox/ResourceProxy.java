/*
 * load reads the whole resource once. Each getImageProducer call then gives a new decoding source
 * over those same bytes.
 */
package com.sun.star.lib.sandbox;

import java.awt.image.ImageProducer;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.awt.image.ByteArrayImageSource;

/**
 * The bytes of a resource, loaded from its URL.
 */
public class ResourceProxy {
    /**
     * Never null: a failed read stores an empty array.
     */
    private final byte[] bytes;

    private ResourceProxy(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Loads the URL's bytes now. A URL that can't be read gives no bytes, so an image made of
     * them reports ERROR to its observers.
     */
    public static ResourceProxy load(URL url, Object unused) {
        // try-with-resources closes the stream whether the read succeeds or throws.
        try (InputStream in = url.openStream()) {
            return new ResourceProxy(in.readAllBytes());
        } catch (IOException e) {
            return new ResourceProxy(new byte[0]);
        }
    }

    /** A producer that decodes the bytes as a GIF, JPEG, PNG or XBM image. */
    public ImageProducer getImageProducer() {
        return new ByteArrayImageSource(bytes);
    }
}
