/*
 * Stateless mapper, shared as one instance, that casts each value to TaskSnapshot and passes it to
 * TaskOperations.access$5000.
 */
package work.tasks;

import callbacks.Mapper;

import results.TaskSnapshot;

final class ResultMapper implements Mapper {
    private static final ResultMapper instance = new ResultMapper();

    private ResultMapper() {
    }

    public static Mapper getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object value) {
        return TaskOperations.access$5000((TaskSnapshot) value);
    }
}
