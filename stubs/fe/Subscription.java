// Stand-in: readable alias of rx.Subscription (RxJava 1.3.8); fe.m_2 extends it.
package fe;

public interface Subscription extends rx.Subscription {
}
