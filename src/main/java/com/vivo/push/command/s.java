package com.vivo.push.command;

import com.vivo.push.a_2;
import com.vivo.push.o;

/** Base of the push result commands; stores its own request id beside its subclass's fields. */
public class s extends o {
    private String a;

    protected s(int type) {
        super(type);
    }

    @Override
    protected void c(a_2 bundle) {
        bundle.a("req_id", this.a);
    }

    @Override
    protected void d(a_2 bundle) {
        this.a = bundle.a("req_id");
    }
}
