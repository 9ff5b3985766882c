// Stand-in: readable alias of rx.Scheduler (RxJava 1.3.8), wrapping a served scheduler.
package fe;

public class Scheduler extends i_2 {

    public Scheduler(rx.Scheduler actual) {
        super(actual);
    }
}
