package com.vivo.push;

/** Base of the push commands: a command type, and hooks that write to / read from a bundle. */
public abstract class o {
    private final int a;

    protected o(int type) {
        this.a = type;
    }

    protected abstract void c(a_2 bundle);

    protected abstract void d(a_2 bundle);
}
