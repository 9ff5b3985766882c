/*
 * Fetches, one at a time, every stored work record whose range filter is set, and reports progress
 * through the subject that start() returns. start() resets jobIds, index and progressSubject, then
 * calls fetchNext(). fetchNext() takes the next key, bumps index and hands the key to fetchJob(),
 * which subscribes to a fresh FetchSingleJobUseCase from the factory. Both the result callback and
 * the error callback of that subscription call fetchNext() again, so each fetch starts only after
 * the previous one has ended and a failed job does not stop the run.
 */
package app.jobsync;

import app.util2.Logger2;
import app.work.repository.WorkRecordRepository;

import com.briratro.work.data.record.WorkRecord;

import fe.f_2;
import fe.l_2;
import fe.m_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import s0.g_2;

import te.c_2;

public class BulkJobFetcher {

    private final FetchSingleJobUseCaseFactory factory;
    /**
     * Holds only the subscription of the job currently in flight; each fetchJob() call overwrites
     * it.
     */
    private m_2 subscription;
    private c_2<ProgressEvent> progressSubject;
    /**
     * Counts the keys already handed to fetchJob(), so it is also the 1-based position of the job
     * whose result arrives next.
     */
    private int index;
    private List<String> jobIds;
    private final WorkRecordRepository repository;

    private static final String TAG = "c";

    public BulkJobFetcher(FetchSingleJobUseCaseFactory factory, WorkRecordRepository repository) {
        this.factory = factory;
        this.repository = repository;
    }

    private synchronized void fetchJob(final String pk) {
        // force is false, so shouldSkipFetch() never skips. shouldSkipRecent is true, which makes
        // isRecentlyFetched() return false, so every key reaches the detail request or the
        // not-found answer.
        subscription = factory
            .createForKey(pk)
            .fetchByKey(pk, false, true)
            .f(500L, TimeUnit.MILLISECONDS, Schedulers.immediate())
            .w(
                new l_2<FetchSingleJobUseCase.FetchResult>() {
                    @Override
                    public void e() {
                        Logger2.debug(TAG, "onCompleted() called");
                    }

                    @Override
                    public void d(Throwable e) {
                        Logger2.debug(TAG, "onError() called with: e = [" + e + "]");
                        // The error is reported, and the remaining jobs are still fetched.
                        progressSubject.d(e);
                        fetchNext();
                    }

                    @Override
                    public void g(FetchSingleJobUseCase.FetchResult event) {
                        Logger2.debug(TAG, "onNext() called with: event = [" + event + "]");
                        // index was bumped before this fetch began, so the first result reports
                        // NEXT_FETCHED(1, total).
                        progressSubject.g(
                            new ProgressEvent(ProgressEventType.NEXT_FETCHED,
                                index, jobIds.size()));
                        // The next job is only fetched once the previous one has finished.
                        fetchNext();
                    }
                });
    }

    private void fetchNext() {
        // With three keys, index is 3 after the third result, so 3 > 3 fails and SUCCESS(3, 3) is
        // pushed before e(). With no keys, SUCCESS(0, 0) is pushed inside start(), before the
        // subject is returned.
        if (jobIds.size() > index) {
            String pk = jobIds.get(index);
            index++;
            fetchJob(pk);
        } else {
            progressSubject.g(new ProgressEvent(ProgressEventType.SUCCESS, index, jobIds.size()));
            progressSubject.e();
        }
    }

    public f_2<ProgressEvent> start() {
        // Only a previous start() leaves a subject behind; its subscription and subject get b()
        // and N() before the shared fields are replaced.
        if (progressSubject != null) {
            if (subscription != null) {
                subscription.b();
            }
            progressSubject.N();
        }

        // Built from every stored record, with hasRangeFilter as the test and each record's pk as
        // the kept value.
        jobIds = g_2.k0(repository.getAll())
            .W(BulkJobFetcher::hasRangeFilter)
            .g0(WorkRecord::getPk).v(s0.b_2.c());
        progressSubject = c_2.K();
        index = 0;
        fetchNext();

        return progressSubject;
    }

    private static boolean hasRangeFilter(WorkRecord j) {
        return j.getRangeFilter() != null;
    }

    public enum ProgressEventType {
        NEXT_FETCHED,
        SUCCESS
    }

    /**
     * For NEXT_FETCHED, progress is the number of finished jobs; for SUCCESS, progress equals
     * total.
     */
    public static class ProgressEvent {
        public ProgressEventType type;
        public int progress;
        public int total;

        public ProgressEvent(ProgressEventType eventEnum, int progress, int total) {
            this.type = eventEnum;
            this.progress = progress;
            this.total = total;
        }

        @Override
        public String toString() {
            return "Event{" +
                "eventEnum=" + type +
                ", progress=" + progress +
                ", total=" + total +
                '}';
        }
    }
}
