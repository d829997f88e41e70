package com.vivo.push.command;

import com.vivo.push.a_2;

/**
 * Bind result carrying an app id, client id and client token on top of what the parent class
 * stores.
 */
public final class i extends s {
    private String a;
    private String b;
    private String c;

    public i(int type) {
        super(type);
    }

    // Stores the fields under their keys
    @Override
    protected final void c(a_2 bundle) {
        super.c(bundle);
        // Each key must match the one read back in d, or the field is not restored.
        bundle.a("app_id", this.a);
        bundle.a("client_id", this.b);
        bundle.a("client_token", this.c);
    }

    // Restores the fields from their keys
    @Override
    protected final void d(a_2 bundle) {
        super.d(bundle);
        this.a = bundle.a("app_id");
        this.b = bundle.a("client_id");
        this.c = bundle.a("client_token");
    }

    public final String d() {
        return this.a;
    }

    public final String e() {
        return this.c;
    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }
}
