/*
 * Declares the injection entry points for the job-details screens and supplies one shared injector
 * built on top of the application-wide component. Callers get the injector from
 * DetailsInjectorFactory.fromAppComponent and then call the inject method that accepts their
 * screen's type. Each method takes a different type, so the parameter type, not the method name,
 * decides which screen is being filled.
 */
package app.di4;

import app.details.overview.WorkOverviewFragment;
import app.details.customfields.CustomFieldsFragment;
import app.details.documents.DocumentsFragment;
import app.details.signatures.SignaturesFragment;
import equipment.EquipmentListFragment;
import app.di.AppComponent;
import notes.NotesEditFragmentBase;
import ui.customfield.CustomFieldPickerFragment;
import com.briratro.work.ui.details.DetailsActivity;
import com.briratro.work.ui.details.billing.SendInvoiceFragment;
import com.briratro.work.ui.details.telderio.BaseTeldeRioDetailsActivity;
import com.briratro.work.ui.details.telderio.TeldeRioListFragmentBase;
import com.briratro.work.ui.details.photos.DetailsPhotosFragment;
import com.briratro.work.ui.details.status.StatusJobButton;
import details.parts.PartsFragment;

public interface DetailsInjector {
    void injectNotes(EquipmentListFragment notesFragment);
    void injectTeldeRioList(BaseTeldeRioDetailsActivity parts);
    void injectTeldeRioDetail(TeldeRioListFragmentBase teldeRioFragment);
    void injectBilling(SendInvoiceFragment parts);
    void injectSignature(SignaturesFragment sign);
    void injectPhotos(DetailsPhotosFragment photosFragment);
    void injectCustomerInfo(WorkOverviewFragment customerFragment);
    void injectSignaturePad(DocumentsFragment documentsFragment);
    void injectVehicleInspection(NotesEditFragmentBase vehicleFragment);
    void injectStatusUpdate(StatusJobButton notes);
    void injectChecklist(CustomFieldsFragment checklist);
    void injectDamageReport(CustomFieldPickerFragment damageReport);
    void injectTimeline(PartsFragment timeline);
    void injectDetailsScreen(DetailsActivity activity);

    final class DetailsInjectorFactory {

        /**
         * Holds the first injector built; being static, one injector serves the whole process once
         * it exists.
         */
        private static DetailsInjector instance;

        public DetailsInjectorFactory() {}

        /**
         * Only the first call uses appComponent: once instance is set, later calls return it
         * unchanged even when given a different component.
         */
        public static DetailsInjector fromAppComponent(AppComponent appComponent) {
            if(instance == null) {
                instance = AppComponentImpl.builder().appComponent(appComponent).build();
            }
            return instance;
        }
    }
}
