// Stand-in: alias of com.facebook.imagepipeline.image.ImageInfo (Fresco 2.6.0).
package imageinfo;

/**
 * In Fresco, ImageInfo is an interface.
 */
public class ImageInfo {

    private final int width;
    private final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
