/*
 * Parses a hand-written user-info JSON with LoganSquare and checks the resulting UserInfo field by
 * field, running under Robolectric with a bare Application in place of the app's own.
 */
package com.briratro.work.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login reads the user's permissions from the user-info claims through the app's own mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoParsingTest {

    @Test
    public void claimsAreReadByTheirFullNamesAndAbsentPermissionsStayRefused() throws Exception {
        // One JSON covers several cases at once: a plain claim, a claim keyed by its full
        // namespaced name, an unknown nested object that must be skipped, and two permission
        // flags.
        String json = "{\"sub\":\"42\",\"tenant_name\":\"Acme\",\"can_reject_job\":true,\"updated_at\":17,"
                + "\"http://schemas.xmlsoap.org/ws/2005/05/identity/claims/givenname\":\"Ana\","
                + "\"unknown\":{\"nested\":[1,2]},\"can_add_job_item\":true}";

        UserInfo info = LoganSquare.parse(json, UserInfo.class);

        assertEquals("42", info.getSub());
        assertEquals("Acme", info.getTenantName());
        assertEquals("Ana", info.getGivenName());
        // updated_at arrives as the JSON number 17 and is read back as a long.
        assertEquals(17L, info.getUpdatedAt());
        assertTrue(info.getCan_reject_job());
        assertTrue(info.getCan_add_job_item());
        // can_accept_job_payments does not appear in the JSON, so this false shows that a missing
        // permission reads as refused.
        assertFalse(info.getCan_accept_job_payments());
    }
}
