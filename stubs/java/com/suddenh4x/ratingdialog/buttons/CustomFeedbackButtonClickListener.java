// Stand-in for the rating dialog library's custom feedback button listener, not the real library.
package com.suddenh4x.ratingdialog.buttons;

public interface CustomFeedbackButtonClickListener {
    /** Called with the text typed into the feedback dialog. */
    void onClick(String userFeedbackText);
}
