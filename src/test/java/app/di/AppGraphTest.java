package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briratro.work.ThorApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.session.LoginData;
import testing.AppTestBase;
import testing.Callbacks;

public class AppGraphTest extends AppTestBase {

    /** The login screen's AuthService, as the started application's graph hands it out, works against the server. */
    @Test
    public void theStartedApplicationsGraphLogsInAtTheServer() {
        ThorApplication app = ThorApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        AppComponent graph = app.getAppComponent();

        Callbacks<LoginData> login = Callbacks.await(done -> graph.configService().login(USER, PASSWORD, done));

        assertNull(login.failure);
        assertEquals(USER, login.data.getUserInfo().getPreferredUsername());
        assertEquals("Harbour Plumbing", login.data.getCompanySettings().getCompanyName());
        assertEquals("6f1c2a9e-3b7d-4e55-9a61-0c2d8e4b7f10", login.data.getFieldUserSettings().getTrackingGuid());
        // The token the server issued is what the app now keeps.
        assertTrue(graph.userStore().get().contains("access_token"));
    }
}
