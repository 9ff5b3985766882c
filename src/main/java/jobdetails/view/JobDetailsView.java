package jobdetails.view;

import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.WorkInfo;

import app.billing.BillingVisibility;
import app.details.WorkDetailsPagerAdapter.WorkDetailsTab;
import app.jobstatus.PartItem;
import jobcard.viewmodel.JobCardViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * View that provides job details information [presentation layer]
 *
 */
public interface JobDetailsView {

    /**
     * Hide the action buttons
     */
    void hideActions();

    /**
     * Hide loading mask
     */
    void hideLoading();

    /**
     * Hide syncing icon
     */
    void hideSyncing();

    /**
     * Open the map
     */
    void openMap();

    /**
     * @return the current section
     */
    WorkDetailsTab getCurrentSection();

    /**
     * Show the action buttons
     */
    void showActions();

    /**
     * Send an SMS to the contact
     *
     * @param contact the client contact
     */
    void sendSms(final Contact contact);

    /**
     * Show the cost associated with the job
     *
     * @param cost the total cost
     */
    void showCost(final BigDecimal cost);

    /**
     * Show an error message
     *
     * @param stringId the string id for the error message
     */
    void showErrorMessage(final int stringId);

    /**
     * Show that the job has been refreshed
     */
    void showRefreshed();

    /**
     * call the contact
     *
     * @param contact the contact
     */
    void callContact(final Contact contact);

    /**
     * Show the summary view
     *
     * @param details the billing information for work
     */
    void showSummary(final BillingVisibility details);

    /**
     * Show the customer signature view
     *
     * @param code the WO code
     * @param parts the parts list
     * @param comments the comments
     */
    void showSignatures(String code, ArrayList<PartItem> parts, String comments);

    /**
     * Select the job detail section
     *
     * @param tab the section to show
     */
    void selectSection(WorkDetailsTab tab);

    /**
     * Put the details in read-only mode
     */
    void showReadOnly();

    /**
     * Display the last sync information
     *
     * @param model the model displayed by this view
     */
    void showLastSync(final JobCardViewModel model);

    /**
     * Shows the sections available for the job. See {@link WorkDetailsTab} for available sections.
     *
     * @param missing sections to be excluded (disabled)
     * @param id the client id
     * @param jobKey the work key
     * @param workItem the work item
     * @param details the billing details
     */
    void showSections(
            List<WorkDetailsTab> missing,
            Long id,
            String jobKey,
            WorkInfo workItem,
            BillingVisibility details);

    /**
     * Show syncing icon
     */
    void showSyncing();

    /**
     * Show the parts section
     */
    void showPartsSection();

    /**
     * Show/hide progress indicator
     *
     * @param loading true for visible progress, otherwise false
     */
    void setLoading(final boolean loading);
}
