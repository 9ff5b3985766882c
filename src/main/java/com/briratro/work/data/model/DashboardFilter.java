/*
 * Lists the dashboard filter choices, each tied to a string resource for its label, and answers
 * which groups of work a choice covers and which key it is stored under.
 */
package com.briratro.work.data.model;

import com.briratro.mobile.work.R;

public enum DashboardFilter {
    OVERDUE(R.string.dashboard_filter_overdue),
    TODAY(R.string.dashboard_filter_today),
    TOMORROW(R.string.dashboard_filter_tomorrow),
    NEXT14DAYS(R.string.dashboard_filter_2weeks),
    COMPLETED(R.string.completed_work_filter),
    UNSCHEDULED(R.string.dashboard_filter_unscheduled);

    private final int labelRes;

    private DashboardFilter(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    /**
     * A TOMORROW receiver accepts both lookahead values, TOMORROW and NEXT14DAYS, while every
     * other receiver matches only itself; with TOMORROW as receiver, a null argument throws
     * NullPointerException.
     */
    public boolean matches(DashboardFilter filter) {
        if (this == TOMORROW) {
            return filter.isLookahead();
        }
        return this == filter;
    }

    public boolean isLookahead() {
        return this == DashboardFilter.TOMORROW || this == DashboardFilter.NEXT14DAYS;
    }
    public boolean isToday() {
        return this == TODAY;
    }
    public boolean isDueNow() {
        return this == OVERDUE || this == TODAY;
    }

    /**
     * TODAY maps to a fixed combined key instead of its name, so OVERDUE gives "OVERDUE" but TODAY
     * gives "todayandunscheduled".
     */
    public String getFilterKey() {
        return isToday() ? "todayandunscheduled" : this.name();
    }
}
