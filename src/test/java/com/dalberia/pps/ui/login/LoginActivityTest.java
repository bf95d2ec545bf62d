package com.dalberia.pps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class LoginActivityTest extends AppTestBase {
    @Test
    public void seedAccountLogsInToDashboard() {
        MainDashActivity dash = logIn();
        assertTrue(app.getComponent().preferencesHelper().hasAuthCookie());
        assertEquals(USER, app.getComponent().preferencesHelper().getUserName());
    }
}
