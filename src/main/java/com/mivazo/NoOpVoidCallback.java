package com.mivazo;

import ld.l_2;

import yc.t_2;

// Success callback for the SMS consent request; there is nothing to do on success.
final class NoOpVoidCallback extends l_2 implements kd.l_2 {
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    public final void ignore(Void it) {
    }

    @Override
    public Object j(Object result) {
        this.ignore((Void)result);
        // j must return a value, so it returns t_2.a; the Void argument is discarded.
        return t_2.a;
    }

    NoOpVoidCallback() {
        super(1);
    }
}
