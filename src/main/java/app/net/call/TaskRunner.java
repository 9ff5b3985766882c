package app.net.call;

/**
 * run returns whatever execute returns; where it runs is left to the implementation.
 */
public interface TaskRunner {

    <T> T run(Task2<T> task);

    interface Task2<T> {

        T execute();
    }
}
