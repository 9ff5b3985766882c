package app.bitmap;

public abstract class TrimmableRegistry {

    /**
     * Only the first registered listener is kept.
     */
    public void register(Trimmable trimmable) {
        if (trimListener == null)
            trimListener = trimmable;
    }

    /**
     * This field is static, so the first listener is shared by every registry instance.
     */
    private static Trimmable trimListener;

    public interface Trimmable {
    }
}
