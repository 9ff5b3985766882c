/*
 * Fills a NumberEditBaseActivity with a number formatter, two text watchers, a pattern string and
 * decimal format symbols, all derived from the edit module, a settings module and the application
 * component. injectPart hands the activity to injectEditParts, which asks each create method for a
 * value and stores it through PartEditAccessors. Nothing is cached: every create method goes back
 * to its provider on each call, so one injection requests the decimal format symbols four times
 * and the edit setting twice. Instances come only from builder(), since the constructor is
 * private.
 */
package app.di4;

import android.text.TextWatcher;

import app.di.AppComponent;
import app.di2.DecimalFormatterFactory;
import app.di2.DecimalInputFormatter;
import app.di2.DecimalFormatSymbolsProvider;
import app.di2.FormatSymbolsProvider;
import app.di2.FormattedValueProvider;
import app.di2.LocaleProvider;
import app.di2.NumberInputWatcherFactory;
import app.di2.TextWatcherProvider;
import app.di5.DatabaseModule;
import app.di5.SettingsFactory2;
import app.partedit.PartEditAccessors;
import app.partedit.PartEditListener;
import app.work.repository.StringSetting;
import com.briratro.work.ui.details.edit.parts.NumberEditBaseActivity;
import app.di.provider.d_2;

import java.text.DecimalFormatSymbols;

public final class EditPartsComponent implements EditPartInjector {
    private final EditPartsComponent self = this;

    private final DatabaseModule formModule;
    private final DecimalInputFormatter editModule;
    private final AppComponent appComponent;

    /**
     * The formatter combines the edit module with the stored edit setting and the locale-based
     * format symbols from createDecimalFormatSymbols.
     */
    private PartEditListener createNumberFormatter() {
        return DecimalFormatterFactory.create(editModule, createEditConfig(), createDecimalFormatSymbols());
    }

    private StringSetting createEditConfig() {
        return SettingsFactory2.provide(formModule, d_2.d(appComponent.context()));
    }

    /**
     * Both watchers get identical inputs from the edit module (its format symbols, the decimal
     * symbols and its locale); they differ only in the provider that builds them.
     */
    private TextWatcher createAmountWatcher() {
        return NumberInputWatcherFactory.create(editModule, FormatSymbolsProvider.provide(editModule), createDecimalFormatSymbols(), LocaleProvider.provide(editModule));
    }

    private TextWatcher createPhoneWatcher() {
        return TextWatcherProvider.provide(editModule, FormatSymbolsProvider.provide(editModule), createDecimalFormatSymbols(), LocaleProvider.provide(editModule));
    }

    private String createPlaceholder() {
        return FormattedValueProvider.provide(editModule, createEditConfig());
    }

    private NumberEditBaseActivity injectEditParts(NumberEditBaseActivity part) {
        PartEditAccessors.setListener(part, createNumberFormatter());
        PartEditAccessors.setSecondaryWatcher(part, createAmountWatcher());
        PartEditAccessors.setPrimaryWatcher(part, createPhoneWatcher());
        PartEditAccessors.setPattern(part, createPlaceholder());
        PartEditAccessors.setFormatSymbols(part, createDecimalFormatSymbols());
        return part;
    }

    private EditPartsComponent(DecimalInputFormatter editModule, DatabaseModule formModule, AppComponent appComponent) {
        this.editModule = editModule;
        this.formModule = formModule;
        this.appComponent = appComponent;
    }

    @Override
    public void injectPart(NumberEditBaseActivity part) {
        injectEditParts(part);
    }

    /**
     * The symbols follow the locale the edit module provides, so the formatter, both watchers and
     * the symbols set directly on the activity are all based on that one locale.
     */
    private DecimalFormatSymbols createDecimalFormatSymbols() {
        return DecimalFormatSymbolsProvider.provide(editModule, LocaleProvider.provide(editModule));
    }

    public static EditPartsComponentBuilder builder() {
        return new EditPartsComponentBuilder();
    }

    /**
     * Only the edit module and the application component have setters; formModule is never set
     * from outside, so build always gives the component a new DatabaseModule.
     */
    public static final class EditPartsComponentBuilder {
        private DatabaseModule formModule;
        private DecimalInputFormatter editModule;
        private AppComponent appComponent;

        private EditPartsComponentBuilder() {
        }

        public EditPartsComponentBuilder editModule(DecimalInputFormatter editModule) {
            this.editModule = d_2.b(editModule);
            return this;
        }

        public EditPartsComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        public EditPartInjector build() {
            d_2.a(editModule, DecimalInputFormatter.class);
            if (formModule == null) {
                this.formModule = new DatabaseModule();
            }
            d_2.a(appComponent, AppComponent.class);
            return new EditPartsComponent(editModule, formModule, appComponent);
        }
    }
}
