/*
 * Builds a JobPin at a list position from either a work record or a work card view model, copying
 * latitude and longitude into a LatLng or passing null when the source has no coordinates.
 */
package app.dashboard;

import com.briratro.work.data.model.JobPin;
import com.briratro.work.data.record.WorkRecord;
import com.google.android.gms.maps.model.LatLng;

import app.workcard.WorkCardViewModel;

public class WorkModelFactory {

    static JobPin toModel(WorkRecord record, int position) {

        // The record reports missing coordinates through hasCoordinates, so the LatLng is left
        // null and the pin carries only position and key.
        final LatLng coordinates = record.hasCoordinates() ?
                new LatLng(record.getCoordinates().getLatitude(), record.getCoordinates().getLongitude()) : null;

        return new JobPin(coordinates, position, record.getPk());
    }

    static JobPin toModelFromDetails(final WorkCardViewModel record, final int position) {

        // The view model has no hasCoordinates check here, so a null getCoordinates result is what
        // marks a pin without a location.
        final LatLng coordinates = record.getCoordinates() != null ?
                new LatLng(record.getCoordinates().getLatitude(), record.getCoordinates().getLongitude()) : null;

        return new JobPin(coordinates, position, record.getJobPk());
    }
}
