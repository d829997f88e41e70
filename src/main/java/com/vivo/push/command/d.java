/*
 * A final command that prints as "ChangeNetPromissCommand", passes 0 to its superclass
 * constructor, leaves both bundle hooks empty and returns flag a from d().
 */
package com.vivo.push.command;

import com.vivo.push.a;
import com.vivo.push.o;

public final class d extends o {
    private boolean a;

    @Override
    public final String toString() {
        return "ChangeNetPromissCommand";
    }

    @Override
    protected final void c(a bundle) {
    }

    @Override
    protected final void d(a bundle) {
    }

    public final boolean d() {
        return this.a;
    }

    protected d() {
        super(0);
    }
}
