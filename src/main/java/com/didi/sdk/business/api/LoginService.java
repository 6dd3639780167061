/*
 * One shared instance; getTicket returns LoginStore's token, which is null when no one is signed
 * in.
 */
package com.didi.sdk.business.api;

/** The session for the business modules; the ticket is LoginStore's token. */
public class LoginService {
    private static final LoginService INSTANCE = new LoginService();

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public String getTicket() {
        return LoginStore.getInstance().getToken();
    }
}
