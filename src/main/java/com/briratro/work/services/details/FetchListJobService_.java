package com.briratro.work.services.details;

import android.content.Context;

import download.SyncJobService;

import vd.f_2;

/**
 * Adds nothing to SyncJobService. The builder below is bound to this class rather than to
 * SyncJobService.
 */
public final class FetchListJobService_ extends SyncJobService {

    public static FetchListJobServiceBuilder createBuilder(Context context) {
        return new FetchListJobServiceBuilder(context);
    }

    public static class FetchListJobServiceBuilder extends f_2<FetchListJobServiceBuilder> {

        public FetchListJobServiceBuilder(Context context) {
            super(context, FetchListJobService_.class);
        }
    }
}
