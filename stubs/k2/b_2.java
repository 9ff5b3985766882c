// Stand-in: alias of com.facebook.drawee.backends.pipeline.Fresco (Fresco 2.6.0).
package k2;

public class b_2 {

    /** newDraweeControllerBuilder */
    public static d_2 d() {
        return new d_2();
    }
}
