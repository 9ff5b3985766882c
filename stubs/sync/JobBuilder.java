// Stand-in: alias of com.birbit.android.jobqueue.Params (android-priority-jobqueue 2.0.1).
package sync;

import d1.o_2;

public class JobBuilder extends o_2 {

    public JobBuilder(int priority) {
        super(priority);
    }

    @Override
    public JobBuilder groupBy(String groupId) {
        super.groupBy(groupId);
        return this;
    }

    @Override
    public JobBuilder persist() {
        super.persist();
        return this;
    }

    @Override
    public JobBuilder requireNetwork() {
        super.requireNetwork();
        return this;
    }

    @Override
    public JobBuilder addTags(String... tags) {
        super.addTags(tags);
        return this;
    }

    @Override
    public JobBuilder singleInstanceBy(String singleId) {
        super.singleInstanceBy(singleId);
        return this;
    }

    /** groupBy */
    public JobBuilder setName(String groupId) {
        return groupBy(groupId);
    }

    /** addTags */
    public JobBuilder setTag(String tag) {
        return addTags(tag);
    }

    /** persist */
    public JobBuilder setPersisted() {
        return persist();
    }

    /** The params themselves. */
    public JobBuilder build() {
        return this;
    }
}
