/*
 * RxJava Action that calls c() on the b0 held in target, then b() for mode 0 or f() for mode 1.
 * Any other mode throws a NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Action;
import j.a.a.e.b0;

public final class TertiaryActionRunnable implements Action {
    public final Object target;
    public final int mode;

    public TertiaryActionRunnable(int paramInt, Object paramObject) {
        mode = paramInt;
        target = paramObject;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((b0) target).c().b();
                break;
            case 1:
                ((b0) target).c().f();
                break;
            default:
                throw null;
        }
    }
}
