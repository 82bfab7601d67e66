// Stand-in for the rating dialog library's button listener (here the rate-later button), not the
// real library.
package com.suddenh4x.ratingdialog.buttons;

public interface RateDialogClickListener {
    void onClick();
}
