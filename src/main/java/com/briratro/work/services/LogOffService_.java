/*
 * Logoff service whose builder tags the start intent with one of two action strings. Its
 * onHandleIntent runs the base handling first, then calls showProgress or hideProgress depending
 * on which string arrived.
 */
package com.briratro.work.services;

import android.content.Context;
import android.content.Intent;

import logoff.LogoffService;

import vd.f_2;

public final class LogOffService_ extends LogoffService {

    public static LogOffServiceBuilder createBuilder(Context context) {
        return new LogOffServiceBuilder(context);
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        // The base handling runs before the null check, so it also receives a null intent.
        super.onHandleIntent(intent);

        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        // These action strings must match the ones set by logOffWithoutMessage and
        // logOffWithMessage in the builder.
        if ("userLogOffRequest".equals(action)) {
            super.hideProgress();
        } else if ("permissionsLogOffRequest".equals(action)) {
            super.showProgress();
        }
    }

    /**
     * logOffWithMessage leads to showProgress and logOffWithoutMessage leads to hideProgress,
     * through the action strings matched in onHandleIntent.
     */
    public static class LogOffServiceBuilder extends f_2<LogOffServiceBuilder> {
        public LogOffServiceBuilder(Context context) {
            super(context, LogOffService_.class);
        }

        public LogOffServiceBuilder logOffWithMessage() {
            a("permissionsLogOffRequest");
            return this;
        }

        public LogOffServiceBuilder logOffWithoutMessage() {
            a("userLogOffRequest");
            return this;
        }
    }

}
