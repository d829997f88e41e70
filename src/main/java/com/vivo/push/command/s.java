package com.vivo.push.command;

import com.vivo.push.a;
import com.vivo.push.o;

/** Base of the push result commands; it has no fields of its own to write or read. */
public class s extends o {

    protected s(int type) {
        super(type);
    }

    @Override
    protected void c(a bundle) {
    }

    @Override
    protected void d(a bundle) {
    }
}
