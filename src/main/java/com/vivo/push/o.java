package com.vivo.push;

/** Base of the push commands, made with a command type: hooks that write to / read from a bundle. */
public abstract class o {

    protected o(int type) {
    }

    protected abstract void c(a bundle);

    protected abstract void d(a bundle);
}
