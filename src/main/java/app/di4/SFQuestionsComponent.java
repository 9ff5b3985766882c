/*
 * Wires the start/finish questions screen's presenter from the app component and two modules that
 * the builder supplies. createQuestionManager assembles the manager from nine provided values, and
 * inject passes it, together with a value from ClockModule, to ExportFactory. Each inject call
 * rebuilds the whole chain, and the class keeps no instance between calls.
 */
package app.di4;

import com.briratro.work.ui.sfquestions.SFQuestionsActivity;

import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di5.ClockModule;
import app.di5.ConfigProvider;
import app.di5.ExportFactory;
import app.di5.HandlerFactory;
import app.di5.LocationModule;
import app.di5.PreferenceFactory;
import app.di5.QuestionsModule;
import app.di5.ReportingFactory;
import app.di5.RepositoryFactory;
import app.di5.SettingsFactory;
import app.di5.SettingsModule;
import app.di5.SyncFlagFactory;
import app.di5.UserFactory;
import app.di5.ValidatorFactory;
import app.di5.ZoneFactory;
import app.questions.sync.QuestionManager;

/**
 * The start/finish questions screen's component: its presenter over a question manager built the
 * way the status bar's component builds its question policy.
 */
public final class SFQuestionsComponent implements SFQuestionsComponent2 {

    private final QuestionsModule questionsModule;

    private final SettingsModule settingsModule;

    private final AppComponent appComponent;

    private SFQuestionsComponent(QuestionsModule questionsModule, SettingsModule settingsModule,
            AppComponent appComponent) {
        this.questionsModule = questionsModule;
        this.settingsModule = settingsModule;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * ReportingFactory receives the module and then nine values in this fixed order.
     * LocationModule.provide runs twice, once inside the validator and once for the config
     * provider. The app component's storage is read twice, for the handler and for the user
     * factory.
     */
    private QuestionManager createQuestionManager() {
        return ReportingFactory.provide(questionsModule,
                Preconditions.checkComponentReturn(appComponent.authStore()),
                ValidatorFactory.provide(questionsModule, SettingsFactory.provide(questionsModule),
                        LocationModule.provide(questionsModule)),
                ConfigProvider.provide(questionsModule, LocationModule.provide(questionsModule)),
                HandlerFactory.provide(questionsModule, Preconditions.checkComponentReturn(appComponent.storage())),
                UserFactory.provide(questionsModule, Preconditions.checkComponentReturn(appComponent.storage())),
                Preconditions.checkComponentReturn(appComponent.clientId()),
                RepositoryFactory.provide(settingsModule, PreferenceFactory.provide(settingsModule,
                        Preconditions.checkComponentReturn(appComponent.context()))),
                ZoneFactory.provide(questionsModule, Preconditions.checkComponentReturn(appComponent.context())),
                SyncFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context())));
    }

    @Override
    public void inject(SFQuestionsActivity sfQuestionsActivity) {
        // The presenter is built last, from the manager created just above and a ClockModule
        // value, and it is assigned straight to the activity's field.
        sfQuestionsActivity.presenter = ExportFactory.provide(questionsModule, createQuestionManager(),
                ClockModule.provide(questionsModule));
    }

    public static final class Builder {
        private QuestionsModule questionsModule;

        private SettingsModule settingsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Modules default to new instances because the builder has no setters for them, so each
         * build gets its own pair; appComponent is checked only after they are created.
         */
        public SFQuestionsComponent2 build() {
            if (questionsModule == null) {
                this.questionsModule = new QuestionsModule();
            }
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SFQuestionsComponent(questionsModule, settingsModule, appComponent);
        }
    }
}
