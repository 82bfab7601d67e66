/*
 * An ArrayList of ModData whose overrides each only call the ArrayList version, so list behaviour
 * stays unchanged.
 */
package dev.orange.seventysix.mod

class ModsList : ArrayList<ModData>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): ModData {
        return super.removeAt(index)
    }

    /**
     * Matching here and in indexOf, lastIndexOf and remove uses data-class equality, which
     * includes unlocked and unlockTime, so changing them alters matches.
     */
    override fun contains(element: ModData): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ModData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ModData): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ModData): Boolean {
        return super.remove(element)
    }
}
