// Stand-in: readable alias of rx.Subscriber (RxJava 1.3.8).
package fe;

public abstract class Subscriber<T> extends rx.Subscriber<T> {
}
