package com.sun.star.lib.image;

public class DibDecoder implements java.awt.image.ImageProducer {
    public DibDecoder(boolean unused) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void readPixelData(java.io.InputStream in) throws java.io.IOException {
        throw new UnsupportedOperationException("issue 5");
    }

    public void addConsumer(java.awt.image.ImageConsumer a0) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean isConsumer(java.awt.image.ImageConsumer a0) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void removeConsumer(java.awt.image.ImageConsumer a0) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void startProduction(java.awt.image.ImageConsumer a0) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void requestTopDownLeftRightResend(java.awt.image.ImageConsumer a0) {
        throw new UnsupportedOperationException("issue 5");
    }

}
