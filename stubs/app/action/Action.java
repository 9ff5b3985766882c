// Stand-in: alias of rx.functions.Action0 (RxJava 1.3.8).
package app.action;

import rx.functions.Action0;

public interface Action extends Action0 {
}
