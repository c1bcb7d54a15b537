/*
 * Wraps an lcdui Image read from a jar resource path; loading throws IOException when it can't be
 * read, and the sizes come from the image.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image of the jar's resources.
 */
public final class Picture {
    final Image image;

    private Picture(Image image) {
        this.image = image;
    }

    public static Picture load(String path) throws IOException {
        return new Picture(Image.createImage(path));
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }
}
