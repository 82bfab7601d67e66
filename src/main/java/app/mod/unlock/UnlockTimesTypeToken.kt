package app.mod.unlock

import o.c.b.b0.a

/**
 * Its type argument List<Long> is what json.c receives when reading stored unlock times.
 */
class UnlockTimesTypeToken : a<List<Long>>() {
}
