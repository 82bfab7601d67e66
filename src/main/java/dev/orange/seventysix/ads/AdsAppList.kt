/*
 * Mutable list of AdsAppData that adds nothing to ArrayList's own members.
 */
package dev.orange.seventysix.ads

class AdsAppList: ArrayList<AdsAppData>() {
}
