/*
 * readPixelData parses the whole stream into ARGB ints. It swaps width, height and pixel array in
 * under the object lock, then pushes them to each registered consumer. startProduction and
 * requestTopDownLeftRightResend push the same array to one consumer. send holds the same lock, so
 * a consumer never gets one read's size with another read's pixels.
 */
package com.sun.star.lib.image;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

/**
 * Producer of the pixels of the last DIB read: BMP file data, file header included, uncompressed
 * with 24 or 32 bits a pixel. Each read sends the new pixels to the consumers registered then.
 */
public class DibDecoder implements ImageProducer {
    private final Vector<ImageConsumer> consumers = new Vector<>();
    private int width;
    private int height;
    private int[] pixels;

    /** The flag changes nothing here. */
    public DibDecoder(boolean unused) {
    }

    public void readPixelData(InputStream in) throws IOException {
        // BMP fields are little-endian. Offsets count from the start of the file header: 10 is the
        // pixel data offset, 18 the width, 22 the height, 28 the bits per pixel and 30 the
        // compression.
        ByteBuffer dib = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        int bits = dib.getShort(28);
        // Only compression 0 passes.
        if ((bits != 24 && bits != 32) || dib.getInt(30) != 0) {
            throw new IOException("DibDecoder: not an uncompressed 24 or 32 bit DIB");
        }
        int dibWidth = dib.getInt(18);
        // A positive height means the rows are stored bottom up.
        int dibHeight = Math.abs(dib.getInt(22));
        boolean bottomUp = dib.getInt(22) > 0;
        // Rows are padded to four bytes.
        int stride = (dibWidth * bits + 31) / 32 * 4;
        int[] dibPixels = new int[dibWidth * dibHeight];
        for (int y = 0; y < dibHeight; y++) {
            // Output row y reads file row dibHeight - 1 - y when the file is bottom up, so the
            // array is always top down. With height 4, file row 3 becomes y 0.
            int row = dib.getInt(10) + (bottomUp ? dibHeight - 1 - y : y) * stride;
            for (int x = 0; x < dibWidth; x++) {
                // Blue, green, red.
                int at = row + x * bits / 8;
                // Alpha is forced to 0xff because the default RGB ColorModel reads the top byte as
                // alpha. A 32 bit pixel's fourth byte is skipped, and the mask keeps each byte
                // from sign extending.
                dibPixels[y * dibWidth + x] = 0xff000000 | (dib.get(at + 2) & 0xff) << 16
                    | (dib.get(at + 1) & 0xff) << 8 | dib.get(at) & 0xff;
            }
        }
        synchronized (this) {
            width = dibWidth;
            height = dibHeight;
            pixels = dibPixels;
        }
        // The loop runs over a copy, so a consumer that removes itself while being sent to leaves
        // it undisturbed.
        for (ImageConsumer consumer : consumers.toArray(new ImageConsumer[0])) {
            send(consumer);
        }
    }

    /** A consumer added here gets the pixels of the next read, or at startProduction. */
    public void addConsumer(ImageConsumer consumer) {
        // Duplicates are ignored, so a consumer gets each read once.
        if (!consumers.contains(consumer)) {
            consumers.addElement(consumer);
        }
    }

    public boolean isConsumer(ImageConsumer consumer) {
        return consumers.contains(consumer);
    }

    public void removeConsumer(ImageConsumer consumer) {
        consumers.removeElement(consumer);
    }

    public void startProduction(ImageConsumer consumer) {
        addConsumer(consumer);
        // Sends only if some read has happened already.
        send(consumer);
    }

    public void requestTopDownLeftRightResend(ImageConsumer consumer) {
        send(consumer);
    }

    /** Sends the pixels read last, when there are any, in one piece. */
    private synchronized void send(ImageConsumer consumer) {
        if (pixels != null) {
            ColorModel model = ColorModel.getRGBdefault();
            consumer.setDimensions(width, height);
            consumer.setColorModel(model);
            // The hints hold because rows were made top down and all go out in one setPixels call.
            consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.COMPLETESCANLINES
                              | ImageConsumer.SINGLEPASS | ImageConsumer.SINGLEFRAME);
            consumer.setPixels(0, 0, width, height, model, pixels, 0, width);
            consumer.imageComplete(ImageConsumer.STATICIMAGEDONE);
        }
    }
}
