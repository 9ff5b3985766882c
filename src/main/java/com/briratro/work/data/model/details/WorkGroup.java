package com.briratro.work.data.model.details;

import com.briratro.work.data.model.Work;

import java.util.List;

/**
 * The type Work group.
 */
public class WorkGroup {
    private List<Work> works;
    private boolean hasMore;
    private boolean isShared;

    /**
     * Instantiates a new Work group.
     *
     * @param hasMore  the has more
     * @param isShared the is shared
     * @param works    the works
     */
    public WorkGroup(boolean hasMore, boolean isShared, List<Work> works) {
        // The list is stored as passed, without copying, so later changes to the caller's list
        // show through getWorks.
        this.hasMore = hasMore;
        this.works = works;
        this.isShared = isShared;
    }

    /**
     * Gets works.
     *
     * @return the works
     */
    public List<Work> getWorks() {
        return works;
    }

    /**
     * Has more boolean.
     *
     * @return the boolean
     */
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Is this is shared
     *
     * @return the boolean
     */
    public boolean isShared() {
        return isShared;
    }
}
