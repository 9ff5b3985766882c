/*
 * Supplies the pages of a work-details pager. The visible tab list is derived from the
 * WorkDetailsTab enum. getItem builds a fresh fragment for each tab through that fragment's
 * builder and records it by tab, while instantiateItem records each page's fragment manager tag by
 * position. refreshAllTabs reaches fragments through the tab map, and permission changes reach the
 * live parts page through its recorded tag. bindWork swaps in new work, notes the class of the
 * shown page so getItemPosition recreates it once, applies new permissions and rebuilds the tabs;
 * the PARTS title is kept on the shared enum constant.
 */
package app.details;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.ui.BaseActivity;
import app.billing.BillingVisibility;
import app.details.customfields.CustomFieldsFragment;
import app.details.customfields.CustomFieldsFragmentInjected;
import app.details.documents.DocumentsFragment;
import app.details.documents.InjectedDocumentsFragment;
import app.details.overview.InjectedWorkOverviewFragment;
import app.details.overview.WorkOverviewFragment;
import app.details.signatures.InjectedSignaturesFragment;
import app.details.signatures.SignaturesFragment;
import stream.ListBuilder;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.ui.details.telderio.PastJobsFragment;
import com.briratro.work.ui.details.telderio.TeldeRioListFragmentBase;
import com.briratro.work.ui.details.photos.DetailsPhotosFragment;
import com.briratro.work.ui.details.photos.DetailsPhotosFragmentImpl;

import details.parts.InjectedPartsFragment;
import details.parts.PartsFragment;

import equipment.EquipmentListFragment;
import equipment.EquipmentListFragmentInjected;

import jobdetails.view.DismissListener;

