package com.briratro.work.ui;

import static org.junit.Assert.assertNotNull;

import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import testing.AppTestBase;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void loginWithTheServersUserOpensTheMainScreen() {
        MainActivity_ main = startLoggedIn();
        assertNotNull(main);
    }
}
