/*
 * RxJava Action that calls b() on the b0 held in target and then calls b() on the result for mode
 * 0 or f() for mode 1. Any other mode throws a NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Action;
import j.a.a.e.b0;

public final class PrimaryActionRunnable implements Action {

    public final Object target;
    public final int mode;

    public PrimaryActionRunnable(int paramInt, Object paramObject) {
        mode = paramInt;
        target = paramObject;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((b0) target).b().b();
                break;
            }
            case 1: {
                ((b0) target).b().f();
                break;
            }
            default:
                throw null;
        }
    }
}
