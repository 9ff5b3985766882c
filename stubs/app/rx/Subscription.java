// Stand-in: readable alias of rx.Subscription (RxJava 1.3.8); extends fe.m_2.
package app.rx;

public interface Subscription extends fe.m_2 {
}
