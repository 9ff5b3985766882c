/*
 * Shows a job's signatures by merging stored Signature objects with local signature update records
 * into SignatureItems. bindJob sets the view and job and disables editing for past or unaccepted
 * jobs. start reads both lists once and renders them, then subscribe registers handlers that each
 * replace one list and render again. When merging, update items are passed ahead of stored ones to
 * a filter keyed on item id, so a local update takes the place of the stored signature with the
 * same id.
 */
package jobdetails;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord;

import app.work.repository.JobDetailsRepository;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.jobstatus.SignatureItem;
import oe.i_2;
import s0.b_2;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import t8.SignaturesView;
import app.files.PathProvider;
import wc.a_2;
import app.ui.callbacks.StartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SignatureListPresenter implements StartView {
    public i_2 subscriptions;
    private WorkInfo jobDetails;
    private SignaturesView view;
    /**
     * Both lists stay null until loaded, and mergeItems treats null as nothing to add.
     */
    private List<Signature> signatures;
    private List<JobDetailsSignatureUpdatesRecord> updates;
    private a_2<JobDetailsRepository> signatureRepository;
    private a_2<JobDetailsSignatureUpdatesDao> localRepository;
    /**
     * This PathProvider is handed to every SignatureItem that is built.
     */
    private PathProvider analytics;

    public SignatureListPresenter(a_2<JobDetailsRepository> signatureRepository,
                                  a_2<JobDetailsSignatureUpdatesDao> localRepository,
                                  PathProvider signatureFile) {
        this.signatureRepository = signatureRepository;
        this.localRepository = localRepository;
        this.analytics = signatureFile;
    }

    private void showItems(List<SignatureItem> signatures) {
        view.showSignatures(signatures);
        view.setEmptyVisible(signatures.isEmpty());
    }

    /**
     * Every call creates a new map, and the predicate remembers keys across calls, so each merge
     * needs a fresh predicate. For example, items with ids 5, 3, 5 give true, true, false. A null
     * key throws, because ConcurrentHashMap rejects null keys.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        ConcurrentMap<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seenOnce(seen, keyExtractor, t);
    }

    private void refreshIfNeeded() {
        // This only ever disables editing; nothing here enables it again.
        if (jobDetails.getWorkTypeStatus() == Work.WorkState.PAST || isNotComplete()) {
            view.disableEditing();
        }
    }

    private static int compareByUpdate(JobDetailsSignatureUpdatesRecord lhs,
                                       JobDetailsSignatureUpdatesRecord rhs) {
        // Descending by lastUpdate; for example, lhs 100 and rhs 200 give a positive result, so
        // the record with 200 sorts first.
        return Long.valueOf(rhs.getLastUpdate()).compareTo(lhs.getLastUpdate());
    }

    private void onUpdatesLoaded(List<JobDetailsSignatureUpdatesRecord> result) {
        updates = result;
        showItems(mergeItems(signatures, updates));
    }

    private void onSignaturesLoaded(List<Signature> result) {
        signatures = result;
        showItems(mergeItems(signatures, updates));
    }

    private List<SignatureItem> mergeItems(List<Signature> signatures,
                                           List<JobDetailsSignatureUpdatesRecord> updates) {
        List<SignatureItem> signaturesItems = new ArrayList<>();
        List<SignatureItem> updatesItems = new ArrayList<>();
        if (updates != null) {
            // The list is sorted in place, so the updates field itself is reordered.
            Collections.sort(updates,
                    (lhs, rhs) -> compareByUpdate(lhs, rhs));

            // Update records become signatures through buildSignature and are wrapped by toItem
            // with false; stored signatures are wrapped by toLocalItem with true.
            updatesItems = s0.g_2.k0(updates)
                    .g0(JobDetailsSignatureUpdatesRecord::buildSignature)
                    .g0(signature -> toItem(signature))
                    .v(b_2.c());
        }
        if (signatures != null) {
            // Sorted in place by descending id; a null id throws from compareTo.
            Collections.sort(signatures, (lhs, rhs) -> compareSignatureIds(lhs, rhs));
            signaturesItems = s0.g_2
                    .k0(signatures)
                    .g0(signature -> toLocalItem(signature))
                    .v(b_2.c());
        }
        // updatesItems come before signaturesItems, and the predicate keeps only the first item
        // for each id, so the newest update for an id is kept over older updates and over the
        // stored signature.
        return s0.g_2.z(s0.g_2
                .k0(updatesItems), s0.g_2.k0(signaturesItems))
                .W(distinctByKey(item -> keyOf(item)))
                .v(b_2.c());
    }

    @Override
    public void onEnter() {
        // Calls b() on the holder but keeps the reference; subscribe calls b() on it again before
        // replacing it.
        if (subscriptions != null) {
            subscriptions.b();
        }
    }

    @Override
    public void bindJob(SignaturesView view, WorkInfo jobDetails) {
        this.view = view;
        this.jobDetails = jobDetails;
        refreshIfNeeded();
    }

    @Override
    public void setBusy(boolean visible) {
        // true opens signature capture and false requests permission.
        if (visible) {
            view.openSignatureCapture();
        } else {
            view.requestPermission();
        }
    }

    @Override
    public void start() {
        // Loading first shows current data at once, before any stream emits; bindJob must have set
        // jobDetails and view.
        loadInitial();
        subscribe();
    }

    public void subscribe() {
        if (subscriptions != null) {
            subscriptions.b();
        }
        subscriptions = new i_2();
        subscriptions.a(localRepository.get()
                .observeAllForJob(jobDetails.getWorkPk())
                .y(result -> onUpdatesLoaded(result)));
        subscriptions.a(signatureRepository.get()
                .observeChanges(jobDetails.getWorkPk(), Signature.class)
                .y(result -> onSignaturesLoaded(result)));
    }

    public void loadInitial() {
        // Both lists are read synchronously, so the first render has both sides instead of waiting
        // for one stream.
        signatures = signatureRepository.get().getSignatures(jobDetails.getWorkPk());
        updates = localRepository.get().getAllForJob(jobDetails.getWorkPk());
        showItems(mergeItems(signatures, updates));
    }

    private boolean isNotComplete() {
        return !jobDetails.isAccepted();
    }

    /**
     * putIfAbsent returns null only when the key was absent, so the first sighting of a key gives
     * true and every later one gives false.
     */
    private static boolean seenOnce(ConcurrentMap<Object, Boolean> seen,
                                    Function keyExtractor, Object t) {
        return seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    private SignatureItem toItem(Signature signature) {
        return new SignatureItem(signature, jobDetails.getWorkPk(), false, analytics);
    }

    private static int compareSignatureIds(Signature lhs, Signature rhs) {
        return rhs.getId().compareTo(lhs.getId());
    }

    private SignatureItem toLocalItem(Signature signature) {
        return new SignatureItem(signature, jobDetails.getWorkPk(), true, analytics);
    }

    private static Object keyOf(SignatureItem item) {
        return item.id;
    }
}
