/*
 * Builds one shared sign-in Api named SignIn.API, from a client key and a client builder created
 * in the static initializer, and exposes both as statics.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import api.Api;
import api.ClientKey;
import clients.ClientBuilder;

public abstract class SignInApi {

    public static final ClientBuilder clientBuilder;

    public static final Api api;

    static {
        ClientKey clientKey = new ClientKey();
        clientBuilder = new ClientBuilder(1);
        new Scope(1, "profile");
        new Scope(1, "email");
        api = new Api("SignIn.API", clientBuilder, clientKey);
    }

}
