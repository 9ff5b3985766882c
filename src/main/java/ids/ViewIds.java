/*
 * Re-exposes layout view ids from the generated R class under a separate holder. Each field holds
 * the same int as the R.id entry of the same name, so a lookup with either finds the same view.
 * The class only holds constants and cannot be instantiated.
 */
package ids;

import com.briratro.mobile.work.R;

/**
 * View resource ids, under readable names.
 */
public final class ViewIds {

    /**
     * Values come from R.id, so removing or renaming an id in a layout makes this class fail to
     * compile rather than yield a wrong id.
     */
    public static final int address = R.id.address;

    public static final int answerInput = R.id.answerInput;

    public static final int answeredLabel = R.id.answeredLabel;

    public static final int callButton = R.id.callButton;

    public static final int clientName = R.id.clientName;

    public static final int close = R.id.close;

    public static final int contentLayout = R.id.contentLayout;

    public static final int headerDivider = R.id.headerDivider;

    public static final int headerTitle = R.id.headerTitle;

    public static final int jobNumber = R.id.jobNumber;

    public static final int jobNumberContainer = R.id.jobNumberContainer;

    public static final int jobPriority = R.id.jobPriority;

    public static final int jobRow = R.id.jobRow;

    public static final int jobType = R.id.jobType;

    public static final int jobTypeIcon = R.id.jobTypeIcon;

    public static final int loadingLayout = R.id.loadingLayout;

    public static final int navigateButton = R.id.navigateButton;

    public static final int nextButton = R.id.nextButton;

    public static final int notesButton = R.id.notesButton;

    public static final int onboardingGetStartedImage = R.id.onboardingGetStartedImage;

    public static final int onboardingGetStartedLearnMoreButton = R.id.onboardingGetStartedLearnMoreButton;

    public static final int onboardingGetStartedMainButton = R.id.onboardingGetStartedMainButton;

    public static final int onboardingGetStartedTitle = R.id.onboardingGetStartedTitle;

    public static final int pager = R.id.pager;

    public static final int progressBar = R.id.progressBar;

    public static final int progressText = R.id.progressText;

    public static final int questionContainer = R.id.questionContainer;

    public static final int questionContentHolder = R.id.questionContentHolder;

    public static final int questionNumber = R.id.questionNumber;

    public static final int questionTitle = R.id.questionTitle;

    public static final int recycler = R.id.recycler;

    public static final int requiredLabel = R.id.requiredLabel;

    public static final int skip = R.id.skip;

    public static final int skipButton = R.id.skipButton;

    public static final int startButton = R.id.startButton;

    public static final int startEndTime = R.id.startEndTime;

    public static final int statusIcon = R.id.statusIcon;

    public static final int submit = R.id.submit;

    public static final int swipeRefresh = R.id.swipeRefresh;

    /**
     * The same id BillingItemViewHolder uses to find its title view.
     */
    public static final int title = R.id.title;

    /**
     * Private so the class is only a constant holder.
     */
    private ViewIds() {
    }
}
