/*
 * Constructs the field editing, media, part editing and validation objects of the job details
 * screens, building a new instance on every call and keeping no state. Several methods feed
 * others: provideChoiceFieldUpdater's result backs both the single and multi choice presenters,
 * provideRecordStore's feeds provideTextFieldPresenter, provideFieldUpdater's feeds
 * provideEditNotePresenter, provideMediaCallback's feeds provideSignatureContract, and
 * provideItemValidator and provideCompletedWorkContract supply providePartEditContract. Many
 * dependencies arrive typed a_2 and are passed on unopened, so this class never reads them itself.
 */
package app.di2;

import app.analytics.EventListener;
import app.callback3.MediaCallback;
import app.contracts.CompletedWorkContract;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import choice.ChoiceFieldContract;
import editnote.EditNotePresenter;
import presentation.DetailsEditSignaturePresenter;
import app.invoice.edit.ChoiceFieldPresenter;
import app.invoice.edit.CustomFieldChangeHandler;
import app.invoice.edit.MultiChoiceFieldPresenter;
import app.invoice.edit.PartEditPresenter;
import app.invoice.edit.PartValidator;
import app.invoice.edit.TextFieldPresenter;
import app.fieldupdates.ChoiceFieldUpdater;
import app.fieldupdates.FieldSyncer;
import app.fieldupdates.FieldUpdater;
import app.fieldupdates.MediaCallbackImpl;
import app.fieldupdates.RecordStore;
import app.files.FileRepository;
import app.itemvalidation.ItemValidator;
import app.jobdetails2.EditPartDetailsGateway;
import app.jobdetails2.PartCostCalculator;
import jobdetails.ProductSearchPresenter;
import loading.DataLoader;
import app.sync.FileUpdateInfoMapper;
import app.ui.callbacks.PartEditView;
import app.work.repository.JobDetailsRepository;
import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import sync.Context2;
import wc.a_2;

public class DataModule {

  /**
   * Wraps the choice updater in a ChoiceFieldPresenter; provideMultiChoiceFieldPresenter takes the
   * same updater type, so both presenters can be built over one updater.
   */
  ChoiceFieldContract provideChoiceFieldContract(ChoiceFieldUpdater updater) {
    return new ChoiceFieldPresenter(updater);
  }

  /**
   * Takes the same four inputs, in the same order, as provideChoiceFieldUpdater, but builds a
   * RecordStore from them.
   */
  RecordStore provideRecordStore(
      a_2<JobDetailsRepository> jobDetailsRepository,
      a_2<CustomFieldsUpdatesDao> customFieldUpdatesDao,
      a_2<Context2> syncManager,
      EventListener eventListener
  ) {
    return new RecordStore(jobDetailsRepository, customFieldUpdatesDao, syncManager, eventListener);
  }

  TextFieldPresenter provideTextFieldPresenter(RecordStore recordStore) {
    return new TextFieldPresenter(recordStore);
  }

  /**
   * Returns a FieldSyncer as the FieldUpdater; unlike the record and choice stores, its DAO and
   * sync manager arrive as plain objects rather than in a_2 wrappers.
   */
  FieldUpdater provideFieldUpdater(
      CompletionNotesUpdatesDao completionNotesUpdatesDao,
      Context2 syncManager,
      EventListener eventListener
  ) {
    return new FieldSyncer(completionNotesUpdatesDao, syncManager, eventListener);
  }

  ChoiceFieldUpdater provideChoiceFieldUpdater(
      a_2<JobDetailsRepository> jobDetailsRepository,
      a_2<CustomFieldsUpdatesDao> customFieldUpdatesDao,
      a_2<Context2> syncManager,
      EventListener eventListener
  ) {
    return new ChoiceFieldUpdater(jobDetailsRepository, customFieldUpdatesDao, syncManager, eventListener);
  }

  /**
   * The six inputs reach MediaCallbackImpl in the order received; only the signature DAO, job
   * details repository and sync manager come wrapped in a_2.
   */
  MediaCallback provideMediaCallback(
      a_2<JobDetailsSignatureUpdatesDao> signatureUpdatesDao,
      a_2<JobDetailsRepository> jobDetailsRepository,
      a_2<Context2> syncManager,
      FileRepository fileRepository,
      EventListener eventListener,
      FileUpdateInfoMapper fileUpdateInfoMapper
  ) {
    return new MediaCallbackImpl(signatureUpdatesDao, jobDetailsRepository, syncManager, fileRepository, eventListener, fileUpdateInfoMapper);
  }

  /**
   * SignaturePresenter works only through the MediaCallback; the signature screen takes it under
   * its own names, DetailsEditSignaturePresenter.
   */
  DetailsEditSignaturePresenter provideSignatureContract(MediaCallback mediaCallback) {
    return new DetailsEditSignaturePresenter(mediaCallback);
  }

  /**
   * Takes nothing, so each call gives an ItemValidator unconnected to any other.
   */
  ItemValidator provideItemValidator() {
    return new ItemValidator();
  }

  MultiChoiceFieldPresenter provideMultiChoiceFieldPresenter(ChoiceFieldUpdater updater) {
    return new MultiChoiceFieldPresenter(updater);
  }

  /**
   * Hands out a ProductSearchPresenter as the PartEditView; of its five inputs only the
   * ReportConfig source is wrapped in a_2.
   */
  PartEditView providePartEditView(
      a_2<ReportConfig> partRepository,
      DataLoader dataLoader,
      JobDetailsRepository jobDetailsRepository,
      PartUpdatesDao partUpdatesDao,
      PartAndProductRemoteIdsSource remoteIdsSource
  ) {
    return new ProductSearchPresenter(partRepository, dataLoader, jobDetailsRepository, partUpdatesDao, remoteIdsSource);
  }

  /**
   * Wraps the FieldUpdater from provideFieldUpdater in a CustomFieldChangeHandler, returned as the
   * EditNotePresenter.
   */
  EditNotePresenter provideEditNotePresenter(FieldUpdater fieldUpdater) {
    return new CustomFieldChangeHandler(fieldUpdater);
  }

  PartEditPresenter providePartEditContract(
      PartValidator partValidator,
      CompletedWorkContract completedWorkContract,
      StringSetting stringSetting,
      ItemValidator itemValidator
  ) {
    // The presenter receives what stringSetting.getValue() returns at the moment this method runs,
    // not the StringSetting itself, so it cannot read the setting again through this argument.
    return new PartEditPresenter(partValidator, completedWorkContract, stringSetting.getValue(), itemValidator);
  }

  /**
   * Four of the inputs come wrapped in a_2 and are passed on unopened; the tax model, cost
   * calculator and listener are plain objects.
   */
  CompletedWorkContract provideCompletedWorkContract(
      a_2<PartUpdatesDao> partUpdatesDao,
      a_2<Context2> syncManager,
      a_2<ReportConfig> partRepository,
      a_2<JobDetailsRepository> jobDetailsRepository,
      TaxRateModel taxRateModel,
      PartCostCalculator partCostCalculator,
      EventListener eventListener
  ) {
    // The seven arguments are forwarded in the same order to EditPartDetailsGateway.
    return new EditPartDetailsGateway(partUpdatesDao, syncManager, partRepository, jobDetailsRepository, taxRateModel, partCostCalculator, eventListener);
  }

}