import notes.NotesEditFragment;
import notes.NotesEditFragmentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkDetailsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tabs to leave out of the pager; buildVisibleTabs keeps every tab this list does not contain.
     */
    private List<WorkDetailsTab> enabledTabs;
    /**
     * Holds only fragments this adapter built in getItem; a page the fragment manager restores by
     * tag without calling getItem has no entry here.
     */
    private HashMap<WorkDetailsTab, Fragment> fragments;
    /**
     * Visible tabs in enum declaration order; pager positions index into this list.
     */
    private ArrayList<WorkDetailsTab> tabs;
    private BaseActivity context;
    private int workIndex;
    private WorkInfo workOrder;
    private long workId;
    private FragmentManager fragmentManager;
    /**
     * Maps a page position to the tag its fragment was added under, filled by instantiateItem.
     */
    private Map<Integer, String> fragmentTags;
    /**
     * Class of the page shown when bindWork ran; getItemPosition recreates the first page matching
     * it, then clears it.
     */
    private Class<? extends Fragment> fragmentClass;
    private BillingVisibility permissions;
    private FieldWorker fieldWorker;

    /**
     * workOrder must be non-null because its parent key is set here, and permissions must be
     * non-null when PARTS is visible, because buildVisibleTabs reads it for the PARTS title.
     */
    public WorkDetailsPagerAdapter(BaseActivity activity, long workId, WorkInfo workOrder, String parentWorkPk, List<WorkDetailsTab> enabledTabs, int workIndex, FieldWorker fieldWorker, BillingVisibility permissions) {
        super(activity.getSupportFragmentManager());
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
        this.workId = workId;
        this.workOrder = workOrder;
        this.workOrder.setParentWorkPk(parentWorkPk);
        this.enabledTabs = enabledTabs;
        this.workIndex = workIndex;
        this.fieldWorker = fieldWorker;
        this.fragments = new HashMap<>();
        this.fragmentTags = new HashMap<>();
        this.permissions = permissions;

        // Runs last so updateTabTitle sees the permissions assigned above.
        buildVisibleTabs();
    }

    public WorkDetailsPagerAdapter(BaseActivity activity, long workId, WorkInfo workOrder, String parentWorkPk, List<WorkDetailsTab> enabledTabs, int workIndex, BillingVisibility permissions) {
        // Passes a null field worker, which reaches the overview fragment builder unchanged.
        this(activity, workId, workOrder, parentWorkPk, enabledTabs, workIndex, null, permissions);
    }

    @Override
    public long getItemId(int position) {

        // The title resource doubles as the item id; FragmentPagerAdapter uses this id to name and
        // find a page's fragment, so switching the PARTS title between parts and billing changes
        // which fragment is looked up for that page.
        return tabs.get(position).titleRes;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;
        // position must be below getCount(): a larger one makes getTabAt return null, and
        // switching on a null enum throws NullPointerException.
        WorkDetailsTab tab = getTabAt(position);

        result = createFragmentForTab(tab);
        return result;
    }

    private Fragment createFragmentForTab(WorkDetailsTab tab) {
        switch (tab) {
            case WORK_OVERVIEW:
                return createOverviewFragment();
            case JOB_CUSTOM_INFO:
                return createJobInfoFragment();
            case CLIENT_CUSTOM_INFO:
                return createClientInfoFragment();
            case SITE_CUSTOM_INFO:
                return createSiteInfoFragment();
            case PAST_WORK:
                return createTeldeRioFragment();
            case MY_NOTES:
                return createNotesFragment();
            case DOCUMENTS:
                return createDocumentsFragment();
            case PHOTOS:
                return createPhotosFragment();
            case SIGNATURES:
                return createSignaturesFragment();
            case EQUIPMENT:
                return createEquipmentFragment();
            case PARTS:
                return createPartsTabFragment();
        }
        // Every current constant has a case above, so null comes back only for a constant added
        // without one.
        return null;
    }

    private Fragment createPartsTabFragment() {
        // Records the parts fragment under PARTS, which createPartsListFragment alone does not do.
        Fragment partsListFragment = createPartsListFragment();
        fragments.put(WorkDetailsTab.PARTS, partsListFragment);

        return partsListFragment;
    }

    private Fragment createOverviewFragment() {
        WorkOverviewFragment fragment = InjectedWorkOverviewFragment.builder()
                .work(this.workOrder)
                .workIndex(this.workIndex)
                .fieldWorker(this.fieldWorker)
                .build();
        fragments.put(WorkDetailsTab.WORK_OVERVIEW, fragment);

        return fragment;
    }

    private Fragment createJobInfoFragment() {
        CustomFieldsFragment fragment = CustomFieldsFragmentInjected.builder()
                .workInfo(this.workOrder)
                .source(WorkOwnerType.Job)
                .build();
        fragments.put(WorkDetailsTab.JOB_CUSTOM_INFO, fragment);

        return fragment;
    }

    private Fragment createClientInfoFragment() {
        CustomFieldsFragment fragment = CustomFieldsFragmentInjected.builder()
                .workInfo(this.workOrder)
                .source(WorkOwnerType.Client)
                .build();
        fragments.put(WorkDetailsTab.CLIENT_CUSTOM_INFO, fragment);
        return fragment;
    }

    private Fragment createSiteInfoFragment() {
        CustomFieldsFragment fragment = CustomFieldsFragmentInjected.builder()
                .workInfo(this.workOrder)
                .source(WorkOwnerType.Site)
                .build();
        fragments.put(WorkDetailsTab.SITE_CUSTOM_INFO, fragment);
        return fragment;
    }

    private Fragment createTeldeRioFragment() {
        // Passes the adapter's workId as the client id; bindWork never changes workId, so later
        // fragments keep the constructor's value.
        TeldeRioListFragmentBase fragment = PastJobsFragment.builder()
                .withCallerWorkInfo(this.workOrder)
                .withClientId(this.workId)
                .build();

        fragments.put(WorkDetailsTab.PAST_WORK, fragment);
        return fragment;
    }

    private Fragment createNotesFragment() {
        NotesEditFragmentBase fragment = NotesEditFragment.newBuilder()
                .setWorkInfo(this.workOrder)
                .build();
        fragments.put(WorkDetailsTab.MY_NOTES, fragment);
        return fragment;
    }

    private Fragment createDocumentsFragment() {
        DocumentsFragment fragment = InjectedDocumentsFragment.builder()
                .setWorkInfo(this.workOrder)
                .build();
        fragments.put(WorkDetailsTab.DOCUMENTS, fragment);

        return fragment;
    }

    private Fragment createPhotosFragment() {
        DetailsPhotosFragment fragment = DetailsPhotosFragmentImpl.builder()
                .workInfo(this.workOrder)
                .build();
        fragments.put(WorkDetailsTab.PHOTOS, fragment);

        return fragment;
    }

    private Fragment createSignaturesFragment() {
        SignaturesFragment fragment = InjectedSignaturesFragment.builder()
                .work(this.workOrder)
                .build();
        fragments.put(WorkDetailsTab.SIGNATURES, fragment);

        return fragment;
    }

    private Fragment createEquipmentFragment() {
        EquipmentListFragment fragment = EquipmentListFragmentInjected.newBuilder()
                .setWorkInfo(this.workOrder)
                .build();
        fragments.put(WorkDetailsTab.EQUIPMENT, fragment);

        return fragment;
    }

    private Fragment createPartsListFragment() {
        // Invoicing and payment flags are read from permissions when the page is built; later
        // changes reach a live page only through applyPermissionChanges.
        PartsFragment fragment = InjectedPartsFragment.builder()
                .setWorkInfo(this.workOrder)
                .setInvoicingEnabled(permissions.getShowInvoiceButton())
                .setPaymentEnabled(permissions.getShowPaymentButton())
                .build();


        return fragment;
    }


    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For PARTS the title follows the last updateTabTitle call, which reads permissions.
        return context.getString(tabs.get(position).titleRes);
    }

    public WorkDetailsTab getTabAt(int position) {
        WorkDetailsTab tab = null;
        // Only the upper bound is checked: a position of getCount() or more yields null, and a
        // negative one makes ArrayList.get throw IndexOutOfBoundsException.
        if (position < tabs.size()) {
            tab = tabs.get(position);
        }
        return tab;
    }

    public void refreshAllTabs() {
        // Only tabs with a recorded fragment that implements DismissListener are told; the rest
        // are passed over.
        ListBuilder.of(tabs).forEach(tab -> {
            refreshTab(tab);
        });
    }

    public Integer indexOfTab(WorkDetailsTab tab) {
        // Returns -1 when the tab is not visible.
        return tabs.indexOf(tab);
    }

    private void refreshTab(WorkDetailsTab tab) {
        Fragment fragment = fragments.get(tab);
        if (fragment != null
                && fragment instanceof DismissListener) {
            DismissListener listener = (DismissListener) fragment;
            listener.onDismiss();
        }
    }

    // POSITION_NONE makes the pager recreate the page on the next data set change.
    @Override
    public int getItemPosition(Object object) {
        int nRet = POSITION_NONE;
        // Documents, photos and equipment pages keep their current index, so they are not
        // recreated; if such a tab is hidden, indexOf gives -1, which the pager reads as
        // POSITION_UNCHANGED. Parts pages are always recreated.
        if (object instanceof DocumentsFragment) {
            nRet = indexOfTab(WorkDetailsTab.DOCUMENTS);
        } else if (object instanceof DetailsPhotosFragment) {
            nRet = indexOfTab(WorkDetailsTab.PHOTOS);
        } else if (object instanceof EquipmentListFragment) {
            nRet = indexOfTab(WorkDetailsTab.EQUIPMENT);
        } else if (object instanceof PartsFragment) {
            nRet = POSITION_NONE;
        } else {
            // Only the first page whose class matches fragmentClass is recreated, because the
            // field is cleared on the match; other pages get the superclass answer, which keeps
            // them. Example: after bindWork on the overview page, the overview fragment gets
            // POSITION_NONE once and the default on any later check.
            if (isCurrentPageClass(object)) {
                nRet = POSITION_NONE;
                this.fragmentClass = null;
            } else {
                nRet = super.getItemPosition(object);
            }
        }

        return nRet;
    }

    private boolean isCurrentPageClass(Object object) {
        // True when fragmentClass is the page's class or a subclass of it.
        return this.fragmentClass != null && object.getClass().isAssignableFrom(this.fragmentClass);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already added under this page's tag, or a new one from
        // getItem.
        Object result = super.instantiateItem(container, position);

        if (result instanceof Fragment) {
            String tag = ((Fragment) result).getTag();

            // Overwrites any tag recorded earlier for this position.
            fragmentTags.put(position, tag);
        }
        return result;
    }

    /**
     * currentPage is read against the tab list from before this call and must name a visible tab;
     * otherwise getTabAt returns null and getItem throws. workId and fieldWorker are kept from
     * construction.
     */
    public void bindWork(WorkInfo work, List<WorkDetailsTab> enabledTabs, BillingVisibility permissions, int currentPage) {
        // Set before getItem below so the fragment built for its class reads the new work.
        this.workOrder = work;
        this.enabledTabs = enabledTabs;
        // getItem builds a new fragment only to read its class. The tab's previous entry in
        // fragments is put back afterwards.
        WorkDetailsTab currentTab = getTabAt(currentPage);
        Fragment shownFragment = fragments.get(currentTab);
        this.fragmentClass = this.getItem(currentPage).getClass();
        fragments.put(currentTab, shownFragment);

        // Permissions are applied before the tab list is rebuilt so the PARTS title reads the new
        // values.
        updatePermissions(permissions);
        buildVisibleTabs();
    }

    public void updatePermissions(BillingVisibility newPermissions) {
        // Compares with BillingVisibility.equals; equal permissions leave the live parts page
        // untouched.
        if (isPermissionChanged(newPermissions)) {
            this.permissions = newPermissions;
            applyPermissionChanges(newPermissions);
        }
    }

    private boolean isPermissionChanged(BillingVisibility newPermissions) {
        return !this.permissions.equals(newPermissions);
    }

    /**
     * Only enables features: a flag that is false makes no call, so a page built with invoicing or
     * payment on keeps it.
     */
    private void applyPermissionChanges(BillingVisibility permissions) {
        // The cast assumes the tag recorded for the PARTS position belongs to a PartsFragment.
        PartsFragment partsFragment = (PartsFragment) findPartsFragment();

        if (partsFragment != null) {
            if (permissions.getShowInvoiceButton()) {
                partsFragment.enableInvoicing();
            }
            if (permissions.getShowPaymentButton()) {
                partsFragment.enablePayment();
            }
        }
    }

    private Fragment findPartsFragment() {
        Fragment fragment = null;
        // When PARTS is hidden, indexOfTab gives -1, which has no recorded tag, so null is
        // returned; null also comes back before the PARTS page has been instantiated.
        String partsTabTag = fragmentTags.get(indexOfTab(WorkDetailsTab.PARTS));
        if (partsTabTag != null) {
            fragment = fragmentManager.findFragmentByTag(partsTabTag);
        }
        return fragment;
    }


    /**
     * True when the list lacks the tab, which means the tab is shown.
     */
    private boolean isTabMissing(final List<WorkDetailsTab> tabs, final WorkDetailsTab tab) {
        boolean notContained = false;
        notContained = !tabs.contains(tab);
        return notContained;
    }

    // Tabs contained in the given list are left out.
    private void buildVisibleTabs() {
        // Tabs follow enum declaration order whatever the list order. Example: with MY_NOTES and
        // PHOTOS listed, nine tabs remain and PARTS sits at position 8.
        tabs = new ArrayList<>();
        for (WorkDetailsTab tab : WorkDetailsTab.values()) {
            if (isTabMissing(enabledTabs, tab)) {
                // Titles are updated only for tabs being shown, so a hidden PARTS keeps its last
                // title.
                updateTabTitle(tab);
                tabs.add(tab);
            }
        }
    }

    private void updateTabTitle(WorkDetailsTab tab) {
        // titleRes lives on the enum constant, so this choice is shared by every adapter in the
        // process and also changes the value getItemId returns.
        if (tab.name().equals(WorkDetailsTab.PARTS.name())) {
            if (permissions.getShowTabNameAsBilling()) {
                tab.titleRes = R.string.details_title_billing;
            } else {
                tab.titleRes = R.string.details_title_parts;
            }
        }
    }

    /**
     * Declaration order sets the order of tabs in the pager.
     */
    public enum WorkDetailsTab {
        WORK_OVERVIEW(R.string.details_title_job_info, R.string.analytics_details_tab_details_event),
        JOB_CUSTOM_INFO(R.string.details_title_job_custom_info, R.string.analytics_details_tab_job_info_event),
        CLIENT_CUSTOM_INFO(R.string.details_title_client_custom_info, R.string.analytics_details_tab_client_info_event),
        SITE_CUSTOM_INFO(R.string.details_title_site_custom_info, R.string.analytics_details_tab_site_info_event),
        PAST_WORK(R.string.details_title_past_jobs_info, R.string.analytics_details_tab_past_jobs_event),
        MY_NOTES(R.string.details_title_notes, R.string.analytics_details_tab_notes_event),
        DOCUMENTS(R.string.details_title_documents, R.string.analytics_details_tab_documents_event),
        PHOTOS(R.string.details_title_photos, R.string.analytics_details_tab_photos_event),
        SIGNATURES(R.string.details_title_signatures, R.string.analytics_details_tab_signature_event),
        EQUIPMENT(R.string.details_title_equipment, R.string.analytics_details_tab_equipment_event),
        PARTS(R.string.details_title_parts, R.string.analytics_details_tab_parts_event);

        /**
         * Not final: updateTabTitle rewrites it for PARTS, while the analytics id stays as
         * declared.
         */
        int titleRes;
        int analyticsEventRes;

        WorkDetailsTab(int titleRes, int analyticsEventRes) {
            this.titleRes = titleRes;
            this.analyticsEventRes = analyticsEventRes;
        }

        /**
         * Returns a string resource id, not the resolved text.
         */
        public int getAnalyticsEvent() {
            return analyticsEventRes;
        }
    }
}
