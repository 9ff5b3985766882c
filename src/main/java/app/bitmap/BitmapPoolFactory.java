/*
 * Holds a memory pool taken from the given factory, and a buffer pool built from that factory's
 * buffer factory.
 */
package app.bitmap;

import imaging.BitmapCreator;
import pools.PoolFactory;

public class BitmapPoolFactory implements BitmapCreator {

    private final BufferPool bufferPool;
    private final com.facebook.imagepipeline.memory.b_2 memoryPool;

    public BitmapPoolFactory(PoolFactory factory) {
        this.memoryPool = factory.getMemoryPool();
        this.bufferPool = new BufferPool(factory.getBufferFactory());
    }


}
