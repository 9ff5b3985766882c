package com.briratro.work.services.details;

import android.content.Context;

import app.download.SyncService;

import vd.f_2;

/**
 * Adds nothing to SyncService. The builder below is bound to this class rather than to
 * SyncService.
 */
public final class FetchListJobService_ extends SyncService {

    public static FetchListJobServiceBuilder createBuilder(Context context) {
        return new FetchListJobServiceBuilder(context);
    }

    public static class FetchListJobServiceBuilder extends f_2<FetchListJobServiceBuilder> {

        public FetchListJobServiceBuilder(Context context) {
            super(context, FetchListJobService_.class);
        }
    }
}
