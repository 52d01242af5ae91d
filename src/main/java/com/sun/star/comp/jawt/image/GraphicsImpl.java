package com.sun.star.comp.jawt.image;

public class GraphicsImpl extends java.awt.Graphics {
    int xGraphicsRef;

    public GraphicsImpl(int xDeviceRef, int xToolkitRef, java.awt.Font font) {
    }

    GraphicsImpl(int xDeviceRef, int xToolkitRef, java.awt.Color foregroundColor, java.awt.Color backgroundColor, java.awt.Font font, FontMetricsImpl fontMetrics) {
    }

    public java.awt.Graphics create() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setColor(java.awt.Color a0) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void dispose() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void translate(int a0, int a1) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void clipRect(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public java.awt.Font getFont() {
        throw new UnsupportedOperationException("issue 4");
    }

    public java.awt.FontMetrics getFontMetrics(java.awt.Font a0) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawLine(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public java.awt.Color getColor() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void fillRect(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawPolygon(int[] a0, int[] a1, int a2) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void fillPolygon(int[] a0, int[] a1, int a2) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawString(java.text.AttributedCharacterIterator a0, int a1, int a2) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawString(java.lang.String a0, int a1, int a2) {
        throw new UnsupportedOperationException("issue 4");
    }

    public java.awt.Rectangle getClipBounds() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setPaintMode() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setXORMode(java.awt.Color a0) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setFont(java.awt.Font a0) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setClip(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setClip(java.awt.Shape a0) {
        throw new UnsupportedOperationException("issue 4");
    }

    public java.awt.Shape getClip() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void clearRect(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawOval(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void fillOval(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void drawPolyline(int[] a0, int[] a1, int a2) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9) {
        throw new UnsupportedOperationException("issue 4");
    }

    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10) {
        throw new UnsupportedOperationException("issue 4");
    }

}
