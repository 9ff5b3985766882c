// Stand-in: readable alias of rx.subscriptions.CompositeSubscription (RxJava 1.3.8); same as oe.i_2.
package oe;

public class CompositeSubscription extends i_2 {
}
