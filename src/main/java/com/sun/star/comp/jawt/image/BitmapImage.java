package com.sun.star.comp.jawt.image;

class BitmapImage extends ImageImpl {
    BitmapImage(java.awt.image.ImageProducer producer) {
        throw new UnsupportedOperationException("issue 5");
    }

    public java.awt.image.ImageProducer getSource() {
        throw new UnsupportedOperationException("issue 5");
    }

    public java.awt.Graphics getGraphics() {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean drawOn(GraphicsImpl graphics, int x, int y, java.awt.image.ImageObserver observer) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean drawOn(GraphicsImpl graphics, int x, int y, java.awt.Color color, java.awt.image.ImageObserver observer) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean drawOn(GraphicsImpl graphics, int x, int y, int width, int height, java.awt.Color color, java.awt.image.ImageObserver observer) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean drawOn(GraphicsImpl graphics, int x, int y, int width, int height, java.awt.image.ImageObserver observer) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean drawOn(GraphicsImpl graphics, java.awt.Color color, java.awt.image.ImageObserver observer, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {
        throw new UnsupportedOperationException("issue 5");
    }
}
