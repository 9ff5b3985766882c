package transaction;

import ic.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: Runs an action on a list of models within a {@link transaction.Transaction}.
 */
public class ModelBatchTransaction<TModel> implements TransactionBody {

    public interface ProgressCallback<TModel> {
        void onProgress(long countSaved, long total, TModel model);
    }

    /**
     * The callback that notifies caller the progress along with the model being operated on.
     */
    final ProgressCallback<TModel> progressCallback;

    /**
     * The models that this transaction will operate on.
     */
    final List<TModel> models;

    /**
     * The action to run on each model.
     */
    final ModelAction<TModel> action;

    final boolean runOnCallingThread;

    ModelBatchTransaction(ModelBatchBuilder<TModel> builder) {
        progressCallback = builder.progressCallback;
        // The builder's list is shared, not copied, so adding models after build changes this
        // transaction.
        models = builder.models;
        action = builder.action;
        runOnCallingThread = builder.runOnCallingThread;
    }

    @Override
    public void execute(i_2 databaseWrapper) {
        if (models != null) {
            // Size is read once, so the list must not change while the loop runs.
            final int size = models.size();
            for (int i = 0; i < size; i++) {
                final TModel model = models.get(i);
                // An exception here stops the loop. Later models are skipped and get no progress
                // report.
                action.apply(model, databaseWrapper);
                if (progressCallback != null) {
                    // Copied into a final local so the anonymous Runnable can capture it.
                    final int i1 = i;
                    if (runOnCallingThread) {
                        // countSaved is the zero-based index. Example: three models report 0, 1
                        // and 2, each with total 3, never 3 of 3.
                        progressCallback.onProgress(i, size, model);
                    }
                    else {
                        // Posted reports run later on the main thread, possibly after the whole
                        // batch has finished.
                        Transaction.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressCallback.onProgress(i1, size, model);
                            }
                        });
                    }
                }
            }
        }
    }

    public interface ModelAction<TModel> {
        void apply(TModel model, i_2 wrapper);
    }

    /**
     * Description: Helps create {@link ModelBatchTransaction}.
     */
    public static final class ModelBatchBuilder<TModel> {

        ProgressCallback<TModel> progressCallback;

        /**
         * The list of models that we operate on
         */
        List<TModel> models = new ArrayList<>();

        /**
         * The action to run on each model.
         */
        private final ModelAction<TModel> action;

        /**
         * Defaults to false, so progress reports are posted to the main thread.
         */
        private boolean runOnCallingThread;

        /**
         * Pass the action to run on each model.
         *
         * @param action The action to run on each model.
         */
        public ModelBatchBuilder(ModelAction<TModel> action) {
            // A null action fails only in execute, at the first model. An empty batch never calls
            // it.
            this.action = action;
        }

        /**
         * Adds a model to this transaction.
         */
        public ModelBatchBuilder<TModel> addModel(TModel model) {
            // A null model is accepted and passed to the action as is.
            models.add(model);
            return this;
        }

        /**
         * Adds a collection of models to this transaction; null is ignored.
         */
        public ModelBatchBuilder<TModel> addModels(Collection<? extends TModel> modelCollection) {
            if (modelCollection != null) {
                models.addAll(modelCollection);
            }
            return this;
        }

        /**
         * Builds the {@link ModelBatchTransaction}.
         */
        public ModelBatchTransaction<TModel> build() {
            return new ModelBatchTransaction<>(this);
        }
    }

}
