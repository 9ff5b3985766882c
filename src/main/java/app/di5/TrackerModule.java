/*
 * Constructs a new TrackerImpl over the given FileRepository on each call.
 */
package app.di5;

import app.contracts.PhotoUpdateMerger;
import app.files.FileRepository;
import app.jobdetails2.TrackerImpl;

public class TrackerModule {

    PhotoUpdateMerger provideTracker(FileRepository mediaService) {
        return new TrackerImpl(mediaService);
    }

}
