package com.sun.star.lib.sandbox;

public class ResourceProxy {
    public static ResourceProxy load(java.net.URL url, Object unused) {
        throw new UnsupportedOperationException("issue 5");
    }

    public java.awt.image.ImageProducer getImageProducer() {
        throw new UnsupportedOperationException("issue 5");
    }
}
