// Stand-in: alias of com.facebook.imagepipeline.memory.BitmapPool (Fresco); the code only holds one.
package pools;

public interface BitmapPool {
}
