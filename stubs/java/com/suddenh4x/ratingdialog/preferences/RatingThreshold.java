// Stand-in for com.suddenh4x.ratingdialog.preferences.RatingThreshold, not the real library: a
// star count.
package com.suddenh4x.ratingdialog.preferences;

/** ordinal() is the number of stars. */
public enum RatingThreshold {
    NONE, ONE, TWO, THREE, FOUR, FIVE
}
