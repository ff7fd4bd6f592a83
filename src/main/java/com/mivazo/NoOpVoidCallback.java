package com.mivazo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Success callback for the SMS consent request; there is nothing to do on success.
final class NoOpVoidCallback extends Lambda implements Function1 {
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    public final void ignore(Void it) {
    }

    @Override
    public Object invoke(Object result) {
        this.ignore((Void)result);
        // invoke must return a value, so it returns Unit; the Void argument is discarded.
        return Unit.INSTANCE;
    }

    NoOpVoidCallback() {
        super(1);
    }
}
