/*
 * Loads TeldeRio lists by a Long value or a driver id and opens one TeldeRio, all through
 * ResultCallback; hasMore answers synchronously.
 */
package app.contracts;

import com.briratro.work.data.model.TeldeRio;

import java.util.List;

import app.callback2.ResultCallback;

public interface TeldeRioContract {

    void cancel();

    void clear();

    boolean hasMore();

    void loadTeldeRio(Long value, ResultCallback<List<TeldeRio>> callback);

    void openTeldeRio(TeldeRio teldeRio, ResultCallback<Void> callback);

    void loadTeldeRioForDriver(Long driverId, ResultCallback<List<TeldeRio>> callback);
}
