package details.parts;

import jobdetails.JobItemsPresenter;

import org.greenrobot.eventbus.EventBus;

// Assigns the presenter and the event bus to the parts tab.
public final class PartsFragmentInjector {

    public static void setPresenter(PartsFragment fragment, JobItemsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setClock(PartsFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
