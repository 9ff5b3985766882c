// Stand-in: alias of com.facebook.imagepipeline.producers.ProducerListener (Fresco 2.6.0); the code calls none of its members.
package app.listener;

public interface BaseRequestListener {
}
