// Stand-in: alias of com.facebook.imagepipeline.common.RotationOptions (Fresco 2.6.0).
package w2;

public class f_2 {

    private final boolean autoRotate;

    private f_2(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    /** autoRotate */
    public static f_2 a() {
        // Unlike Fresco, which returns one shared instance, this stub gives a new object on each
        // call and defines no equals.
        return new f_2(true);
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }
}
