// Stand-in: alias of com.facebook.drawee.backends.pipeline.Fresco (Fresco 2.6.0).
package pipeline;

public class Fresco {

    public static k2.d_2 newDraweeControllerBuilder() {
        return new k2.d_2();
    }
}
