package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;

/**
 * Mode 0 only sets the flag v, mode 1 calls hide() on target; any other mode throws
 * NullPointerException.
 */
public final class DeferredStateRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredStateRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((Tooltip) target).v = true;
                break;
            }
            case 1: {
                ((Tooltip) target).hide();
                break;
            }
            default:
                throw null;
        }
    }
}
