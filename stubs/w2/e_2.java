// Stand-in: alias of com.facebook.imagepipeline.common.ResizeOptions (Fresco 2.6.0; its copy is app.image.Size).
package w2;

public class e_2 extends app.image.Size {

    public e_2(int width, int height) {
        super(width, height);
    }
}
