package com.quasanex.app.huov7.ui;

/** The login screen under its other name; its start/launch open LoginActivity. */
public class LoginActivityV1 extends LoginActivity {
}
