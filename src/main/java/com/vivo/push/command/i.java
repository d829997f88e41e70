/*
 * A command that adds three string fields to its superclass's saved state. c calls super.c before
 * writing them, and d calls super.d before reading them back under the same keys, so the keys in
 * both methods must stay identical. d() and e() return appId and clientToken, and toString gives
 * "OnBindCommand".
 */
package com.vivo.push.command;

import com.vivo.push.a;

public final class i extends s {
    private String appId;
    private String clientId;
    private String clientToken;

    public i(int type) {
        super(type);
    }

    // Stores the fields under their keys
    @Override
    protected final void c(a bundle) {
        super.c(bundle);
        bundle.a("app_id", this.appId);
        bundle.a("client_id", this.clientId);
        bundle.a("client_token", this.clientToken);
    }

    // Restores the fields from their keys
    @Override
    protected final void d(a bundle) {
        super.d(bundle);
        this.appId = bundle.a("app_id");
        this.clientId = bundle.a("client_id");
        this.clientToken = bundle.a("client_token");
    }

    public final String d() {
        return this.appId;
    }

    public final String e() {
        return this.clientToken;
    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }
}
