package logoff;

import app.session.SessionView;

public final class LogoffServiceBinder {

    // Sets the injected view on the service.
    public static void bindView(LogoffService service, SessionView view) {
        // Replaces any view already bound without releasing it.
        service.view=view;
    }
}
