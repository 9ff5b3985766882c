// Stand-in: alias of com.birbit.android.jobqueue.Params (android-priority-jobqueue 2.0.1).
package d1;

import com.birbit.android.jobqueue.Params;

public class o_2 extends Params {

    public o_2(int priority) {
        super(priority);
    }

    /** groupBy */
    public o_2 h(String groupId) {
        groupBy(groupId);
        return this;
    }

    /** requireNetwork */
    public o_2 j() {
        requireNetwork();
        return this;
    }

    /** persist */
    public o_2 k() {
        persist();
        return this;
    }

    /** addTags */
    public o_2 m(String... tags) {
        addTags(tags);
        return this;
    }
}
