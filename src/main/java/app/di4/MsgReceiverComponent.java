/*
 * Injects the push receiver service with six collaborators, built from five modules that the
 * constructor creates and from values read from the app component. The single inject method builds
 * every collaborator again on each call and sets it through MsgReceiverServiceInjector. No
 * setter's argument depends on another setter, so their order carries no requirement. Construction
 * goes through the builder, which requires an AppComponent.
 */
package app.di4;

import com.briratro.work.services.notifications.MsgReceiverService;
import com.briratro.work.services.notifications.MsgReceiverServiceInjector;

import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.ConfigProvider;
import app.di2.StorageModule;
import app.di2.TemplateSyncFactory;
import app.di5.ApiFactory;
import app.di5.CacheFactory;
import app.di5.CacheFlagFactory;
import app.di5.ClockFactory;
import app.di5.ClockInOutModule;
import app.di5.DataModule;
import app.di5.NotifierFactory;
import app.di5.QuestionsModule;
import app.di5.SettingsModule;
import app.di5.StringPrefFactory;
import app.di5.UserFactory;

/**
 * The push receiver's component: what each push message type starts (payment types sync, single
 * job fetch, clock in/out refresh, questions refresh, template sync) and the token registrar, built
 * as the login component builds them.
 */
public final class MsgReceiverComponent implements MsgReceiverInjector {

    private final DataModule dataModule;

    private final SettingsModule settingsModule;

    private final ClockInOutModule clockInOutModule;

    private final QuestionsModule questionsModule;

    private final StorageModule storageModule;

    private final AppComponent appComponent;

    /**
     * Unlike the billing component, the modules are created here rather than in the builder, so
     * every component built has its own set.
     */
    private MsgReceiverComponent(AppComponent appComponent) {
        this.dataModule = new DataModule();
        this.settingsModule = new SettingsModule();
        this.clockInOutModule = new ClockInOutModule();
        this.questionsModule = new QuestionsModule();
        this.storageModule = new StorageModule();
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MsgReceiverService service) {
        // The app component's storage feeds three collaborators here: the payment types cache, the
        // clock in/out command and the questions repository, each through its own module factory.
        MsgReceiverServiceInjector.setPaymentTypesCache(service, CacheFactory.provide(dataModule,
                Preconditions.checkComponentReturn(appComponent.storage())));
        MsgReceiverServiceInjector.setJobsManager(service,
                Preconditions.checkComponentReturn(appComponent.syncCoordinator()));
        // The token registrar combines the config service with two values that factories derive
        // from the app context: a string preference and a cache flag.
        MsgReceiverServiceInjector.setTokenRegistrar(service, NotifierFactory.provide(settingsModule,
                Preconditions.checkComponentReturn(appComponent.configService()),
                StringPrefFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context())),
                CacheFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()))));
        MsgReceiverServiceInjector.setClockInOutCommand(service, ApiFactory.provide(clockInOutModule,
                Preconditions.checkComponentReturn(appComponent.storage()), ClockFactory.provide(clockInOutModule),
                Preconditions.checkComponentReturn(appComponent.clock())));
        MsgReceiverServiceInjector.setQuestionsRepository(service, UserFactory.provide(questionsModule,
                Preconditions.checkComponentReturn(appComponent.storage())));
        // Template sync takes the di2 ConfigProvider over the storage module, the same arguments
        // BillingInjectorComponent passes to TemplateSyncFactory.
        MsgReceiverServiceInjector.setEmailTemplateCache(service, TemplateSyncFactory.provide(storageModule,
                Preconditions.checkComponentReturn(appComponent.syncStrategy()), ConfigProvider.provide(storageModule)));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The app component is checked before construction, and nothing else can be set on this
         * builder.
         */
        public MsgReceiverInjector build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MsgReceiverComponent(appComponent);
        }
    }
}
